// Plain stand-in for the game's Registries, with a few vanilla items.
package net.minecraft;

import java.util.List;

public final class class_7923 {
	public static final class_2378<class_1792> field_41178 = new class_2378<>();

	static {
		// Only these four items exist here; the game registers every vanilla item.
		for (String name : List.of("paper", "stick", "carved_pumpkin", "totem_of_undying")) {
			class_2960 id = class_2960.method_60655("minecraft", name);
			field_41178.register(id, new class_1792(id));
		}
	}

	private class_7923() {
	}
}
