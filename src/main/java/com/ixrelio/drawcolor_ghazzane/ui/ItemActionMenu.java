/*
 * Pop-up for one saved drawing: a dimmed full-screen overlay under a centred square card that
 * holds a thumbnail, a divider and a row of edit, share and optional delete buttons. Callers pass
 * the drawing in with setData and then call showMenu. The package's click listeners read fileName,
 * size, the textures and game straight from this object. Visibility is carried by the group's
 * alpha and touchability, and MenuScreen.itemMenuOpen is set true by showMenu and false by
 * hideMenu and reset.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.screens.MenuScreen;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;
import com.ixrelio.drawcolor_ghazzane.ui2.UiAssets;

public class ItemActionMenu extends Group {

   /**
    * Package-private so the listeners in this package can act on the current drawing. Only setData
    * assigns it.
    */
   String fileName;
   /**
    * EditClickListener passes this value to editorScreen.startLevel.
    */
   int size;
   DrawColorGame game;

   /**
    * Shown by the thumbnail, and passed to openPage by ShareClickListener2.
    */
   Texture greyTexture, paintTexture;
    private Table buttonTable = new Table();
    private ShadedImage thumbnail;
    private ImageButton editButton, shareButton, deleteButton;
    private Image dimOverlay = new Image(UiAssets.whitePatch);
    private Skin skin;
    /**
     * Placed in the card's last row once. populateButtons refills it on each showMenu.
     */
    final Table buttonRow = new Table();
    float buttonSize;
    /**
     * DismissInputListener recomputes the card bounds from this value, so both must stay in step.
     */
    float margin;


    public ItemActionMenu(DrawColorGame game) {
        this.game = game;
        this.skin = DrawColorGame.skin;
        // Only alpha is zeroed, so the tint is kept. With touch also disabled, the menu stays
        // invisible and inert until showMenu.
        setColor(getColor().r, getColor().g, getColor().b, 0.0f);
        setTouchable(Touchable.disabled);
        buildUi();
    }

    public void setData(String fileName, int size, Texture greyTexture, Texture paintTexture) {
       this.fileName = fileName;
       this.size = size;
       this.greyTexture = greyTexture;
       this.paintTexture = paintTexture;
       thumbnail.setTextures(greyTexture, paintTexture, true);
    }

    private void buildUi() {
       Table thumbnailTable = new Table();
       // Shrinks the card as uiScale drops below 1. For example, uiScale 0.8 and screenWidth 480
       // give 150 * 0.2 * 1 = 30; uiScale 1 gives 0.
       margin = 150 * (1 - Dimens.uiScale) * Dimens.screenWidth/480;
       float offset = 30f * Dimens.widthScale;
       // Each button is 16% of the card side. For example, with width 480 and margin 30: (412.8 -
       // 30) * 0.16 = 61.25.
       buttonSize = (Dimens.screenWidth * 0.86f - margin) * 0.16f;
       thumbnail = new ShadedImage(UiAssets.whitePatch);
       thumbnail.setOffset(offset);

       thumbnailTable.add(thumbnail).size(Dimens.screenWidth * 0.6f - margin, Dimens.screenWidth * 0.6f - margin);

       buttonRow.padRight(UiAssets.galleryImagePatch.getPadBottom() * 0.4f);

       buttonRow.defaults().space(6 * Dimens.widthScale);
        editButton = new ImageButton(skin, "button_edit_Style");
        editButton.getImageCell().expand().fill();
        editButton.addListener(new EditClickListener(this));

        shareButton = new ImageButton(skin, "button_small_share_Style");
        shareButton.addListener(new ShareClickListener2(this));
        shareButton.getImageCell().expand().fill();

        deleteButton = new ImageButton(skin, "button_delete_Style");
        deleteButton.addListener(new DeleteClickListener(this));
        deleteButton.getImageCell().expand().fill();

        buttonTable.setBackground(new NinePatchDrawable(UiAssets.galleryImagePatch));
        buttonTable.setColor(1f,1f,1f,1);
        buttonTable.setSize(Dimens.screenWidth * 0.86f - margin, Dimens.screenWidth * 0.86f - margin);
        // Both axes subtract screenWidth * 0.43 because the card is square. For example, 480x800
        // with margin 30 places it at (48.6, 208.6).
        buttonTable.setPosition(Dimens.screenWidth / 2f - Dimens.screenWidth * 0.43f + margin / 2,
                Dimens.screenHeight / 2f - Dimens.screenWidth * 0.43f + margin / 2);

        // Every side's padding is scaled from the nine-patch's bottom pad, each by its own factor.
        buttonTable.padBottom(UiAssets.galleryImagePatch.getPadBottom() * 0.62f);
        buttonTable.padLeft(UiAssets.galleryImagePatch.getPadBottom() * 0.37f);
        buttonTable.padRight(UiAssets.galleryImagePatch.getPadBottom() * 0.57f);
        buttonTable.padTop(UiAssets.galleryImagePatch.getPadBottom() * 0.28f);

        // The thumbnail row takes 75% of the card side. The divider and button row share the rest.
        buttonTable.add(thumbnailTable).expandX().height((Dimens.screenWidth * 0.86f - margin) * 0.75f).top();
        buttonTable.row();
        Image divider = new Image(UiAssets.gameLinePatch);
        buttonTable.add(divider).size(0.8f * Dimens.screenWidth - margin, 4f * Dimens.heightScale).fill();
        buttonTable.row();
        buttonTable.add(buttonRow).expand().right();

        dimOverlay.setSize(Dimens.screenWidth, Dimens.screenHeight);
        dimOverlay.setColor(0f, 0f, 0f, 0.5f);
        // The overlay's listener hides the menu for touches outside the card bounds.
        dimOverlay.addListener(new DismissInputListener(this));

        // The overlay is added first so the card draws above the dimmed backdrop.
        addActor(dimOverlay);
        addActor(buttonTable);
    }


   /**
    * Clearing first keeps repeated calls from stacking buttons. Edit and share are always added,
    * and delete is appended last only when requested.
    */
   public void populateButtons(boolean delete) {
       buttonRow.clear();
     if(delete) {
        buttonRow.add(editButton).size(buttonSize, buttonSize);
        buttonRow.add(shareButton).size(buttonSize, buttonSize);
        buttonRow.add(deleteButton).size(buttonSize, buttonSize);
     } else {
        buttonRow.add(editButton).size(buttonSize, buttonSize);
        buttonRow.add(shareButton).size(buttonSize, buttonSize);
     }
   }

    public void showMenu(boolean showDelete) {
      populateButtons(showDelete);
        // Snaps alpha to 0 and then fades it to 1 over 0.25 s.
        addAction(
                Actions.sequence(
                        Actions.alpha(0f),
                        Actions.sequence(
                                Actions.alpha(1f, 0.25f))
                )
        );
        // Touch is enabled at once, before the fade-in finishes.
        setTouchable(Touchable.enabled);
        MenuScreen.itemMenuOpen = true;
    }

    public void hideMenu() {
        addAction(
                Actions.sequence(
                        Actions.alpha(1f),
                        Actions.sequence(
                                Actions.alpha(0f, 0.25f))
                )
        );
        // Touch is cut immediately while the 0.25 s fade-out still runs, so the fading menu
        // ignores taps.
        setTouchable(Touchable.disabled);
        MenuScreen.itemMenuOpen = false;
    }

    /**
     * Instant form of hideMenu: no action is queued, and alpha drops straight to 0.
     */
    final  void reset(){
        setColor(getColor().r, getColor().g, getColor().b, 0.0f);
        setTouchable(Touchable.disabled);
        MenuScreen.itemMenuOpen = false;
    }
}
