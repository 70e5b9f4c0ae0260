// Alias in stubs/: the short engine name for libGDX's InputProcessor; the real callbacks hand on to the short ones.
package com.badlogic.gdx;

public interface l extends InputProcessor {
	boolean a(int keycode);
	boolean b(int keycode);
	boolean a(char character);
	boolean a(int screenX, int screenY, int pointer, int button);
	boolean b(int screenX, int screenY, int pointer, int button);
	boolean a(int screenX, int screenY, int pointer);
	boolean a(int screenX, int screenY);
	boolean c(int amount);

	default boolean keyDown(int keycode) { return a(keycode); }
	default boolean keyUp(int keycode) { return b(keycode); }
	default boolean keyTyped(char character) { return a(character); }
	default boolean touchDown(int screenX, int screenY, int pointer, int button) { return a(screenX, screenY, pointer, button); }
	default boolean touchUp(int screenX, int screenY, int pointer, int button) { return b(screenX, screenY, pointer, button); }
	default boolean touchCancelled(int screenX, int screenY, int pointer, int button) { return b(screenX, screenY, pointer, button); }
	default boolean touchDragged(int screenX, int screenY, int pointer) { return a(screenX, screenY, pointer); }
	default boolean mouseMoved(int screenX, int screenY) { return a(screenX, screenY); }
	default boolean scrolled(float amountX, float amountY) { return c((int) amountY); }
}
