/*
 * Checks the cosmetics payload codec both ways: a payload using every field decodes equal to what
 * was encoded, and malformed bytes make decoding throw. The helpers write the wire layout by hand
 * (a version VarInt, the payload's number, UUID and slot count, then each slot) so that each case
 * breaks one limit at a time.
 */
package de.sydavex.voicerange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.sydavex.voicerange.cosmetic.CosmeticAttachment;
import de.sydavex.voicerange.cosmetic.CosmeticSlot;
import de.sydavex.voicerange.net.CosmeticsPayload;

import io.netty.buffer.Unpooled;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class CosmeticsPayloadTest {
	private static final class_2960 PAPER = class_2960.method_60655("minecraft", "paper");

	@Test
	void payloadWithEveryFieldSurvivesWriteAndRead() {
		// The first slot has the largest accepted index, 8, a 256-character string and a negative
		// int; the second has only empty lists and a null item model.
		CosmeticsPayload payload = new CosmeticsPayload(42, UUID.randomUUID(), List.of(
				new CosmeticSlot(8, CosmeticAttachment.HEAD, PAPER, List.of(1.5F, -2.0F), List.of(true, false),
						List.of("crown", "x".repeat(256)), List.of(0xFF00FF, -1), class_2960.method_60655("voicerange", "crown")),
				new CosmeticSlot(0, CosmeticAttachment.OFF_HAND, PAPER, List.of(), List.of(), List.of(), List.of(), null)));
		class_2540 buf = new class_2540(Unpooled.buffer());
		CosmeticsPayload.CODEC.encode(buf, payload);
		assertEquals(payload, CosmeticsPayload.CODEC.decode(buf));
	}

	@Test
	void readRefusesWhatBreaksTheRules() {
		// Refused in order: version 2, ten slots, a count of -1 (five VarInt bytes, the last
		// 0x0F), slot index 9, index 3 twice, attachment 2, 33 floats, a 257-character string, and
		// one announced slot with no bytes after the header.
		assertRefused(header(2, 0));
		assertRefused(header(1, 10));
		assertRefused(header(1, -1));
		assertRefused(slot(header(1, 1), 9, 0, 0, ""));
		assertRefused(slot(slot(header(1, 2), 3, 0, 0, ""), 3, 0, 0, ""));
		assertRefused(slot(header(1, 1), 0, 2, 0, ""));
		assertRefused(slot(header(1, 1), 0, 0, 33, ""));
		assertRefused(slot(header(1, 1), 0, 0, 0, "x".repeat(257)));
		assertRefused(header(1, 1));
		assertEquals(1, CosmeticsPayload.CODEC.decode(slot(header(1, 1), 8, 1, 32, "x".repeat(256))).slots().size());
	}

	private static void assertRefused(class_2540 buf) {
		// Any RuntimeException counts, so Netty's out-of-bounds read on the truncated buffer
		// passes as well as a rule check.
		assertThrows(RuntimeException.class, () -> CosmeticsPayload.CODEC.decode(buf));
	}

	private static class_2540 header(int protocol, int slots) {
		return new class_2540(Unpooled.buffer()).method_10804(protocol).method_10804(42).method_10797(UUID.randomUUID())
				.method_10804(slots);
	}

	/** One slot by hand: a number of floats and one string, no other values and no item model. */
	private static class_2540 slot(class_2540 buf, int index, int attachment, int floats, String string) {
		buf.method_52997(index).method_52997(attachment).method_10812(PAPER).method_10804(floats);
		Collections.nCopies(floats, 1.0F).forEach(buf::method_52941);
		// The 1000 limit only guards this helper, so a 257-character string still reaches the
		// decoder.
		return buf.method_10804(0).method_10804(1).method_10788(string, 1000).method_10804(0).method_52964(false);
	}
}
