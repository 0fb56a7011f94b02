/*
 * Holds one decoded cosmetic slot and turns it into an item stack for rendering.
 */
package de.sydavex.voicerange.cosmetic;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

public record CosmeticSlot(
		int index,
		CosmeticAttachment attachment,
		class_2960 material,
		List<Float> floats,
		List<Boolean> flags,
		List<String> strings,
		List<Integer> colors,
		class_2960 itemModel) {
	public static final int MAX_SLOTS = 9;

	/**
	 * Rejects indexes outside 0..8 and a null attachment or material. List.copyOf makes the four
	 * lists unmodifiable and throws on a null list or null element.
	 */
	public CosmeticSlot {
		if (index < 0 || index >= MAX_SLOTS) {
			throw new IllegalArgumentException("Cosmetic slot out of range: " + index);
		}
		if (attachment == null || material == null) {
			throw new IllegalArgumentException("Cosmetic attachment and material are required");
		}
		floats = List.copyOf(floats);
		flags = List.copyOf(flags);
		strings = List.copyOf(strings);
		colors = List.copyOf(colors);
	}

	/**
	 * Returns class_1799.field_8037 when method_10250 does not find material. Otherwise it builds
	 * the stack, attaches a class_9280 only if some list is non-empty, and sets itemModel only
	 * when present.
	 */
	public class_1799 createItemStack() {
		if (!class_7923.field_41178.method_10250(material)) {
			return class_1799.field_8037;
		}

		class_1799 stack = new class_1799(class_7923.field_41178.method_63535(material));
		if (!floats.isEmpty() || !flags.isEmpty() || !strings.isEmpty() || !colors.isEmpty()) {
			stack.method_57379(class_9334.field_49637, new class_9280(floats, flags, strings, colors));
		}
		if (itemModel != null) {
			stack.method_57379(class_9334.field_54199, itemModel);
		}
		return stack;
	}
}
