// Plain stand-in for the game's LivingEntityRenderer: draws its layers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_922<S, M> implements class_3883<S, M> {
	private final M model;
	public final List<class_3887<S, M>> features = new ArrayList<>();

	public class_922(M model) {
		this.model = model;
	}

	@Override
	public M getModel() {
		return model;
	}

	@SuppressWarnings("unchecked")
	public void addFeature(class_3887<?, ?> feature) {
		features.add((class_3887<S, M>) feature);
	}

	public void render(S state, class_4587 matrices, class_4597 consumers, int light) {
		// Only the layers are drawn, their last two arguments always zero; the game's renderer
		// draws the model too.
		features.forEach(feature -> feature.method_4199(matrices, consumers, light, state, 0.0F, 0.0F));
	}
}
