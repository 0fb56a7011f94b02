// Plain stand-in for the game's Screen.
package net.minecraft;

public class class_437 {
	/** Whether Shift is held; the game's side sets it. */
	public static boolean shiftDown;

	public static boolean method_25442() {
		// The game checks both Shift keys on the keyboard instead.
		return shiftDown;
	}
}
