/*
 * Sends a cosmetics request only when canSend allows the id. The returned boolean tells the tick
 * loop whether to retry.
 */
package de.sydavex.voicerange.net;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public final class CosmeticsSender {
	private CosmeticsSender() {
	}

	public static boolean requestSync() {
		if (!ClientPlayNetworking.canSend(CosmeticsRequestPayload.ID)) {
			return false;
		}
		ClientPlayNetworking.send(CosmeticsRequestPayload.current());
		return true;
	}
}
