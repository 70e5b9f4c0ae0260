// Alias in stubs/: the short engine name for libGDX's Skin; an alias style is filed under its real style class.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class l extends Skin {
	@Override
	public void add(String name, Object resource) {
		boolean alias = resource instanceof f.a || resource instanceof g.a || resource instanceof y.a;
		add(name, resource, alias ? resource.getClass().getSuperclass() : resource.getClass());
	}
}
