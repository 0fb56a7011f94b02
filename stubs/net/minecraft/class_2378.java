// Plain stand-in for the game's Registry: entries by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
	private final Map<class_2960, T> entries = new HashMap<>();

	public void register(class_2960 id, T entry) {
		entries.put(id, entry);
	}

	public boolean method_10250(class_2960 id) {
		return entries.containsKey(id);
	}

	public T method_63535(class_2960 id) {
		return entries.get(id);
	}
}
