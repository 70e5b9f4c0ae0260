/*
 * Scroll pane that stores the touch-down point and a per-gesture dragging flag for its
 * DragListener.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public class DragSlider extends ScrollPane {
	/**
	 * Set on touch-down; the distance helpers return the absolute travel from this point.
	 */
	float lastX, lastY;
	
	boolean dragging;
	
	public DragSlider(Actor content, SnapScrollPane panel) {
		super(content);
		this.addListener(new DragListener(this, panel));
	}
	
	final float horizontalDistance(float newX) {
		return Math.abs(lastX - newX);
	}
	
	final float verticalDistance(float newY) {
		return Math.abs(lastY - newY);
	}
}
