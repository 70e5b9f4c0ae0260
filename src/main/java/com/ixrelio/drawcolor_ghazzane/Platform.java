/*
 * Host services the game reaches through DrawColorGame.platform; the launcher and the test harness
 * each pass one object as both this and ActionResolver.
 */
package com.ixrelio.drawcolor_ghazzane;

import com.badlogic.gdx.graphics.Pixmap;

/**
 * The phone's services the game calls: share sheet, store page and photo gallery.
 */
public interface Platform {
	void showImage(Pixmap image);

	void rateApp();

	void shareApp();

	/** Returns whether the picture was saved. */
	boolean savePhoto(Pixmap image, String name);
}
