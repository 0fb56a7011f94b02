// Plain stand-in for the game's PlayerEntityRenderer.
package net.minecraft;

public class class_1007 extends class_922<class_10055, class_591> {
	public class_1007(class_591 model) {
		super(model);
	}
}
