// Plain stand-in for the game's Mouse: its scroll method first runs the head injections that the mod's mixin configs
// declare for it (intermediary method names are unique), as Mixin would have woven them in.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_312 {
	private static List<Injection> headInjections;

	/** How many scrolls reached the game's own handling (the hotbar). */
	public int hotbarScrolls;

	/**
	 * Unlike the game's Mouse, the window handle is never checked, and a scroll no injection
	 * cancels only counts in hotbarScrolls instead of changing the selected slot.
	 */
	public void method_1598(long window, double horizontal, double vertical) {
		CallbackInfo ci = new CallbackInfo("method_1598", true);
		for (Injection injection : headInjections()) {
			try {
				injection.handler().invoke(injection.mixin(), window, horizontal, vertical, ci);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			if (ci.isCancelled()) {
				return;
			}
		}
		hotbarScrolls++;
	}

	private static synchronized List<Injection> headInjections() {
		if (headInjections != null) {
			return headInjections;
		}
		headInjections = new ArrayList<>();
		FabricLoader loader = FabricLoader.getInstance();
		for (JsonElement name : loader.readJson("fabric.mod.json").getAsJsonArray("mixins")) {
			JsonObject config = loader.readJson(name.getAsString());
			for (String side : List.of("mixins", "client")) {
				if (config.has(side)) {
					for (JsonElement mixin : config.getAsJsonArray(side)) {
						addHeadInjections(config.get("package").getAsString() + "." + mixin.getAsString());
					}
				}
			}
		}
		return headInjections;
	}

	private static void addHeadInjections(String mixinName) {
		try {
			Constructor<?> constructor = Class.forName(mixinName).getDeclaredConstructor();
			constructor.setAccessible(true);
			Object mixin = constructor.newInstance();
			for (Method handler : mixin.getClass().getDeclaredMethods()) {
				Inject inject = handler.getAnnotation(Inject.class);
				// Only HEAD injections into this method run here, while Mixin would also weave in
				// injections at other points.
				if (inject != null && Arrays.stream(inject.method()).anyMatch(method -> method.startsWith("method_1598"))
						&& Arrays.stream(inject.at()).anyMatch(at -> at.value().equals("HEAD"))) {
					handler.setAccessible(true);
					headInjections.add(new Injection(mixin, handler));
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot apply mixin " + mixinName, e);
		}
	}

	private record Injection(Object mixin, Method handler) {
	}
}
