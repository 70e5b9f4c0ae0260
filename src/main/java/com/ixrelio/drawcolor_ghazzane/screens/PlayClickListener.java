package com.ixrelio.drawcolor_ghazzane.screens;

/**
 * Calls super first, then opens the menuActions panel.
 */
class PlayClickListener extends com.badlogic.gdx.f.a.c.f {
	final MenuScreen menu;

	PlayClickListener(MenuScreen _menu) {
		menu = _menu;

	}

	@Override
	public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.b(event, x, y);
		menu.menuActions.show();
		
	}
}
