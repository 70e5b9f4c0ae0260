package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;

/**
 * ButtonGroup whose buttons are cast to T when checked by index.
 */
public class CheckGroup<T extends Button> extends ButtonGroup {
	public CheckGroup() {
		super();
	}
	
	@SuppressWarnings("unchecked")
	public void check(int index) {
		// Because of erasure, the cast to T is not checked at runtime.
		T toCheck = ((T) getButtons().get(index));
		toCheck.setChecked(true);
	}
}
