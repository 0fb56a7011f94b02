// Plain stand-in for Fabric API's LivingEntityFeatureRendererRegistrationCallback.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3887;
import net.minecraft.class_922;

public interface LivingEntityFeatureRendererRegistrationCallback {
	Event<LivingEntityFeatureRendererRegistrationCallback> EVENT = new Event<>(listeners -> (entityType, entityRenderer, registrationHelper, context) ->
			listeners.forEach(l -> l.registerRenderers(entityType, entityRenderer, registrationHelper, context)));

	/**
	 * The entity type and context are plain Objects here; Fabric API types them.
	 */
	void registerRenderers(Object entityType, class_922<?, ?> entityRenderer, RegistrationHelper registrationHelper, Object context);

	interface RegistrationHelper {
		void register(class_3887<?, ?> featureRenderer);
	}
}
