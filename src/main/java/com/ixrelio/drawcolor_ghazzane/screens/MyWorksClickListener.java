package com.ixrelio.drawcolor_ghazzane.screens;

/**
 * Calls super first, then opens menuSettings through onMyWorks.
 */
class MyWorksClickListener extends com.badlogic.gdx.f.a.c.f {
	final MenuScreen menu;

	MyWorksClickListener(MenuScreen _menu) {
		menu = _menu;
	}

	@Override
	public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.b(event, x, y);
		menu.onMyWorks();
	}
}
