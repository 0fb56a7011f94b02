/*
 * Carries one int through a codec mapping the record to and from class_9135.field_48550, under the
 * id voicerange:range.
 */
package de.sydavex.voicerange.net;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Sent from the client to the server with the player's chosen voice range.
 */
public record RangePayload(int range) implements class_8710 {
	public static final class_8710.class_9154<RangePayload> ID = new class_8710.class_9154<>(
			class_2960.method_60655("voicerange", "range"));
	/**
	 * No bounds are checked here. The value sent comes from PersonalRange, which keeps it within
	 * 1..30.
	 */
	public static final class_9139<class_2540, RangePayload> CODEC = class_9135.field_48550
			.method_56432(RangePayload::new, RangePayload::range)
			.method_56430();

	@Override
	public class_8710.class_9154<RangePayload> method_56479() {
		return ID;
	}
}
