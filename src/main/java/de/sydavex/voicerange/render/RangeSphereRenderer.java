/*
 * Shows a translucent green sphere of radius PersonalRange.get() around the local player for two
 * seconds after show() is called. show() stores a timestamp in static state shared with render().
 * On each call, render() skips drawing outside that window and fades alpha during the last half
 * second. It then emits a latitude/longitude grid of quads through drawSphere, point and vertex.
 */
package de.sydavex.voicerange.render;

import de.sydavex.voicerange.PersonalRange;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix4f;

public final class RangeSphereRenderer {
  private static final long DURATION = 2000;
  private static final long FADE = 500;
  private static final int SEGMENTS = 24;

  /**
   * Zero means show() has never run, and render() treats that as hidden.
   */
  private static long shownAt = 0L;

  private RangeSphereRenderer() {}

  public static void show() {
    shownAt = System.currentTimeMillis();
  }

  @SuppressWarnings("resource")
  public static void render(WorldRenderContext context) {
    class_310 client = class_310.method_1551();
    if (client.field_1724 == null) {
      return;
    }

    long elapsed = System.currentTimeMillis() - shownAt;
    // For example, 2500 ms after show() the elapsed time exceeds DURATION (2000), so nothing is
    // drawn.
    if (shownAt == 0L || elapsed > DURATION) {
      return;
    }

    class_4597 consumers = context.consumers();
    if (consumers == null) {
      return;
    }

    // Fade out linearly during the last FADE milliseconds.
    float alpha = 0.35F;
    long remaining = DURATION - elapsed;
    if (remaining < FADE) {
      // With elapsed 1750, remaining is 250, so alpha = 0.35 * 250 / 500 = 0.175. The float cast
      // keeps this from becoming integer division.
      alpha *= remaining / (float)FADE;
    }

    float tickDelta = context.tickCounter().method_60637(false);
    double radius = PersonalRange.get();
    // The center is the position interpolated with tickDelta, raised by half of the player's
    // method_17682() value.
    class_243 center = client.field_1724
        .method_30950(tickDelta)
        .method_1031(0.0d, client.field_1724.method_17682() / 2.0d, 0.0d);
    class_243 offset = center.method_1020(context.camera().method_19326());

    class_4587 matrices = context.matrixStack();
    matrices.method_22903();
    // The sphere is built around the origin, so this translation by the center's offset from the
    // camera value places it around the player.
    matrices.method_22904(offset.field_1352, offset.field_1351, offset.field_1350);
    drawSphere(
        matrices.method_23760().method_23761(),
        consumers.getBuffer(class_1921.method_49042()),
        radius,
        alpha
    );
    matrices.method_22909();
  }

  private static void drawSphere(Matrix4f matrix, class_4588 buffer, double radius, float alpha) {
    float r = 0.15F;
    float g = 1.0F;
    float b = 0.35F;
    int stacks = SEGMENTS;
    int slices = SEGMENTS;

    // There are 24 stacks spanning latitude -π/2 to π/2 in 7.5° steps and 24 slices spanning
    // longitude in 15° steps. That gives 576 cells, each emitting four corners, for 2304 vertices.
    for (int i = 0; i < stacks; i++) {
      double lat0 = Math.PI * (-0.5d + (double)i / stacks);
      double lat1 = Math.PI * (-0.5d + (double)(i + 1) / stacks);

      for (int j = 0; j < slices; j++) {
        double lng0 = 2.0d * Math.PI * j / slices;
        double lng1 = 2.0d * Math.PI * (j + 1) / slices;

        vertex(buffer, matrix, point(radius, lat0, lng0), r, g, b, alpha);
        vertex(buffer, matrix, point(radius, lat1, lng0), r, g, b, alpha);
        vertex(buffer, matrix, point(radius, lat1, lng1), r, g, b, alpha);
        vertex(buffer, matrix, point(radius, lat0, lng1), r, g, b, alpha);
      }
    }
  }

  private static float[] point(double radius, double lat, double lng) {
    // Latitude drives y, so lat = π/2 yields (0, radius, 0), the top pole, where every longitude
    // collapses to one point.
    return new float[] {
        (float)(radius * Math.cos(lat) * Math.cos(lng)),
        (float)(radius * Math.sin(lat)),
        (float)(radius * Math.cos(lat) * Math.sin(lng))};
  }

  private static void vertex(
      class_4588 buffer,
      Matrix4f matrix,
      float[] p,
      float r,
      float g,
      float b,
      float alpha
  ) {
    buffer.method_22918(matrix, p[0], p[1], p[2]).method_22915(r, g, b, alpha);
  }
}
