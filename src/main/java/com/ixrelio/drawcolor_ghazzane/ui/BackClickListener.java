/*
 * Hides the panel it was built with each time a click completes, after the base ClickListener has
 * processed the click.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener extends ClickListener {
    final ItemListPanel panel;

    BackClickListener(ItemListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.hide();
    }
}
