package com.ixrelio.drawcolor_ghazzane.screens;

import com.badlogic.gdx.ScreenAdapter;

/**
 * The base of the game's screens, which override show, hide and render.
 */
public abstract class BaseScreen extends ScreenAdapter {
}
