package com.ixrelio.drawcolor_ghazzane.screens;

import com.badlogic.gdx.Screen;

/**
 * A libGDX Screen whose show, hide and render the screens override as a(), b() and a(float).
 */
public abstract class BaseScreen implements Screen {

	public void a() {
	}

	public void b() {
	}

	public void a(float delta) {
	}

	@Override
	public void show() {
		a();
	}

	@Override
	public void hide() {
		b();
	}

	@Override
	public void render(float delta) {
		a(delta);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
