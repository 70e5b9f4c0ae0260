/*
 * Click handler for the blend-mode switch: copies the switch's checked state into the static
 * PaintCanvas.blendMode and flips the flat flag on the panel's preview image.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixrelio.drawcolor_ghazzane.drawing.PaintCanvas;

class CheckBoxListener extends ClickListener {
    final OptionsPanel panel;
    final ImageButton checkBox;

    CheckBoxListener(OptionsPanel panel, ImageButton checkBox) {
        this.panel = panel;
        this.checkBox = checkBox;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The Button's own listener was added first and toggles the checked state first, so
        // isChecked already holds the new value here.
        PaintCanvas.blendMode = checkBox.isChecked();
        panel.toggleImage.setFlat(!panel.toggleImage.isFlat());

    }
}
