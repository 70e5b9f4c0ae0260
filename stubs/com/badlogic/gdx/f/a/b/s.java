// Alias in stubs/: the short engine name for libGDX's scene2d Table.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class s extends Table {
}
