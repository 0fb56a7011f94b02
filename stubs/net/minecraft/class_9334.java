// Plain stand-in for the game's DataComponentTypes.
package net.minecraft;

public final class class_9334 {
	public static final class_9331<class_9280> field_49637 = new class_9331<>("custom_model_data");
	public static final class_9331<class_2960> field_54199 = new class_9331<>("item_model");

	private class_9334() {
	}
}
