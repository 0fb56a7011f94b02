/*
 * Draws per-player cosmetic item stacks as an extra layer over class_10055 render states. On each
 * render call it looks up the stored cosmetics by the state's entity id. It then checks that this
 * id still resolves to an entity whose UUID matches the stored player. Each stack is routed to a
 * head placement or an off-hand placement, and both end in renderItem, which passes the stack and
 * a display context to the client's item-rendering call.
 */
package de.sydavex.voicerange.render;

import de.sydavex.voicerange.cosmetic.CosmeticAttachment;
import de.sydavex.voicerange.cosmetic.CosmeticStateStore;

import net.minecraft.class_10055;
import net.minecraft.class_1297;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_591;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_976;

public final class CosmeticFeatureRenderer
    extends class_3887<class_10055, class_591> {
  public CosmeticFeatureRenderer(
      class_3883<class_10055, class_591> context
  ) {
    super(context);
  }

  @Override
  public void method_4199(
      class_4587 matrices,
      class_4597 vertexConsumers,
      int light,
      class_10055 state,
      float limbAngle,
      float limbDistance
  ) {
    // The key is the state's int entity id, the same value matchesEntity later resolves against
    // the client's entity lookup.
    CosmeticStateStore.PlayerCosmetics cosmetics =
        CosmeticStateStore.get(state.field_53528);
    // Nothing is drawn when no cosmetics are stored for the id or when the id now resolves to an
    // entity with a different UUID.
    if (cosmetics == null || !this.matchesEntity(state.field_53528, cosmetics)) {
      return;
    }

    for (
        CosmeticStateStore.RenderableCosmetic cosmetic :
        cosmetics.cosmetics()
    ) {
      // Any attachment other than HEAD or OFF_HAND falls through both branches and is not drawn.
      if (cosmetic.attachment() == CosmeticAttachment.HEAD) {
        this.renderOnHead(cosmetic.stack(), matrices, vertexConsumers, light);
      }
      else if (cosmetic.attachment() == CosmeticAttachment.OFF_HAND) {
        this.renderInOffHand(
            cosmetic.stack(),
            state,
            matrices,
            vertexConsumers,
            light
        );
      }
    }
  }

  // The stored cosmetics only apply if the entity id still belongs to the same player.
  @SuppressWarnings("resource")
  private boolean matchesEntity(
      int entityId,
      CosmeticStateStore.PlayerCosmetics cosmetics
  ) {
    class_310 client = class_310.method_1551();
    // Without client.field_1687 the id cannot be resolved, so the cosmetics are treated as not
    // matching.
    if (client.field_1687 == null) {
      return false;
    }

    class_1297 entity = client.field_1687.method_8469(entityId);
    return entity != null &&
        entity.method_5667().equals(cosmetics.playerUuid());
  }

  private void renderOnHead(
      class_1799 stack,
      class_4587 matrices,
      class_4597 vertexConsumers,
      int light
  ) {
    matrices.method_22903();
    this.method_17165().method_63512().method_22703(matrices);
    this.method_17165().field_3398.method_22703(matrices);
    class_976.method_32798(
        matrices,
        class_976.class_9994.field_53212
    );
    this.renderItem(
        stack,
        class_811.field_4316,
        matrices,
        vertexConsumers,
        light
    );
    matrices.method_22909();
  }

  private void renderInOffHand(
      class_1799 stack,
      class_10055 state,
      class_4587 matrices,
      class_4597 vertexConsumers,
      int light
  ) {
    // The side comes from state.field_55303.method_5928(), and both the sideways shift and the
    // display context below depend on it.
    class_1306 arm = state.field_55303.method_5928();
    matrices.method_22903();
    this.method_17165().method_2803(arm, matrices);

    matrices.method_22907(class_7833.field_40714.rotationDegrees(-90.0F));
    matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F));
    // For field_6182 the x shift is -1/16 = -0.0625, and for the other side it is +0.0625,
    // mirroring the placement. The y and z offsets stay fixed at 0.125 and -0.625.
    matrices.method_46416(arm == class_1306.field_6182 ? -1.0F / 16.0F : 1.0F / 16.0F,
        0.125F,
        -0.625F);

    class_811 context =
        arm == class_1306.field_6182
            ? class_811.field_4323
            : class_811.field_4320;

    this.renderItem(stack, context, matrices, vertexConsumers, light);
    matrices.method_22909();
  }

  @SuppressWarnings("resource")
  private void renderItem(
      class_1799 stack,
      class_811 displayContext,
      class_4587 matrices,
      class_4597 vertexConsumers,
      int light
  ) {
    class_310 client = class_310.method_1551();
    // This reads client.field_1687 again; the only callers are reached after matchesEntity has
    // found it non-null.
    client.method_1480().method_23178(
        stack,
        displayContext,
        light,
        class_4608.field_21444,
        matrices,
        vertexConsumers,
        client.field_1687,
        0
    );
  }
}
