package de.sydavex.voicerange;

import de.sydavex.voicerange.net.CosmeticsRequestPayload;
import de.sydavex.voicerange.net.RangePayload;
import de.sydavex.voicerange.render.RangeSphereRenderer;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * The game's side for the tests: the client, started with the mod on first use, put back in a world
 * with the local player and no connection.
 */
final class Game {
	static final class_310 CLIENT = class_310.method_1551();

	private Game() {
	}

	static class_746 reset() {
		// Disconnecting first clears what the mod kept for the last connection, such as stored
		// cosmetics.
		if (CLIENT.networkHandler != null) {
			CLIENT.disconnect();
		}
		CLIENT.field_1755 = null;
		CLIENT.field_1687 = new class_638();
		CLIENT.field_1724 = new class_746(1, UUID.randomUUID(), new class_243(0.0, 64.0, 0.0));
		CLIENT.field_1687.addEntity(CLIENT.field_1724);
		// Leftovers of earlier tests: drawn items and a held shift key.
		CLIENT.method_1480().drawn.clear();
		class_437.shiftDown = false;
		return CLIENT.field_1724;
	}

	/** Joins a server that can receive the mod's channels, past the syncs that the join sends. */
	static class_634 join() {
		class_634 server = new class_634();
		// Both channels are declared before the tick, so the join syncs go out now; clearing
		// afterwards leaves only what the test itself sends.
		server.serverChannels.addAll(List.of(RangePayload.ID, CosmeticsRequestPayload.ID));
		CLIENT.join(server);
		CLIENT.tick();
		server.serverReceived.clear();
		return server;
	}

	/** Sets when the range sphere was last shown, as System.currentTimeMillis() gives it; 0 is never. */
	static void sphereShownAt(long millis) throws ReflectiveOperationException {
		Field shownAt = RangeSphereRenderer.class.getDeclaredField("shownAt");
		shownAt.setAccessible(true);
		// The target is null because shownAt is static.
		shownAt.setLong(null, millis);
	}

	/** The range as a new start of the game reads it from the file. */
	static int storedRange() throws Exception {
		URL classes = PersonalRange.class.getProtectionDomain().getCodeSource().getLocation();
		// With the platform loader as parent, PersonalRange is defined anew, so its static state
		// is read from the file again rather than taken from memory.
		try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader())) {
			return (int) loader.loadClass(PersonalRange.class.getName()).getMethod("get").invoke(null);
		}
	}
}
