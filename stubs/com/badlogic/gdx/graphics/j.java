// Alias in stubs/: the short engine name for libGDX's Mesh; it takes its attributes as t holders.
package com.badlogic.gdx.graphics;

public class j extends Mesh {
	public j(boolean isStatic, int maxVertices, int maxIndices, t... attributes) {
		super(isStatic, maxVertices, maxIndices, real(attributes));
	}

	private static VertexAttribute[] real(t[] attributes) {
		VertexAttribute[] result = new VertexAttribute[attributes.length];
		for (int i = 0; i < attributes.length; i++) result[i] = attributes[i].attribute;
		return result;
	}
}
