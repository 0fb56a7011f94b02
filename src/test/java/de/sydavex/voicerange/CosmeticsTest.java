/*
 * Runs cosmetics through the client end to end: a payload from the server side is stored as item
 * stacks under the entity id of the player it names, drawn by the player renderer for that entity,
 * and dropped on disconnect. Each test joins afresh with a second entity, id 2, in the world and
 * sends payloads naming its UUID.
 */
package de.sydavex.voicerange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.sydavex.voicerange.cosmetic.CosmeticAttachment;
import de.sydavex.voicerange.cosmetic.CosmeticSlot;
import de.sydavex.voicerange.cosmetic.CosmeticStateStore;
import de.sydavex.voicerange.net.CosmeticsPayload;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_10055;
import net.minecraft.class_1297;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4598;
import net.minecraft.class_634;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class CosmeticsTest {
	private static final class_2960 MODEL = class_2960.method_60655("voicerange", "crown");
	/**
	 * It stands 3 blocks along x from the local player that Game.reset puts at (0, 64, 0); its
	 * UUID addresses payloads, its id the render state and the store.
	 */
	private final class_1297 other = new class_1297(2, UUID.randomUUID(), new class_243(3.0, 64.0, 0.0), 1.8F);
	private final class_10055 state = new class_10055();

	@Test
	void cosmeticsFromTheServerAreStoredDrawnAndClearedOnDisconnect() {
		class_634 server = join();
		// Slot 0 goes on the head with one float and an item model; slot 1 is a plain stick for
		// the off hand.
		send(server, other.method_5667(), new CosmeticSlot(0, CosmeticAttachment.HEAD, class_2960.method_60655("minecraft", "paper"),
				List.of(1.5F), List.of(), List.of(), List.of(), MODEL), slot(1, CosmeticAttachment.OFF_HAND, "stick"));
		List<CosmeticStateStore.RenderableCosmetic> stored = CosmeticStateStore.get(2).cosmetics();
		class_1799 head = stored.get(0).stack();
		assertEquals("minecraft:paper", head.method_7909().toString());
		// The float list arrives as a class_9280 under field_49637 and the model id under
		// field_54199; a slot with only empty lists gets no field_49637 at all.
		assertEquals(new class_9280(List.of(1.5F), List.of(), List.of(), List.of()), head.method_57824(class_9334.field_49637));
		assertEquals(MODEL, head.method_57824(class_9334.field_54199));
		assertNull(stored.get(1).stack().method_57824(class_9334.field_49637));

		// With main arm field_6183 the stacks are drawn in slot order, the head one in context
		// field_4316, the off-hand one in field_4323 on the positive x side.
		List<class_918.Drawn> drawn = draw(class_1306.field_6183);
		assertEquals(List.of(head, stored.get(1).stack()), drawn.stream().map(class_918.Drawn::stack).toList());
		assertEquals(class_811.field_4316, drawn.get(0).context());
		assertEquals(class_811.field_4323, drawn.get(1).context());
		assertTrue(drawn.get(1).at().x > 0.0F);
		Game.CLIENT.disconnect();
		assertNull(CosmeticStateStore.get(2));
	}

	@Test
	void unknownItemsAreDroppedAndAnEntryWithNothingLeftRemoved() {
		class_634 server = join();
		// Only the stick of the two head slots is kept; a payload whose every item is dropped, or
		// one with no slots, leaves no entry rather than an empty one.
		send(server, other.method_5667(), slot(0, CosmeticAttachment.HEAD, "stick"), slot(1, CosmeticAttachment.HEAD, "crown"));
		assertEquals(1, CosmeticStateStore.get(2).cosmetics().size());
		send(server, other.method_5667(), slot(0, CosmeticAttachment.HEAD, "crown"));
		assertNull(CosmeticStateStore.get(2));
		send(server, other.method_5667(), slot(0, CosmeticAttachment.HEAD, "stick"));
		send(server, other.method_5667());
		assertNull(CosmeticStateStore.get(2));
	}

	@Test
	void offHandFollowsTheMainArmAndNothingIsDrawnForAnotherPlayer() {
		// A UUID not in the world draws nothing for entity 2; each join resets the game first.
		send(join(), UUID.randomUUID(), slot(0, CosmeticAttachment.OFF_HAND, "stick"));
		assertTrue(draw(class_1306.field_6182).isEmpty());
		send(join(), other.method_5667(), slot(0, CosmeticAttachment.OFF_HAND, "stick"));
		class_918.Drawn drawn = draw(class_1306.field_6182).get(0);
		// With main arm field_6182 the off hand moves to negative x and is drawn in context
		// field_4320.
		assertEquals(class_811.field_4320, drawn.context());
		assertTrue(drawn.at().x < 0.0F);
	}

	private class_634 join() {
		Game.reset();
		// Game.reset builds a new world, so the second entity is added again before joining.
		Game.CLIENT.field_1687.addEntity(other);
		return Game.join();
	}

	private List<class_918.Drawn> draw(class_1306 mainArm) {
		state.field_53528 = other.id;
		state.field_55303 = mainArm;
		Game.CLIENT.playerRenderer.render(state, new class_4587(), new class_4598(), 0xF000F0);
		// Game.reset clears this record, so it holds only what was drawn since the last join.
		return Game.CLIENT.method_1480().drawn;
	}

	private static void send(class_634 server, UUID player, CosmeticSlot... slots) {
		server.serverSend(new CosmeticsPayload(2, player, List.of(slots)));
	}

	private static CosmeticSlot slot(int index, CosmeticAttachment attachment, String item) {
		return new CosmeticSlot(index, attachment, class_2960.method_60655("minecraft", item), List.of(), List.of(), List.of(), List.of(), null);
	}
}
