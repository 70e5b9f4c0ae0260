/*
 * Handles a click on an options check box: copies its checked state into the static
 * PaintCanvas.blendMode, then loads the image named by the owner panel's label through the editor
 * screen and hands it to the platform's showImage.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.drawing.PaintCanvas;

class OptionToggleListener extends ClickListener {
    final OptionsPanel owner;
    final ImageButton checkBox;

    OptionToggleListener(OptionsPanel owner, ImageButton checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        PaintCanvas.blendMode = this.checkBox.isChecked();
        DrawColorGame.platform.showImage(this.owner.game.editorScreen.loadImage(this.owner.label));
    }
}
