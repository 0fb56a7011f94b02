// Plain stand-in for the game's Item, known by its registry id.
package net.minecraft;

public record class_1792(class_2960 id) {
	@Override
	public String toString() {
		return id.toString();
	}
}
