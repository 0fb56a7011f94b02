// Plain stand-in for the game's VertexConsumerProvider.Immediate: keeps every vertex, placed by its matrix, with its colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class class_4598 implements class_4597, class_4588 {
	public final List<Vertex> vertices = new ArrayList<>();

	@Override
	public class_4588 getBuffer(class_1921 layer) {
		// Ignores the layer; the game keeps a buffer for each layer.
		return this;
	}

	@Override
	public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
		vertices.add(new Vertex(matrix.transformPosition(new Vector3f(x, y, z)), new Vector4f()));
		return this;
	}

	@Override
	public class_4588 method_22915(float red, float green, float blue, float alpha) {
		vertices.get(vertices.size() - 1).color().set(red, green, blue, alpha);
		return this;
	}

	public record Vertex(Vector3f pos, Vector4f color) {
	}
}
