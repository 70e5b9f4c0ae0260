/*
 * Forwards a click on the side menu's share button to DrawColorGame.platform.shareApp().
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;

class ShareClickListener extends ClickListener {
    final SideMenu menu;

    ShareClickListener(SideMenu menu) {
        super();
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The side menu is not hidden here and stays open.
        DrawColorGame.platform.shareApp();
    }
}
