// Plain stand-in for the game's ModelTransformationMode.
package net.minecraft;

public enum class_811 {
	field_4316,
	field_4323,
	field_4320
}
