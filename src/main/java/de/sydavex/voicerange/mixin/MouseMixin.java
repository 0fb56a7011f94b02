package de.sydavex.voicerange.mixin;

import de.sydavex.voicerange.VoiceRangeClient;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands each mouse wheel scroll to VoiceRangeClient.onScroll first; a scroll that changed the range
 * does not reach the game's own handling (the hotbar).
 */
@Mixin(class_312.class)
public class MouseMixin {
	@Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
	private void voicerange$onScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
		// Cancelling at HEAD keeps the game from handling this scroll at all; when onScroll
		// returns false the game scrolls the hotbar as usual.
		if (VoiceRangeClient.onScroll(vertical)) {
			ci.cancel();
		}
	}
}
