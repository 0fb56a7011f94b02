// Plain stand-in for the game's MinecraftClient: starts the mod as Fabric Loader does and plays the game's part.
package net.minecraft;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.loader.api.FabricLoader;

public final class class_310 {
	private static class_310 instance;

	public class_437 field_1755;
	public class_746 field_1724;
	public class_638 field_1687;
	/** The connection while joined to a server, else null. */
	public class_634 networkHandler;
	public final List<ClientModInitializer> mods;
	public final class_1007 playerRenderer = new class_1007(new class_591());
	/** A living entity renderer of another kind than the player's. */
	public final class_922<Object, Object> otherRenderer = new class_922<>(null);
	private final class_918 itemRenderer = new class_918();

	private class_310() {
		instance = this;
		mods = FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class);
		mods.forEach(ClientModInitializer::onInitializeClient);
		for (class_922<?, ?> renderer : List.of(playerRenderer, otherRenderer)) {
			// Entity type and context are null here; Fabric passes both.
			LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers(null, renderer, renderer::addFeature, null);
		}
	}

	/** The first call starts the game, and with it the mod. */
	public static synchronized class_310 method_1551() {
		return instance != null ? instance : new class_310();
	}

	public class_918 method_1480() {
		return itemRenderer;
	}

	/** There is only the client thread here, so the task runs at once. */
	public void execute(Runnable task) {
		task.run();
	}

	public void tick() {
		// Only the end-of-tick event fires here; the game also fires the start one.
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	public void join(class_634 handler) {
		networkHandler = handler;
		ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, null, this);
	}

	public void disconnect() {
		ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
		networkHandler = null;
	}

	/** Renders the world once from the camera and returns what was drawn into the buffers. */
	public class_4598 renderWorld(class_4184 camera, float tickDelta) {
		class_4598 consumers = new class_4598();
		WorldRenderEvents.LAST.invoker().onLast(new Context(consumers, ticks -> tickDelta, camera, new class_4587()));
		return consumers;
	}

	private record Context(class_4597 consumers, class_9779 tickCounter, class_4184 camera, class_4587 matrixStack)
			implements WorldRenderContext {
	}
}
