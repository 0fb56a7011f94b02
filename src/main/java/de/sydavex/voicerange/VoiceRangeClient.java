/*
 * Runs the client side: it registers the range, cosmetics-request and cosmetics payload types,
 * stores received cosmetics, adds a cosmetic layer to player renderers and draws the range sphere
 * after each world render. Joining starts two countdowns, and at the end of each tick the client
 * tries to send the range and the cosmetics request until a send succeeds or the attempts run out.
 * Disconnecting stops both countdowns and empties the cosmetics store.
 */
package de.sydavex.voicerange;

import de.sydavex.voicerange.cosmetic.CosmeticStateStore;
import de.sydavex.voicerange.net.CosmeticsPayload;
import de.sydavex.voicerange.net.CosmeticsRequestPayload;
import de.sydavex.voicerange.net.CosmeticsSender;
import de.sydavex.voicerange.net.RangePayload;
import de.sydavex.voicerange.net.RangeSender;
import de.sydavex.voicerange.render.CosmeticFeatureRenderer;
import de.sydavex.voicerange.render.RangeSphereRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1007;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class VoiceRangeClient implements ClientModInitializer {

	private static final int SYNC_ATTEMPTS = 200;
	private static int rangeSyncAttempts;
	private static int cosmeticsSyncAttempts;

	@Override
	public void onInitializeClient() {
		PayloadTypeRegistry.playC2S().register(RangePayload.ID, RangePayload.CODEC);
		PayloadTypeRegistry.playC2S().register(CosmeticsRequestPayload.ID, CosmeticsRequestPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(CosmeticsPayload.ID, CosmeticsPayload.CODEC);
		// Received cosmetics are queued with context.client().execute, so CosmeticStateStore, a
		// plain HashMap, is replaced through the client executor.
		ClientPlayNetworking.registerGlobalReceiver(
				CosmeticsPayload.ID,
				(payload, context) -> context.client().execute(() -> CosmeticStateStore.replace(payload)));

		LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer,
				registrationHelper, context) -> {
			if (entityRenderer instanceof class_1007 playerRenderer) {
				registrationHelper.register(new CosmeticFeatureRenderer(playerRenderer));
			}
		});

		WorldRenderEvents.LAST.register(RangeSphereRenderer::render);

		// Keep retrying for a while after joining until the server can receive the payloads.
		ClientPlayConnectionEvents.JOIN.register((clientPlayNetworkHandler, packetSender, client) -> {
			rangeSyncAttempts = SYNC_ATTEMPTS;
			cosmeticsSyncAttempts = SYNC_ATTEMPTS;
		});
		ClientPlayConnectionEvents.DISCONNECT.register((clientPlayNetworkHandler, client) -> {
			rangeSyncAttempts = 0;
			cosmeticsSyncAttempts = 0;
			CosmeticStateStore.clear();
		});

		// Each counter drops by one before its attempt. A failed send leaves it to retry on the
		// next tick. A success zeroes it, so each payload is sent once per connection, and after
		// 200 failures sending stops.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (rangeSyncAttempts > 0) {
				rangeSyncAttempts--;
				if (RangeSender.sync()) {
					rangeSyncAttempts = 0;
				}
			}
			if (cosmeticsSyncAttempts > 0) {
				cosmeticsSyncAttempts--;
				if (CosmeticsSender.requestSync()) {
					cosmeticsSyncAttempts = 0;
				}
			}
		});
	}

	/**
	 * Returns true only when the scroll changed the range. Zero movement, a set field_1755, a null
	 * field_1724 or a false class_437.method_25442() each return false and leave the range
	 * untouched.
	 */
	public static boolean onScroll(double vertical) {
		if (vertical == 0) {
			return false;
		}

		class_310 client = class_310.method_1551();
		if (client.field_1755 != null || client.field_1724 == null) {
			return false;
		}
		if (!class_437.method_25442()) {
			return false;
		}

		// The step is one whatever the amount: 3.0 gives +1 and -0.5 gives -1. At 30, scrolling up
		// stays at 30 but still saves, resends and shows the message.
		int range = PersonalRange.adjust(vertical > 0 ? 1 : -1);
		RangeSender.sync();
		client.field_1724.method_7353(
				class_2561.method_43469("message.voicerange.personal_range", range), true);
		RangeSphereRenderer.show();
		return true;
	}
}
