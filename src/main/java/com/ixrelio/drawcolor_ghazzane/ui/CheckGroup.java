/*
 * Adds to the scene2d button group a way to check a button by its index in the group's button
 * list, which must be in range.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;

/**
 * ButtonGroup that checks its buttons by index.
 */
public class CheckGroup<T extends Button> extends ButtonGroup<T> {
	public CheckGroup() {
		super();
	}
	
	public void check(int index) {
		getButtons().get(index).setChecked(true);
	}
}
