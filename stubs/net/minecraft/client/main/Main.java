// Plain stand-in for the game's start: plays the game's and a server's part for the mod, printing what came back at each step.
package net.minecraft.client.main;

import de.sydavex.voicerange.cosmetic.CosmeticAttachment;
import de.sydavex.voicerange.cosmetic.CosmeticSlot;
import de.sydavex.voicerange.cosmetic.CosmeticStateStore;
import de.sydavex.voicerange.net.CosmeticsPayload;
import de.sydavex.voicerange.net.CosmeticsRequestPayload;
import de.sydavex.voicerange.net.RangePayload;

import java.text.NumberFormat;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_10055;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_4184;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4598;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.joml.Vector3f;

public final class Main {
	private Main() {
	}

	/**
	 * The arguments are ignored, unlike the game's Main, which reads them as launch options before
	 * starting the client.
	 */
	public static void main(String[] args) {
		class_310 client = class_310.method_1551();
		System.out.println("Loaded " + client.mods.stream().map(mod -> mod.getClass().getName()).toList() + "; layers: player renderer " + client.playerRenderer.features
				+ ", other renderer " + client.otherRenderer.features);

		client.field_1687 = new class_638();
		client.field_1724 = new class_746(1, UUID.randomUUID(), new class_243(0.0, 64.0, 0.0));
		class_1297 other = new class_1297(2, UUID.randomUUID(), new class_243(3.0, 64.0, 0.0), 1.8F);
		client.field_1687.addEntity(client.field_1724);
		client.field_1687.addEntity(other);
		class_634 server = new class_634();
		client.join(server);
		int ticks = 0;
		while (server.serverReceived.size() < 2) {
			if (++ticks == 5) {
				server.serverChannels.addAll(List.of(RangePayload.ID, CosmeticsRequestPayload.ID));
			}
			client.tick();
		}
		System.out.println("After " + ticks + " ticks the server got " + server.serverReceived);

		server.serverSend(new CosmeticsPayload(other.id, other.method_5667(), List.of(
				new CosmeticSlot(0, CosmeticAttachment.HEAD, class_2960.method_60655("minecraft", "carved_pumpkin"),
						List.of(1.5F), List.of(true), List.of("crown"), List.of(0xFFD700),
						class_2960.method_60655("voicerange", "crown")),
				new CosmeticSlot(1, CosmeticAttachment.OFF_HAND, class_2960.method_60655("minecraft", "totem_of_undying"),
						List.of(), List.of(), List.of(), List.of(), null))));
		class_10055 state = new class_10055();
		state.field_53528 = other.id;
		client.playerRenderer.render(state, new class_4587(), new class_4598(), 0xF000F0);
		client.method_1480().drawn.forEach(drawn -> System.out.println("Drew " + drawn.stack() + " as " + drawn.context()
				+ " at " + drawn.at().toString(NumberFormat.getInstance())));

		class_437.shiftDown = true;
		class_312 mouse = new class_312();
		mouse.method_1598(0L, 0.0, 1.0);
		System.out.println("Shift + wheel up: action bar \"" + client.field_1724.actionBar.getString() + "\", the server got "
				+ server.serverReceived.get(server.serverReceived.size() - 1) + ", hotbar scrolls " + mouse.hotbarScrolls);
		class_4598 world = client.renderWorld(new class_4184(new class_243(0.0, 65.6, 4.0)), 1.0F);
		Vector3f center = new Vector3f();
		world.vertices.forEach(vertex -> center.add(vertex.pos()));
		center.div(world.vertices.size());
		System.out.println("Range sphere: " + world.vertices.size() + " vertices, radius "
				+ Math.round(world.vertices.get(0).pos().distance(center)) + ", alpha " + world.vertices.get(0).color().w);

		client.disconnect();
		System.out.println("Disconnected: cosmetics of player 2 " + (CosmeticStateStore.get(other.id) == null ? "gone" : "still there"));
	}
}
