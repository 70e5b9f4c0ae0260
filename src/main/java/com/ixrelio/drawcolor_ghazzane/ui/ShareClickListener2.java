/*
 * On click, opens the share page for the menu's drawing, its file name and both textures, then
 * hides the menu.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShareClickListener2 extends ClickListener {
    final ItemActionMenu menu;
    ShareClickListener2(ItemActionMenu menu) { this.menu = menu; }
    @Override public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        menu.game.menuScreen.openPage(menu.fileName, menu.greyTexture, menu.paintTexture);
        menu.hideMenu();
    }
}
