/*
 * Checks the range sphere in the world render: none when never shown, right after a change a
 * sphere with the range as radius around the player at alpha 0.35, half that after 1750 ms and
 * none past 2 seconds.
 */
package de.sydavex.voicerange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_4184;
import net.minecraft.class_4598;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class RangeSphereTest {
	/**
	 * Vertices are relative to this camera: the player's feet at (0, 64, 0) minus (1, 60, -2) give
	 * (-1, 4, 2), and the expected center lies 0.9 above that.
	 */
	private static final class_4184 CAMERA = new class_4184(new class_243(1.0, 60.0, -2.0));

	@Test
	void sphereOfTheRangeAroundThePlayerFadesOutAfterAChange() throws Exception {
		Game.reset();
		PersonalRange.set(5);
		Game.sphereShownAt(0L);
		assertTrue(render().isEmpty());

		Game.sphereShownAt(System.currentTimeMillis());
		List<class_4598.Vertex> vertices = render();
		assertEquals(2304, vertices.size());
		Vector3f center = new Vector3f();
		vertices.forEach(vertex -> center.add(vertex.pos()));
		center.div(vertices.size());
		assertTrue(center.distance(-1.0F, 4.9F, 2.0F) < 1e-3F, center::toString);
		for (class_4598.Vertex vertex : vertices) {
			assertEquals(5.0F, vertex.pos().distance(center), 1e-3F);
			assertEquals(0.35F, vertex.color().w, 0.01F);
		}

		Game.sphereShownAt(System.currentTimeMillis() - 1750L);
		assertEquals(0.175F, render().get(0).color().w, 0.01F);
		Game.sphereShownAt(System.currentTimeMillis() - 2010L);
		assertTrue(render().isEmpty());
	}

	private static List<class_4598.Vertex> render() {
		return Game.CLIENT.renderWorld(CAMERA, 0.0F).vertices;
	}
}
