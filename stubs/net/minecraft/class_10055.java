// Plain stand-in for the game's PlayerEntityRenderState.
package net.minecraft;

public class class_10055 {
	public int field_53528;
	public class_1306 field_55303 = class_1306.field_6183;
}
