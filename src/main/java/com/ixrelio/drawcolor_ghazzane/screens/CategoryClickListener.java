package com.ixrelio.drawcolor_ghazzane.screens;

/**
 * The stored pane is the page for one category, and the pager scrolls to it.
 */
class CategoryClickListener extends com.badlogic.gdx.f.a.c.f {
	final MenuScreen screen;
	final com.badlogic.gdx.f.a.b.h button;

	CategoryClickListener(MenuScreen _screen, com.badlogic.gdx.f.a.b.h _button) {
		screen = _screen;
		button = _button;
	}

	@Override
	public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.b(event, x, y);
		screen.flingScroller.scrollToActor(button);
	}
}
