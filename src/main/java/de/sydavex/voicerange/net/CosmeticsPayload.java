/*
 * Defines the cosmetics message and its hand-written codec. write emits a protocol version, entity
 * id, player UUID and slot count. For each slot it then emits the index, attachment id, material,
 * four counted lists and an optional item model. read takes the same fields in the same order, so
 * both must change together. It throws IllegalArgumentException on another version, more than nine
 * slots, a duplicate index, an unknown attachment or any list longer than 32.
 */
package de.sydavex.voicerange.net;

import de.sydavex.voicerange.cosmetic.CosmeticAttachment;
import de.sydavex.voicerange.cosmetic.CosmeticSlot;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record CosmeticsPayload(int entityId, UUID playerUuid, List<CosmeticSlot> slots) implements class_8710 {
	public static final int PROTOCOL_VERSION = 1;
	public static final class_8710.class_9154<CosmeticsPayload> ID = new class_8710.class_9154<>(
			class_2960.method_60655("voicerange", "cosmetics"));
	public static final class_9139<class_2540, CosmeticsPayload> CODEC = class_9139.method_56437(
			CosmeticsPayload::write,
			CosmeticsPayload::read);

	private static final int MAX_COMPONENT_VALUES = 32;
	private static final int MAX_COMPONENT_STRING_LENGTH = 256;

	/**
	 * Copies the slots and caps them at CosmeticSlot.MAX_SLOTS, so write never emits more than
	 * nine.
	 */
	public CosmeticsPayload {
		slots = List.copyOf(slots);
		if (slots.size() > CosmeticSlot.MAX_SLOTS) {
			throw new IllegalArgumentException("Too many cosmetic slots: " + slots.size());
		}
	}

	private static void write(class_2540 buf, CosmeticsPayload payload) {
		buf.method_10804(PROTOCOL_VERSION);
		buf.method_10804(payload.entityId);
		buf.method_10797(payload.playerUuid);
		buf.method_10804(payload.slots.size());
		for (CosmeticSlot slot : payload.slots) {
			buf.method_52997(slot.index());
			buf.method_52997(slot.attachment().networkId());
			buf.method_10812(slot.material());
			writeFloats(buf, slot.floats());
			writeBooleans(buf, slot.flags());
			writeStrings(buf, slot.strings());
			writeColors(buf, slot.colors());
			// A presence flag precedes the model so read knows whether an identifier follows.
			buf.method_52964(slot.itemModel() != null);
			if (slot.itemModel() != null) {
				buf.method_10812(slot.itemModel());
			}
		}
	}

	private static CosmeticsPayload read(class_2540 buf) {
		// The version is checked first, so an unknown layout fails before any slot bytes are read.
		int protocolVersion = buf.method_10816();
		if (protocolVersion != PROTOCOL_VERSION) {
			throw new IllegalArgumentException("Unsupported cosmetics protocol: " + protocolVersion);
		}

		int entityId = buf.method_10816();
		UUID playerUuid = buf.method_10790();
		int size = readSize(buf, CosmeticSlot.MAX_SLOTS, "slot");
		List<CosmeticSlot> slots = new ArrayList<>(size);
		// indexes.add returns false for an index already seen. For example, slots 2, 5, 2 fail on
		// the third.
		Set<Integer> indexes = new HashSet<>();
		for (int i = 0; i < size; i++) {
			// The index comes back unsigned, 0..255. A value of 9 or more passes the duplicate
			// check but fails in the CosmeticSlot constructor.
			int index = buf.readUnsignedByte();
			if (!indexes.add(index)) {
				throw new IllegalArgumentException("Duplicate cosmetic slot: " + index);
			}
			CosmeticAttachment attachment = CosmeticAttachment.fromNetworkId(buf.readUnsignedByte());
			class_2960 material = buf.method_10810();
			List<Float> floats = readFloats(buf);
			List<Boolean> flags = readBooleans(buf);
			List<String> strings = readStrings(buf);
			List<Integer> colors = readColors(buf);
			class_2960 itemModel = buf.readBoolean() ? buf.method_10810() : null;
			slots.add(new CosmeticSlot(index, attachment, material, floats, flags, strings, colors, itemModel));
		}
		return new CosmeticsPayload(entityId, playerUuid, slots);
	}

	/**
	 * Each list is a count followed by its elements. Floats [0.5, 1.0] become count 2 and then
	 * both values, and readFloats accepts 2 because it is at most 32. Counts are not capped here,
	 * only on read.
	 */
	private static void writeFloats(class_2540 buf, List<Float> values) {
		buf.method_10804(values.size());
		values.forEach(buf::method_52941);
	}

	private static List<Float> readFloats(class_2540 buf) {
		int size = readSize(buf, MAX_COMPONENT_VALUES, "float component");
		List<Float> values = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			values.add(buf.readFloat());
		}
		return values;
	}

	private static void writeBooleans(class_2540 buf, List<Boolean> values) {
		buf.method_10804(values.size());
		values.forEach(buf::method_52964);
	}

	private static List<Boolean> readBooleans(class_2540 buf) {
		int size = readSize(buf, MAX_COMPONENT_VALUES, "flag component");
		List<Boolean> values = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			values.add(buf.readBoolean());
		}
		return values;
	}

	private static void writeStrings(class_2540 buf, List<String> values) {
		buf.method_10804(values.size());
		// Strings are written with the same 256 limit that readStrings applies.
		values.forEach(value -> buf.method_10788(value, MAX_COMPONENT_STRING_LENGTH));
	}

	private static List<String> readStrings(class_2540 buf) {
		int size = readSize(buf, MAX_COMPONENT_VALUES, "string component");
		List<String> values = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			values.add(buf.method_10800(MAX_COMPONENT_STRING_LENGTH));
		}
		return values;
	}

	private static void writeColors(class_2540 buf, List<Integer> values) {
		buf.method_10804(values.size());
		values.forEach(buf::method_53002);
	}

	private static List<Integer> readColors(class_2540 buf) {
		int size = readSize(buf, MAX_COMPONENT_VALUES, "color component");
		List<Integer> values = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			values.add(buf.readInt());
		}
		return values;
	}

	/**
	 * Shared check for every count. A negative value or one above maximum throws. Zero is allowed
	 * and gives an empty list.
	 */
	private static int readSize(class_2540 buf, int maximum, String field) {
		int size = buf.method_10816();
		if (size < 0 || size > maximum) {
			throw new IllegalArgumentException("Invalid " + field + " count: " + size);
		}
		return size;
	}

	@Override
	public class_8710.class_9154<CosmeticsPayload> method_56479() {
		return ID;
	}
}
