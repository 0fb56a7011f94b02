package de.sydavex.voicerange.net;

import de.sydavex.voicerange.PersonalRange;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Transmits the locally selected range to the server.
 */
public final class RangeSender {
	private RangeSender() {
	}

	/**
	 * Send the current range if the server can receive it.
	 *
	 * @return true when the range was sent, false when the server cannot receive it.
	 */
	public static boolean sync() {
		// canSend is false until the server can receive the channel, so calls made right after
		// joining return false and the tick loop retries them.
		if (!ClientPlayNetworking.canSend(RangePayload.ID)) {
			return false;
		}
		ClientPlayNetworking.send(new RangePayload(PersonalRange.get()));
		return true;
	}
}
