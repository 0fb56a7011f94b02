// Plain stand-in for the game's ModelPart: a pivot, in pixels.
package net.minecraft;

public record class_630(float x, float y, float z) {
	public void method_22703(class_4587 matrices) {
		// Translates only; the game's part also rotates and scales by its pose.
		matrices.method_46416(x / 16.0F, y / 16.0F, z / 16.0F);
	}
}
