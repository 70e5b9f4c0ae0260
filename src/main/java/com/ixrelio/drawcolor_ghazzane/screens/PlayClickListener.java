/*
 * Connects the left button of MenuScreen's top bar to its side menu, reached through the screen
 * kept at construction.
 */
package com.ixrelio.drawcolor_ghazzane.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Calls super first, then opens the sideMenu panel.
 */
class PlayClickListener extends ClickListener {
	final MenuScreen menu;

	PlayClickListener(MenuScreen _menu) {
		menu = _menu;

	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		menu.sideMenu.show();
		
	}
}
