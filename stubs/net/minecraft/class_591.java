// Plain stand-in for the game's PlayerEntityModel: its parts at the player model's pivots, in pixels.
package net.minecraft;

public class class_591 {
	public final class_630 field_3398 = new class_630(0.0F, 0.0F, 0.0F);
	private final class_630 root = new class_630(0.0F, 0.0F, 0.0F);
	private final class_630 rightArm = new class_630(-5.0F, 2.0F, 0.0F);
	private final class_630 leftArm = new class_630(5.0F, 2.0F, 0.0F);

	public class_630 method_63512() {
		return root;
	}

	public void method_2803(class_1306 arm, class_4587 matrices) {
		(arm == class_1306.field_6182 ? leftArm : rightArm).method_22703(matrices);
	}
}
