package com.ixrelio.drawcolor_ghazzane.screens;

/**
 * The stored pane is the page for one category, and the pager scrolls to it.
 */
class CategoryClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
	final MenuScreen screen;
	final com.badlogic.gdx.scenes.scene2d.ui.ScrollPane button;

	CategoryClickListener(MenuScreen _screen, com.badlogic.gdx.scenes.scene2d.ui.ScrollPane _button) {
		screen = _screen;
		button = _button;
	}

	@Override
	public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.flingScroller.scrollToActor(button);
	}
}
