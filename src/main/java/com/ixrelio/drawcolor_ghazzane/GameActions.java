/*
 * Forwards actions to the Platform stored by the DrawColorGame constructor.
 */
package com.ixrelio.drawcolor_ghazzane;

public class GameActions {
	/** About's Review us: opens the store page. */
	public static void rateApp() {
		DrawColorGame.platform.rateApp();
	}
}
