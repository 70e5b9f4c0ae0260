/*
 * Desktop entry point: opens a fixed-size LWJGL3 window and runs DrawColorGame with the desktop
 * services.
 */
package com.ixrelio.drawcolor_ghazzane;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/** Starts the game in a 480x800 desktop window, with the desktop stand-in for the phone's services. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Draw Color");
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		// One object serves as both Platform and ActionResolver, so it is passed twice.
		DesktopServices services = new DesktopServices();
		new Lwjgl3Application(new DrawColorGame(services, services), config);
	}
}
