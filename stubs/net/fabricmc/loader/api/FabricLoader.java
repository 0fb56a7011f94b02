// Plain stand-in for Fabric Loader: the config folder, and the entrypoints that the mod's fabric.mod.json names.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	private FabricLoader() {
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	/** config/ under the working directory, created when missing. */
	public Path getConfigDir() {
		try {
			return Files.createDirectories(Path.of("config").toAbsolutePath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Creates the classes that fabric.mod.json names for the key. */
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		JsonObject all = readJson("fabric.mod.json").getAsJsonObject("entrypoints");
		for (JsonElement entry : all.has(key) ? all.getAsJsonArray(key) : List.<JsonElement>of()) {
			String name = entry.getAsString();
			try {
				entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot create entrypoint " + name, e);
			}
		}
		return entrypoints;
	}

	/** A JSON object from the class path; empty when there is no such resource. */
	public JsonObject readJson(String resource) {
		try (InputStream in = FabricLoader.class.getClassLoader().getResourceAsStream(resource)) {
			return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
