// Plain stand-in for the game's ClientPlayNetworkHandler: the connection to a server, whose end is a plain stand-in too.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class class_634 {
	/** The channels that the server has declared it can receive. */
	public final Set<class_8710.class_9154<?>> serverChannels = new HashSet<>();
	/** What the server decoded from the bytes that the client sent, in order. */
	public final List<class_8710> serverReceived = new ArrayList<>();

	/** The server's end: decodes the client's bytes with the client-to-server codec of the id. */
	public void serverReceive(class_8710.class_9154<?> id, byte[] bytes) {
		serverReceived.add(PayloadTypeRegistry.playC2S().decode(id, bytes));
	}

	/** The server sends a payload: encoded to bytes with its server-to-client codec, then received by the client. */
	public void serverSend(class_8710 payload) {
		ClientPlayNetworking.receive(payload.method_56479(), PayloadTypeRegistry.playS2C().encode(payload));
	}
}
