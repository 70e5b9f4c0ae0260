/*
 * Click handler for the panel's back button: after the base ClickListener handling, it slides the
 * options panel away through hide.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackListener extends ClickListener {
    final OptionsPanel panel;

    BackListener(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.hide();
    }
}
