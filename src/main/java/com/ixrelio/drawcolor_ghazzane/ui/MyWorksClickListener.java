package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Closes the side menu, then opens the works view on the gallery screen.
 */
class MyWorksClickListener extends ClickListener {
    final SideMenu menu;

    MyWorksClickListener(SideMenu menu) {
        super();
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The menu is hidden before the gallery screen acts.
        this.menu.hide();
        this.menu.game.menuScreen.onMyWorks();
    }
}
