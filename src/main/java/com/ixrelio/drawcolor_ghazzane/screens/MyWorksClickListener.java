package com.ixrelio.drawcolor_ghazzane.screens;

/**
 * Calls super first, then opens itemListPanel through onMyWorks.
 */
class MyWorksClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
	final MenuScreen menu;

	MyWorksClickListener(MenuScreen _menu) {
		menu = _menu;
	}

	@Override
	public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		menu.onMyWorks();
	}
}
