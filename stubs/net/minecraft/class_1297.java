// Plain stand-in for the game's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	public final int id;
	private final UUID uuid;
	public class_243 pos;
	private final float height;

	public class_1297(int id, UUID uuid, class_243 pos, float height) {
		this.id = id;
		this.uuid = uuid;
		this.pos = pos;
		this.height = height;
	}

	public UUID method_5667() {
		return uuid;
	}

	/** The position between ticks; entities here do not move between ticks. */
	public class_243 method_30950(float tickDelta) {
		return pos;
	}

	public float method_17682() {
		return height;
	}
}
