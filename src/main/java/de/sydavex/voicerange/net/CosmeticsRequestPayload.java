/*
 * Client request for cosmetics. It carries only a protocol version, mapped to and from
 * class_9135.field_48550.
 */
package de.sydavex.voicerange.net;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CosmeticsRequestPayload(int protocolVersion) implements class_8710 {
	public static final class_8710.class_9154<CosmeticsRequestPayload> ID = new class_8710.class_9154<>(
			class_2960.method_60655("voicerange", "cosmetics_request"));
	public static final class_9139<class_2540, CosmeticsRequestPayload> CODEC = class_9135.field_48550
			.method_56432(CosmeticsRequestPayload::new, CosmeticsRequestPayload::protocolVersion)
			.method_56430();

	/**
	 * Stamps CosmeticsPayload.PROTOCOL_VERSION, so the request names the same layout that
	 * CosmeticsPayload.read accepts.
	 */
	public static CosmeticsRequestPayload current() {
		return new CosmeticsRequestPayload(CosmeticsPayload.PROTOCOL_VERSION);
	}

	@Override
	public class_8710.class_9154<CosmeticsRequestPayload> method_56479() {
		return ID;
	}
}
