/*
 * Click handler for the save button: it pushes the mode switch's current state into the static
 * PaintCanvas.blendMode, then opens the panel's save popup.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixrelio.drawcolor_ghazzane.drawing.PaintCanvas;

class SaveListener extends ClickListener {
    final OptionsPanel panel;
    final ImageButton checkBox;

    SaveListener(OptionsPanel panel, ImageButton checkBox) {
        this.panel = panel;
        this.checkBox = checkBox;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Set before show, so blendMode already matches the switch when the popup appears.
        PaintCanvas.blendMode = checkBox.isChecked();
        panel.savePopup.show();
    }
}
