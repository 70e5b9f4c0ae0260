/*
 * Closes a SavePopup when the full-screen dimmer is touched outside the dialog, rebuilding the
 * dialog's bounds from the screen size and the margin SavePopup passes in.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;

class OutsideTouchListener extends InputListener {

    final SavePopup popup;
    final float margin;

    OutsideTouchListener(SavePopup popup, float margin) {
        super();
        this.popup = popup;
        this.margin = margin;
    }

    @Override
    public boolean touchDown(InputEvent event, float touchX, float touchY, int pointer, int button) {
        // Bounds of the dialog; a touch outside them closes the popup.
        float minX = Dimens.screenWidth / 2f - 0.43f * Dimens.screenWidth + margin / 2f;
        // This is the same square as SavePopup's dialog: at width 480, height 800 and margin 30, x
        // spans 48.6 to 431.4 and y spans 208.6 to 591.4.
        float maxX = 0.86f * Dimens.screenWidth + minX - margin;
        float minY = Dimens.screenHeight / 2f - 0.43f * Dimens.screenWidth + margin / 2f;
        float maxY = 0.86f * Dimens.screenWidth + minY - margin;
        if (touchX < minX || touchX > maxX || touchY < minY || touchY > maxY) {
            this.popup.hide();
        }

        // Always true, so each touchDown that reaches the dimmer is handled there.
        return true;
    }
}
