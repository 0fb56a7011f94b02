// Plain stand-in for Fabric API's WorldRenderEvents.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
	/**
	 * Fabric API also has other world render stages.
	 */
	public static final Event<Last> LAST = new Event<>(listeners -> context -> listeners.forEach(l -> l.onLast(context)));

	private WorldRenderEvents() {
	}

	public interface Last {
		void onLast(WorldRenderContext context);
	}
}
