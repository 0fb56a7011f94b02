// Plain stand-in for the game's ItemStack: an item with its components.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null);

	private final class_1792 item;
	private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

	public class_1799(class_1792 item) {
		this.item = item;
	}

	public <T> void method_57379(class_9331<T> type, T value) {
		components.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<T> type) {
		return (T) components.get(type);
	}

	public class_1792 method_7909() {
		return item;
	}

	/**
	 * Only a null item is empty here; the game also counts air or a zero count as empty.
	 */
	public boolean method_7960() {
		return item == null;
	}

	@Override
	public String toString() {
		return item + " " + components.values();
	}
}
