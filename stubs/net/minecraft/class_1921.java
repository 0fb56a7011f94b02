// Plain stand-in for the game's RenderLayer.
package net.minecraft;

public record class_1921(String name) {
	public static class_1921 method_49042() {
		return new class_1921("debug_quads");
	}
}
