/*
 * Click handler for the Instagram-styled button: it syncs PaintCanvas.blendMode with the mode
 * switch, asks the editor screen for the action that matches the panel's current label, and hands
 * that result to the game's static resolver.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.drawing.PaintCanvas;

class ShareListener extends ClickListener {
    final OptionsPanel panel;
    final ImageButton checkBox;

    ShareListener(OptionsPanel panel, ImageButton checkBox) {
        this.panel = panel;
        this.checkBox = checkBox;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        PaintCanvas.blendMode = checkBox.isChecked();
        DrawColorGame.resolver.resolve(panel.game.editorScreen.findAction(panel.label));
    }
}
