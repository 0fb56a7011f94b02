/*
 * Maps the two attachment points to network ids 0 and 1. fromNetworkId throws
 * IllegalArgumentException for any other id, which aborts payload decoding.
 */
package de.sydavex.voicerange.cosmetic;

public enum CosmeticAttachment {
	HEAD(0),
	OFF_HAND(1);

	private final int networkId;

	CosmeticAttachment(int networkId) {
		this.networkId = networkId;
	}

	public int networkId() {
		return networkId;
	}

	public static CosmeticAttachment fromNetworkId(int id) {
		for (CosmeticAttachment attachment : values()) {
			if (attachment.networkId == id) {
				return attachment;
			}
		}
		throw new IllegalArgumentException("Unknown cosmetic attachment: " + id);
	}
}
