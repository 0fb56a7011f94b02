/*
 * Checks the client entrypoint: at start it registers the range and request payloads for sending,
 * the cosmetics payload for receiving and one layer on the player renderer only; after a join it
 * sends the range and a cosmetics request once each, as soon as their channel is declared, for at
 * most 200 ticks, and stops on disconnect.
 */
package de.sydavex.voicerange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.sydavex.voicerange.net.CosmeticsPayload;
import de.sydavex.voicerange.net.CosmeticsRequestPayload;
import de.sydavex.voicerange.net.RangePayload;
import de.sydavex.voicerange.render.CosmeticFeatureRenderer;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.junit.jupiter.api.Test;

class VoiceRangeClientTest {
	private static final class_310 CLIENT = Game.CLIENT;

	@Test
	void startRegistersThePayloadTypesAndThePlayerLayerOnly() {
		// Game.CLIENT starts the mod on first use, so the entrypoint is already its first mod.
		assertInstanceOf(VoiceRangeClient.class, CLIENT.mods.get(0));
		assertNotNull(PayloadTypeRegistry.playC2S().codec(RangePayload.ID));
		assertNotNull(PayloadTypeRegistry.playC2S().codec(CosmeticsRequestPayload.ID));
		assertNotNull(PayloadTypeRegistry.playS2C().codec(CosmeticsPayload.ID));
		assertNull(PayloadTypeRegistry.playC2S().codec(CosmeticsPayload.ID));
		assertInstanceOf(CosmeticFeatureRenderer.class, CLIENT.playerRenderer.features.get(0));
		assertEquals(1, CLIENT.playerRenderer.features.size());
		assertTrue(CLIENT.otherRenderer.features.isEmpty());
	}

	@Test
	void joinSendsRangeAndRequestOnceWhenTheServerCanReceiveThem() {
		Game.reset();
		PersonalRange.set(9);
		class_634 server = new class_634();
		CLIENT.join(server);
		// Nothing is sent while the server declares neither channel; each payload goes out on the
		// first tick after its channel appears, and only once.
		tick(3);
		assertTrue(server.serverReceived.isEmpty());
		server.serverChannels.add(RangePayload.ID);
		tick(3);
		server.serverChannels.add(CosmeticsRequestPayload.ID);
		tick(3);
		assertEquals(List.of(new RangePayload(9), new CosmeticsRequestPayload(1)), server.serverReceived);
	}

	@Test
	void triesEndAfter200TicksAndOnDisconnect() {
		Game.reset();
		class_634 server = new class_634();
		CLIENT.join(server);
		// Tick 200 is the last try: the range made sendable then still goes out, the request made
		// sendable on tick 201 never does.
		tick(199);
		server.serverChannels.add(RangePayload.ID);
		tick(1);
		assertEquals(1, server.serverReceived.size());
		server.serverChannels.add(CosmeticsRequestPayload.ID);
		tick(1);
		assertEquals(1, server.serverReceived.size());

		// A rejoin followed by a disconnect leaves nothing pending, even with a connection
		// declaring both channels put back.
		CLIENT.disconnect();
		CLIENT.join(server);
		CLIENT.disconnect();
		CLIENT.networkHandler = server;
		tick(1);
		assertEquals(1, server.serverReceived.size());
		CLIENT.networkHandler = null;
	}

	private static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			CLIENT.tick();
		}
	}
}
