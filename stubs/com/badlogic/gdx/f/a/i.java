// Alias in stubs/: the short engine name for libGDX's scene2d Stage.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

public class i extends Stage {
	public i(Viewport viewport) { super(viewport); }
	public void b(Actor actor) { addActor(actor); }
	public void a(float delta) { act(delta); }
	public void a() { draw(); }
}
