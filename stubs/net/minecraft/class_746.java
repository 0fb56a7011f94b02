// Plain stand-in for the game's ClientPlayerEntity: keeps what was shown on the action bar.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1297 {
	public class_2561 actionBar;

	public class_746(int id, UUID uuid, class_243 pos) {
		super(id, uuid, pos, 1.8F);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		// Chat messages are dropped; the game adds them to the chat.
		if (overlay) {
			actionBar = message;
		}
	}
}
