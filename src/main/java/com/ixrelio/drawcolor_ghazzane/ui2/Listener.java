/*
 * Callbacks a UI component raises for sharing, saving, closing, focus changes, and selecting,
 * showing or hiding an item.
 */
package com.ixrelio.drawcolor_ghazzane.ui2;

import com.badlogic.gdx.graphics.m;

public interface Listener {
	public void onShare();
	public void onSave();
	public void onFocusChanged(boolean hasFocus);
	public void onClose();
	public boolean onSelect(m toggled, String name);
	public void onShow(m toggled);
	public void onHide(m toggled);
}
