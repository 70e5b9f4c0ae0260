// Alias in stubs/: the short engine name for libGDX's VertexAttribute, which is final, so a holder
// that j (Mesh) turns into the real attribute.
package com.badlogic.gdx.graphics;

public class t {
	final VertexAttribute attribute;

	public t(int usage, int numComponents, String alias) { attribute = new VertexAttribute(usage, numComponents, alias); }
}
