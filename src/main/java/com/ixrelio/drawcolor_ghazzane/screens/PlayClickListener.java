package com.ixrelio.drawcolor_ghazzane.screens;

/**
 * Calls super first, then opens the sideMenu panel.
 */
class PlayClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
	final MenuScreen menu;

	PlayClickListener(MenuScreen _menu) {
		menu = _menu;

	}

	@Override
	public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		menu.sideMenu.show();
		
	}
}
