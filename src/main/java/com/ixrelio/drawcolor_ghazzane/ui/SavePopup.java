/*
 * Shows a modal save dialog: a half-transparent black dimmer covers the screen, and a centered
 * square table above it holds a title and a save-photo button. The group starts transparent and
 * untouchable; show() fades it in and enables touch. hide() fades it out and reset() drops alpha
 * to 0 with a zero-length fade, and both disable touch. SaveClickListener reads photoName only at
 * click time, so calling setPhotoName before a click changes which image gets saved. Touches on
 * the dimmer outside the dialog bounds call hide() through OutsideTouchListener.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;
import com.ixrelio.drawcolor_ghazzane.ui2.UiAssets;

public class SavePopup extends Group {
    private Table dialogTable;
    DrawColorGame game;
    private Image dimmer;
    private Skin skin;
    String photoName;

    public SavePopup(final DrawColorGame game, String photoName) {
        this.dialogTable = new Table();
        this.dimmer = new Image(UiAssets.instance.whitePatch);
        this.skin = DrawColorGame.skin;
        this.game = game;
        this.photoName = photoName;
        setColor(getColor().r, getColor().g, getColor().b, 0);
        setTouchable(Touchable.disabled);
        buildUi();
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    private void buildUi() {
        Table buttonsTable = new Table();
        // Margin that shrinks the dialog as uiScale falls below 1. With uiScale 0.8 and a width of
        // 480, it is 0.2 * 150 = 30; with uiScale 1 it is 0.
        float margin = (1 - Dimens.uiScale) * 150 * Dimens.screenWidth / 480f;
        ImageButton save = new ImageButton(skin, "button_save_photo_Style");
        save.addListener(new SaveClickListener(this));
        save.getImageCell().expand().fill();
        // Height is 0.095 of screen height and the width keeps the button's aspect ratio, so a 200
        // by 100 button at a height of 800 becomes 152 by 76.
        buttonsTable.add(save).size(save.getWidth() * Dimens.screenHeight * 0.095f / save.getHeight(), Dimens.screenHeight * 0.095f).expand();
        buttonsTable.row();
        buttonsTable.top().right();

        dialogTable.setBackground(new NinePatchDrawable(UiAssets.instance.galleryImagePatch));
        dialogTable.setColor(1, 1, 1, 1);

        // Side = 0.86 * width - margin, for example 412.8 - 30 = 382.8 at a width of 480.
        dialogTable.setSize((0.86f * Dimens.screenWidth - margin), (0.86f * Dimens.screenWidth - margin));
        // Centers the square: x is width/2 minus half the side, for example 240 - 191.4 = 48.6 at
        // width 480 with margin 30. Y also subtracts half of the width-based side because the
        // dialog is square.
        dialogTable.setPosition(Dimens.screenWidth / 2f - 0.43f * Dimens.screenWidth + margin / 2f, Dimens.screenHeight / 2f - 0.43f * Dimens.screenWidth + margin / 2f);


        ShadedImage title = new ShadedImage(UiAssets.instance.titleSave);
        title.setOffset(0);
        Table titleRow = new Table();
        titleRow.add(title).expand();
        // The title row takes a fifth of the side, 76.56 for a 382.8 side.
        dialogTable.add(titleRow).height((0.86f * Dimens.screenWidth - margin) * 0.2f);


        dialogTable.row();
        dialogTable.add(buttonsTable).expand();

        dialogTable.row();


        dimmer.setSize(Dimens.screenWidth, Dimens.screenHeight);
        dimmer.setColor(0, 0, 0, 0.5f);
        // Passes the same margin, so the listener can rebuild the dialog bounds.
        dimmer.addListener(new OutsideTouchListener(this, margin));

        // The dimmer goes in first so the dialog draws and hit-tests above it.
        addActor(dimmer);
        addActor(dialogTable);
    }

    public void show() {
        addAction(Actions.sequence(
                Actions.alpha(0.5f),
                Actions.sequence(Actions.alpha(1, 0.25f))
        ));
        setTouchable(Touchable.enabled);
    }

    /**
     * Package-private; SaveClickListener and OutsideTouchListener call it.
     */
    final void hide() {
        addAction(Actions.sequence(
                Actions.alpha(0.5f),
                Actions.sequence(Actions.alpha(0, 0.25f))
        ));
        setTouchable(Touchable.disabled);
    }

    public void reset() {
        addAction(Actions.sequence(
                Actions.alpha(0.5f),
                Actions.sequence(Actions.alpha(0, 0))
        ));
        setTouchable(Touchable.disabled);
    }


}
