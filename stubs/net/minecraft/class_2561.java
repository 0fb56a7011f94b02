// Plain stand-in for the game's Text: a translatable text resolved from the mod's language file.
package net.minecraft;

import com.google.gson.JsonObject;

import net.fabricmc.loader.api.FabricLoader;

public interface class_2561 {
	String getString();

	/** The key's text from assets/NAMESPACE/lang/en_us.json, NAMESPACE being the key's second part; else the key. */
	static class_2561 method_43469(String key, Object... args) {
		String[] parts = key.split("\\.");
		// Always en_us here; the game uses the selected language.
		JsonObject lang = FabricLoader.getInstance().readJson("assets/" + (parts.length > 1 ? parts[1] : "minecraft") + "/lang/en_us.json");
		String text = lang.has(key) ? String.format(lang.get(key).getAsString(), args) : key;
		return () -> text;
	}
}
