/*
 * Forwards a click on the side menu's rate button to DrawColorGame.platform.rateApp().
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;

class RateClickListener extends ClickListener {
    final SideMenu menu;

    RateClickListener(SideMenu menu) {
        super();
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Unlike the my-works listener, it leaves the side menu open.
        DrawColorGame.platform.rateApp();
    }
}
