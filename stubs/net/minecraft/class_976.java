// Plain stand-in for the game's HeadFeatureRenderer: moves to where a head item sits.
package net.minecraft;

public final class class_976 {
	private class_976() {
	}

	public static void method_32798(class_4587 matrices, class_9994 transformation) {
		// Translates only; the game also turns and scales for the head item.
		matrices.method_46416(0.0F, -0.25F + transformation.yOffset(), 0.0F);
	}

	public record class_9994(float yOffset) {
		public static final class_9994 field_53212 = new class_9994(0.0F);
	}
}
