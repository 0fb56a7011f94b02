// Plain stand-in for the game's PacketCodec: encodes values into and decodes them from a buffer.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9139<B, V> {
	V decode(B buf);

	void encode(B buf, V value);

	static <B, V> class_9139<B, V> method_56437(BiConsumer<B, V> encoder, Function<B, V> decoder) {
		return new class_9139<>() {
			@Override
			public V decode(B buf) {
				return decoder.apply(buf);
			}

			@Override
			public void encode(B buf, V value) {
				encoder.accept(buf, value);
			}
		};
	}

	/** Maps the value both ways: to on decoding, from on encoding. */
	default <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
		return method_56437((buf, value) -> encode(buf, from.apply(value)), buf -> to.apply(decode(buf)));
	}

	@SuppressWarnings("unchecked")
	default <S extends B> class_9139<S, V> method_56430() {
		return (class_9139<S, V>) this;
	}
}
