/*
 * Game root, built once per run. The constructor stores the host services in static fields that
 * other classes read. create then loads the UI assets, builds the shared gallery panels and both
 * main screens, and shows the splash.
 */
package com.ixrelio.drawcolor_ghazzane;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.ixrelio.drawcolor_ghazzane.screens.EditorScreen;
import com.ixrelio.drawcolor_ghazzane.screens.MenuScreen;
import com.ixrelio.drawcolor_ghazzane.screens.SplashScreen;
import com.ixrelio.drawcolor_ghazzane.ui.ItemActionMenu;
import com.ixrelio.drawcolor_ghazzane.ui.ItemListPanel;
import com.ixrelio.drawcolor_ghazzane.ui.OptionsPanel;
import com.ixrelio.drawcolor_ghazzane.ui2.UiAssets;

/**
 * Loads the assets, builds the gallery's parts and the colouring screen, and starts on the splash.
 */
public class DrawColorGame extends Game {
	/**
	 * Copied from UiAssets after loading, so it is null until create runs.
	 */
	public static Skin skin;
	public static Platform platform;
	public static ActionResolver resolver;
	public static boolean ready;

	public EditorScreen editorScreen;
	public MenuScreen menuScreen;
	public ItemActionMenu itemActionMenu;
	public OptionsPanel optionsPanel;
	public ItemListPanel itemListPanel;

	public DrawColorGame(Platform platform, ActionResolver resolver) {
		DrawColorGame.platform = platform;
		DrawColorGame.resolver = resolver;
	}

	@Override
	public void create() {
		initInput();
		// Loading has to finish before skin is read and before any panel or screen below is built
		// with it.
		UiAssets.instance.loadAssets(new AssetManager());
		skin = UiAssets.skin;
		// The panels and screens are built once here and reused; EditorScreen rebuilds only its
		// level contents, in startLevel.
		itemActionMenu = new ItemActionMenu(this);
		optionsPanel = new OptionsPanel(this);
		itemListPanel = new ItemListPanel();
		editorScreen = new EditorScreen(this);
		menuScreen = new MenuScreen(this);
		setScreen(new SplashScreen(this));
	}

	/** Catches the back key, so the screens' key handlers get it instead of the system. */
	public void initInput() {
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}
}
