/*
 * Scrolls the menu's paging scroller to the page tied to one category button whenever that button
 * is clicked, after ClickListener's own click handling in super has run.
 */
package com.ixrelio.drawcolor_ghazzane.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CategoryClickListener extends ClickListener {
	final MenuScreen screen;
	final ScrollPane page;

	CategoryClickListener(MenuScreen _screen, ScrollPane _page) {
		screen = _screen;
		page = _page;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.flingScroller.scrollToActor(page);
	}
}
