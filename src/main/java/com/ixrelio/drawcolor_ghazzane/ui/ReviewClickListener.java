/*
 * Forwards a click on the side menu's review button to the same platform.rateApp() call that the
 * rate button uses.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;

class ReviewClickListener extends ClickListener {
    final SideMenu menu;

    ReviewClickListener(SideMenu menu) {
        super();
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The side menu stays open.
        DrawColorGame.platform.rateApp();
    }
}
