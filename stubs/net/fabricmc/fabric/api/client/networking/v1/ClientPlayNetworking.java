// Plain stand-in for Fabric API's ClientPlayNetworking: payloads go to and come from the connection's server stand-in as bytes.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	private ClientPlayNetworking() {
	}

	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		// A second handler for the id replaces the first here; Fabric API keeps the first and
		// returns false.
		RECEIVERS.put(id, handler);
	}

	/** True only while connected to a server that has declared the channel. */
	public static boolean canSend(class_8710.class_9154<?> id) {
		class_634 connection = class_310.method_1551().networkHandler;
		return connection != null && connection.serverChannels.contains(id);
	}

	public static void send(class_8710 payload) {
		class_310.method_1551().networkHandler.serverReceive(payload.method_56479(), PayloadTypeRegistry.playC2S().encode(payload));
	}

	/** A payload from the server arrives as bytes: decoded with the server-to-client codec of its id, then handled. */
	@SuppressWarnings("unchecked")
	public static void receive(class_8710.class_9154<?> id, byte[] bytes) {
		class_8710 payload = PayloadTypeRegistry.playS2C().decode(id, bytes);
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
		if (handler != null) {
			class_310 client = class_310.method_1551();
			handler.receive(payload, () -> client);
		}
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public interface Context {
		class_310 client();
	}
}
