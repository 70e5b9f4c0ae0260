// Alias in stubs/: an engine class named only by the unused ui2/Listener; nothing calls it.
package com.badlogic.gdx.graphics;

public class m {
}
