// Plain stand-in for the game's ItemRenderer: draws nothing, keeps what it was asked to draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class class_918 {
	public final List<Drawn> drawn = new ArrayList<>();

	public void method_23178(class_1799 stack, class_811 context, int light, int overlay, class_4587 matrices,
			class_4597 consumers, class_638 world, int seed) {
		drawn.add(new Drawn(stack, context, matrices.method_23760().method_23761().transformPosition(new Vector3f())));
	}

	/** A stack, its display context and where the matrix put it. */
	public record Drawn(class_1799 stack, class_811 context, Vector3f at) {
	}
}
