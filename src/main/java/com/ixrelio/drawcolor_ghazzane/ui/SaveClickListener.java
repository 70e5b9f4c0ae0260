/*
 * Handles the save button of a SavePopup.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;

class SaveClickListener extends ClickListener {

    final SavePopup popup;

    SaveClickListener(SavePopup popup) {
        super();
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // Loads the image named by popup.photoName and passes it with that name to savePhoto; the
        // popup hides only on true, so a failed save leaves it open.
        if (DrawColorGame.platform.savePhoto(popup.game.editorScreen.loadImage(popup.photoName), popup.photoName)) {
            popup.hide();
        }


    }
}
