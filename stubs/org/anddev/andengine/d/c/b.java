// Stand-in for the engine's scene (stubs/): layers of entities and the update handlers that each
// frame runs.
package org.anddev.andengine.d.c;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.b_2;

public class b {

	private final Layer[] layers;
	private final List<org.anddev.andengine.c.b.a_2> updateHandlers = new ArrayList<>();

	public b(final int layerCount) {
		this.layers = new Layer[layerCount];
		for (int index = 0; index < layerCount; index++) {
			this.layers[index] = new Layer();
		}
	}

	/** Sense not shown: kept empty. */
	public void b() {
	}

	public void a(final org.anddev.andengine.c.b.a_2 updateHandler) {
		this.updateHandlers.add(updateHandler);
	}

	public Layer a(final int index) {
		return this.layers[index];
	}

	/** Called by the engine each frame. */
	public void onUpdate(final float secondsElapsed) {
		// Only the handlers run here, while the engine's scene also updates its layers' entities
		// each frame.
		for (int index = 0; index < this.updateHandlers.size(); index++) {
			this.updateHandlers.get(index).a(secondsElapsed);
		}
	}

	public static class Layer {
		private final List<b_2> entities = new ArrayList<>();

		public void a(final b_2 entity) {
			this.entities.add(entity);
		}

		public List<b_2> getEntities() {
			return this.entities;
		}
	}
}
