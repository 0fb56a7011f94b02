/*
 * Keeps each player's renderable cosmetics keyed by entity id, filled from received payloads and
 * cleared on disconnect.
 */
package de.sydavex.voicerange.cosmetic;

import de.sydavex.voicerange.net.CosmeticsPayload;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1799;

public final class CosmeticStateStore {
	private static final Map<Integer, PlayerCosmetics> PLAYERS = new HashMap<>();

	private CosmeticStateStore() {
	}

	/**
	 * Overwrites any earlier entry for the entity. If the payload has no slots, or every stack it
	 * yields is one for which method_7960 is true, the entry is removed instead, so get returns
	 * null for it.
	 */
	public static void replace(CosmeticsPayload payload) {
		if (payload.slots().isEmpty()) {
			PLAYERS.remove(payload.entityId());
			return;
		}

		List<RenderableCosmetic> cosmetics = payload.slots().stream()
				.map(slot -> new RenderableCosmetic(slot.attachment(), slot.createItemStack()))
				.filter(cosmetic -> !cosmetic.stack().method_7960())
				.toList();
		if (cosmetics.isEmpty()) {
			PLAYERS.remove(payload.entityId());
			return;
		}

		PLAYERS.put(payload.entityId(), new PlayerCosmetics(payload.playerUuid(), cosmetics));
	}

	public static PlayerCosmetics get(int entityId) {
		return PLAYERS.get(entityId);
	}

	public static void clear() {
		PLAYERS.clear();
	}

	public record PlayerCosmetics(UUID playerUuid, List<RenderableCosmetic> cosmetics) {
		public PlayerCosmetics {
			cosmetics = List.copyOf(cosmetics);
		}
	}

	public record RenderableCosmetic(CosmeticAttachment attachment, class_1799 stack) {
	}
}
