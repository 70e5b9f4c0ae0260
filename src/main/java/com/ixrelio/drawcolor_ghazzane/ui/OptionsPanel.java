/*
 * A full-screen Group that slides in from the right to preview a picture with save and share
 * controls, pushing the main and side panels off to the left while it is shown. init must run
 * before show or hide, because it supplies the panels and the save popup that they use. show
 * records in sideOpen which panels it moved, and hide reads that flag, plus the side panel's
 * position, to bring the same panels back. The listeners reach into its package-private fields.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.screens.EditorScreen;
import com.ixrelio.drawcolor_ghazzane.screens.MenuScreen;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;
import com.ixrelio.drawcolor_ghazzane.ui2.UiAssets;

public class OptionsPanel extends Group {

    private Skin skin;
    private Table mainPanel;
    /**
     * Package-private because CheckBoxListener flips its flat flag; after buildUi it holds the
     * preview image, not the bar title.
     */
    ShadedImage toggleImage;
    private ShadedImage titleImage;
    private Actor sidePanel;
    /**
     * True when show found both panels at x = 0 and moved both; hide then brings both back.
     */
    private boolean sideOpen;
    SavePopup savePopup;
    /**
     * Read by ShareListener on each click, so setLabel changes what later shares look up.
     */
    String label;
    DrawColorGame game;

    public OptionsPanel(DrawColorGame game) {
        this.game = game;

    }

    /**
     * Starting at x = Dimens.screenWidth keeps the group just past the right edge, and touch stays
     * off while it is hidden. The popup must exist before buildUi, which adds it as the topmost
     * child.
     */
    public void init(Table base, Actor side, DrawColorGame game, String label) {
        skin = DrawColorGame.skin;
        mainPanel = base;
        sidePanel = side;
        this.label = label;
        savePopup = new SavePopup(game, label);
        setPosition(Dimens.screenWidth, 0);
        buildUi();
        setTouchable(Touchable.disabled);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private void buildUi() {

        Table bar = new Table();

        ImageButton back = new ImageButton(skin, "button_menu_back_Style");
        back.getImageCell().expand().fill();
        back.addListener(new BackListener(this));

        bar.add(back).size(Dimens.screenHeight * 0.095f).left();


        toggleImage = new ShadedImage(UiAssets.instance.titleSaveAndShare);
        toggleImage.setSize(toggleImage.getWidth() * Dimens.widthScale, Dimens.screenHeight * 0.095f);

        bar.add(toggleImage).expandX().left().padLeft(15f * Dimens.widthScale);
        bar.setBackground(new NinePatchDrawable(UiAssets.instance.whitePatch));










        Table canvas = new Table();

        float margin = 0 * Dimens.widthScale;

        // the field is reused for the preview image; the title image above stays in the bar
        toggleImage = new ShadedImage(UiAssets.instance.whitePatch);
        toggleImage.setOffset(margin);
        // Square preview cell 0.65 screen widths on a side, for example 312 by 312 on a screen 480
        // wide.
        canvas.add(toggleImage).expand().size(Dimens.screenWidth * 0.650f, Dimens.screenWidth * 0.650f);

        Table modePanel = new Table();

        titleImage = new ShadedImage(UiAssets.instance.titleBackground);
        titleImage.setSize(titleImage.getWidth() * Dimens.widthScale, Dimens.screenHeight * 0.095f);

        modePanel.add(titleImage).expandX().center();

        ImageButton switchButton = new ImageButton(skin, "checkbox_background_Style");
        switchButton.getImageCell().expand().fill();
        // Starts checked, so the first save or share sets PaintCanvas.blendMode to true unless the
        // switch was toggled first.
        switchButton.setChecked(true);
        switchButton.addListener(new CheckBoxListener(this, switchButton));

        modePanel.add(switchButton).size(Dimens.screenHeight * 0.095f).left();




        Table optionsPanel = new Table();


        // Spacing scales with width against a baseline of 480: a screen 960 wide gets 50 between
        // buttons.
        optionsPanel.defaults().space((25f * Dimens.screenWidth) / 480f);

        ImageButton save = new ImageButton(skin, "button_save_Style");
        save.getImageCell().expand().fill();

        save.addListener(new SaveListener(this, switchButton));

        optionsPanel.add(save).size(Dimens.screenHeight * 0.13f).left();


        ImageButton instagram = new ImageButton(skin, "button_instagram_Style");
        instagram.getImageCell().expand().fill();

       instagram.addListener(new ShareListener(this, switchButton));

        optionsPanel.add(instagram).size(Dimens.screenHeight * 0.13f).left();

        ImageButton share = new ImageButton(skin, "button_share_Style");
        share.getImageCell().expand().fill();

        share.addListener(new OptionToggleListener(this, switchButton));

        optionsPanel.add(share).size(Dimens.screenHeight * 0.13f).left();

        optionsPanel.top();


        Image background = new Image(UiAssets.instance.whitePatch);
        background.setSize(Dimens.screenWidth, Dimens.screenHeight);
        background.setColor(1, 1, 1, 1f);

        Table content = new Table();

        content.add(bar).expand().size(Dimens.screenWidth, Dimens.screenHeight * .105f).top();
        content.row();
        content.add(canvas).expand();
        content.row();
        content.add(modePanel).expand().size(Dimens.screenWidth / 2f, Dimens.screenHeight * 0.105f).top();
        content.row();
        content.add(optionsPanel).expand().size(Dimens.screenWidth, 260f * Dimens.heightScale).bottom();

        content.setSize(Dimens.screenWidth, Dimens.screenHeight);

        // Add order sets draw order: the white background at the bottom, the layout above it, and
        // the save popup over both.
        addActor(background);
        addActor(content);
        addActor(savePopup);

    }

    /**
     * Loads the name and both textures, slides the group in over half a second, then picks one of
     * three cases from where the panels sit now.
     */
    public void show(String name, Texture greyTexture, Texture paintTexture) {
        savePopup.setPhotoName(name);
        savePopup.reset();
        toggleImage.setTextures(greyTexture, paintTexture, false);
        addAction(Actions.moveTo(0, 0, .5f, Interpolation.pow5));
        setTouchable(Touchable.enabled);
        // Main panel visible and side panel parked right of the screen: only main slides out, and
        // sideOpen is cleared.
        if(mainPanel.getX() == 0 && sidePanel.getX() > 0) {
            sideOpen = false;
            mainPanel.addAction(Actions.moveTo(-Dimens.screenWidth, 0, .5f, Interpolation.pow5));
            MenuScreen.saveShareOpen = true;
        } else if(mainPanel.getX() == 0 && sidePanel.getX() == 0) {
            sideOpen = true;
            mainPanel.addAction(Actions.moveTo(-Dimens.screenWidth, 0, .5f, Interpolation.pow5));
            sidePanel.addAction(Actions.moveTo(-Dimens.screenWidth, 0, .5f, Interpolation.pow5));
            EditorScreen.animating = true;
        } else {
            sidePanel.addAction(Actions.moveTo(-Dimens.screenWidth, 0, .5f, Interpolation.pow5));
            MenuScreen.saveShareOpen = true;
        }
    }

    /**
     * Slides back to x = screenWidth with touch off. If show moved only main, side still sits at a
     * positive x and sideOpen is false, so the last branch returns main.
     */
    public void hide() {
        addAction(Actions.moveTo(Dimens.screenWidth, 0, .5f, Interpolation.pow5));
        setTouchable(Touchable.disabled);
        // Side panel off to the left with sideOpen false matches the third case in show, so only
        // the side panel returns.
        if(sidePanel.getX() < 0 && !sideOpen) {
            sidePanel.addAction(Actions.moveTo(0, 0, .5f, Interpolation.pow5));
            MenuScreen.saveShareOpen = false;
        } else if(sideOpen){
            sidePanel.addAction(Actions.moveTo(0, 0, .5f, Interpolation.pow5));
            mainPanel.addAction(Actions.moveTo(0, 0, .5f, Interpolation.pow5));
            EditorScreen.animating = true;
            EditorScreen.exportReady = false;
        } else {
            mainPanel.addAction(Actions.moveTo(0, 0, .5f, Interpolation.pow5));
            MenuScreen.saveShareOpen = false;
        }
    }
}
