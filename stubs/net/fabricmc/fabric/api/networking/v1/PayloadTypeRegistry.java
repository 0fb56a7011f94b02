// Plain stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload id, for one direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
	private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
	private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();

	private final Map<class_8710.class_9154<?>, class_9139<? super class_2540, ?>> codecs = new HashMap<>();

	private PayloadTypeRegistry() {
	}

	public static PayloadTypeRegistry playC2S() {
		return C2S;
	}

	public static PayloadTypeRegistry playS2C() {
		return S2C;
	}

	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_2540, T> codec) {
		// A second codec for the id overwrites the first here; Fabric API throws on a repeated id.
		codecs.put(id, codec);
	}

	/** The codec registered for the id, or null. */
	@SuppressWarnings("unchecked")
	public class_9139<class_2540, class_8710> codec(class_8710.class_9154<?> id) {
		return (class_9139<class_2540, class_8710>) codecs.get(id);
	}

	/** The payload's bytes, encoded with the codec registered for its id. */
	public byte[] encode(class_8710 payload) {
		ByteBuf bytes = Unpooled.buffer();
		codec(payload.method_56479()).encode(new class_2540(bytes), payload);
		return ByteBufUtil.getBytes(bytes);
	}

	/** The payload in the bytes, decoded with the codec registered for the id. */
	public class_8710 decode(class_8710.class_9154<?> id, byte[] bytes) {
		return codec(id).decode(new class_2540(Unpooled.wrappedBuffer(bytes)));
	}
}
