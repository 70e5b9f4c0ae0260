// Alias in stubs/: the short engine name for libGDX's scene2d Actor (b_2, as package f.a.b takes the name b).
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class b_2 extends Actor {
}
