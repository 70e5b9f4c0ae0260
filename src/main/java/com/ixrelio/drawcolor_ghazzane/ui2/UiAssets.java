/*
 * Loads the UI texture atlases, a font and an encrypted JSON settings file through one shared
 * instance, then builds static button and label styles and registers them in a shared Skin.
 * loadAssets queues all three size tiers of both atlases and blocks until they load. It then sets
 * Dimens.uiScale from the screen's aspect ratio, picks a tier by screen width and updates
 * Dimens.widthScale. After that it fills the region fields, parses the settings and calls
 * buildStyles, which adds the same tier to the skin and needs the font already created. decrypt is
 * also used by ShaderFactory, and dispose releases the skin, the asset manager and the font.
 */
package com.ixrelio.drawcolor_ghazzane.ui2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class UiAssets {
	/**
	 * Shared instance created at class load that holds nothing until loadAssets runs; buildStyles
	 * reads its assetManager, so loadAssets must be called on this instance.
	 */
	public static UiAssets instance = new UiAssets();
	/**
	 * Atlas tier chosen by screen width in loadAssets; it is owned by the asset manager and freed
	 * when that manager is disposed.
	 */
	private TextureAtlas uiAtlas;
	private TextureAtlas uiAtlas2;
	/**
	 * Regions filled by loadAssets from uiAtlas, except categoryPanelGradient, which comes from
	 * uiAtlas2; each stays null before that, and also if the atlas has no region of that name.
	 */
	public TextureRegion logoIcon;
	public TextureRegion logoAppName;
	public TextureRegion titleAbout;
	public TextureRegion titleMain;
	public TextureRegion titleMyWorks;
	public TextureRegion titleThankYou;
	public TextureRegion titleSaveAndShare;
	public TextureRegion logoMenu;
	public TextureRegion titleBackground;
	public TextureRegion titleSave;
	public TextureRegion categoryPanelGradient;
	/**
	 * Unlike the regions above, the styles, font, patches and skin are static: buildStyles sets
	 * them, replacing any earlier values, and they stay null until loadAssets has run.
	 */
	public static ImageButton.ImageButtonStyle startStyle;
	public static ImageButton.ImageButtonStyle shareStyle;
	public static ImageButton.ImageButtonStyle rateStyle;
	public static ImageButton.ImageButtonStyle helpStyle;
	public static ImageButton.ImageButtonStyle viewAllStyle;
	public static ImageButton.ImageButtonStyle zoomInStyle;
	public static ImageButton.ImageButtonStyle zoomOutStyle;
	public static ImageButton.ImageButtonStyle eraserStyle;
	public static ImageButton.ImageButtonStyle brushStyle;
	public static ImageButton.ImageButtonStyle modeStyle;
	public static ImageButton.ImageButtonStyle menuStyle;
	public static ImageButton.ImageButtonStyle aboutStyle;
	public static ImageButton.ImageButtonStyle backStyle;
	public static ImageButton.ImageButtonStyle myWorksStyle;
	public static ImageButton.ImageButtonStyle feedbackStyle;
	public static ImageButton.ImageButtonStyle nextStyle;
	public static ImageButton.ImageButtonStyle galleryImageStyle;
	public static ImageButton.ImageButtonStyle editStyle;
	public static ImageButton.ImageButtonStyle smallShareStyle;
	public static ImageButton.ImageButtonStyle savePhotoStyle;
	public static ImageButton.ImageButtonStyle saveVideoStyle;
	public static ImageButton.ImageButtonStyle saveStyle;
	public static ImageButton.ImageButtonStyle checkboxStyle;
	public static ImageButton.ImageButtonStyle deleteStyle;
	public static ImageButton.ImageButtonStyle reviewStyle;
	public static ImageButton.ImageButtonStyle reviewUsStyle;
	public static ImageButton.ImageButtonStyle myWorksMiniStyle;
	public static ImageButton.ImageButtonStyle menuShareStyle;
	public static ImageButton.ImageButtonStyle instagramStyle;
	public static ImageButton.ImageButtonStyle menuBackStyle;
	public static ImageButton.ImageButtonStyle allCategoryStyle;
	public static ImageButton.ImageButtonStyle animalsCategoryStyle;
	public static ImageButton.ImageButtonStyle carsCategoryStyle;
	public static ImageButton.ImageButtonStyle fantasyCategoryStyle;
	public static ImageButton.ImageButtonStyle foodCategoryStyle;
	public static ImageButton.ImageButtonStyle natureCategoryStyle;
	public static ImageButton.ImageButtonStyle fashionCategoryStyle;
	public static ImageButton.ImageButtonStyle otherCategoryStyle;
	public static ImageButton.ImageButtonStyle peopleCategoryStyle;
	public static TextButton.TextButtonStyle skinStyle;
	public static Label.LabelStyle labelStyle;
	/**
	 * Built in loadAssets from its own mipmapped texture, which neither the asset manager nor the
	 * font owns; dispose frees that texture explicitly.
	 */
	public static BitmapFont font;
	public static NinePatch whitePatch;
	public static NinePatch grayLinePatch;
	public static NinePatch gameLinePatch;
	public static NinePatch galleryImagePatch;
	public static NinePatch galleryImagePressedPatch;
	
	/**
	 * Parsed content of the encrypted settings file, set near the end of loadAssets.
	 */
	public JsonValue settings;
	public static Skin skin;
	public AssetManager assetManager;
	/**
	 * Nine category keys; each has a style registered in the skin under "button_category_"
	 * followed by the name, so lookups built from these strings find a style.
	 */
	public String[] categoryNames = new String[] {"all", "animals", "cars", "fantasy", "food", "nature", "fashion", "people", "other"};

	/**
	 * Must run on the rendering thread once Gdx.graphics is available, because it creates a
	 * Texture and reads Dimens.
	 */
	public void loadAssets(AssetManager assetManager) {
		// Kept for buildStyles, which fetches the same atlases through instance.assetManager, and
		// for dispose.
		this.assetManager = assetManager;
		// Both atlas sets are queued for every size. The get lookups below must use exactly these
		// path strings.
		assetManager.load("ui/ui_1080.txt", TextureAtlas.class);
		assetManager.load("ui/ui_720.txt", TextureAtlas.class);
		assetManager.load("ui/ui_480.txt", TextureAtlas.class);
		assetManager.load("ui/ui2_1080.txt", TextureAtlas.class);
		assetManager.load("ui/ui2_720.txt", TextureAtlas.class);
		assetManager.load("ui/ui2_480.txt", TextureAtlas.class);
		// Blocks until all six atlases are loaded; the get calls below would throw for an atlas
		// still pending.
		assetManager.finishLoading();

		// shrink the UI on screens that are less elongated
		float ratio = Dimens.screenHeight / Dimens.screenWidth;
		// 1080x1920 gives a ratio of 1.78 and keeps 1; 1080x1620 gives 1.5 and sets 0.8; 768x1024
		// gives 1.33 and sets 0.6. Below 1.3, including any landscape screen, no branch matches
		// and uiScale keeps its current value, which starts at 1.
		if (ratio >= 1.7f) {
			Dimens.uiScale = 1;
		} else if (ratio >= 1.6f) {
			Dimens.uiScale = 0.9f;
		} else if (ratio >= 1.5f) {
			Dimens.uiScale = 0.8f;
		} else if (ratio >= 1.4f) {
			Dimens.uiScale = 0.7f;
		} else if (ratio >= 1.3f) {
			Dimens.uiScale = 0.6f;
		}
		// Sets widthScale to uiScale times the width divided by the tier's reference width: width
		// 900 with uiScale 0.9 takes the 720 set, giving 0.9*900/720 = 1.125. The branches cover
		// every width, and buildStyles repeats the same thresholds, so the two must change
		// together.
		if (Dimens.screenWidth < 720) {
			this.uiAtlas = assetManager.get("ui/ui_480.txt",
					TextureAtlas.class);
			this.uiAtlas2 = assetManager.get("ui/ui2_480.txt",
					TextureAtlas.class);
			Dimens.widthScale = Dimens.uiScale * Dimens.screenWidth / 480;
		} else if (Dimens.screenWidth >= 720 && Dimens.screenWidth < 1080) {
			this.uiAtlas = assetManager.get("ui/ui_720.txt",
					TextureAtlas.class);
			this.uiAtlas2 = assetManager.get("ui/ui2_720.txt",
					TextureAtlas.class);
			Dimens.widthScale = Dimens.uiScale * Dimens.screenWidth / 720;
		} else if (Dimens.screenWidth >= 1080) {
			this.uiAtlas = assetManager.get("ui/ui_1080.txt",
					TextureAtlas.class);
			this.uiAtlas2 = assetManager.get("ui/ui2_1080.txt",
					TextureAtlas.class);
			Dimens.widthScale = Dimens.uiScale * Dimens.screenWidth / 1080;
		}
		// Only uiAtlas's textures get linear filtering here; those of uiAtlas2 keep the filters
		// they were loaded with.
		Iterator<Texture> iterator = uiAtlas.getTextures().iterator();
		while (iterator.hasNext()) {
			iterator.next().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		// true requests mipmaps, which the MipMapLinearLinear minification filter set on the next
		// line needs.
		Texture tex = new Texture(Gdx.files.internal("fonts/font.png"), true);
		tex.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
		// false leaves the font unflipped, for a y-up coordinate system.
		font = new BitmapFont(Gdx.files.internal("fonts/font.fnt"), new TextureRegion(tex), false);
		// findRegion returns null for a name the atlas lacks, so a missing region shows up later
		// as a null field rather than as an error here.
		logoAppName = uiAtlas.findRegion("logo_app_name");
		logoIcon = uiAtlas.findRegion("logo_icon");
		logoMenu = uiAtlas.findRegion("logo_menu");
		titleAbout = uiAtlas.findRegion("title_about");
		titleMain = uiAtlas.findRegion("title_main");
		titleMyWorks = uiAtlas.findRegion("title_my_works");
		titleThankYou = uiAtlas.findRegion("title_thank_you");
		titleSaveAndShare = uiAtlas.findRegion("title_save_and_share");
		titleBackground = uiAtlas.findRegion("title_background");
		titleSave = uiAtlas.findRegion("title_save");
		
		categoryPanelGradient = uiAtlas2.findRegion("panel_category_grad");

		// decrypt returns an empty string on any failure, so a missing or unreadable settings file
		// reaches the JSON parser as empty text.
		settings = new JsonReader().parse(UiAssets.decrypt("m3tig.chl"));
		// Must follow the font and atlas setup above: buildStyles assigns font to the label and
		// text button styles and reads the atlases from the asset manager.
		buildStyles();
	}
	
	// Returns the decrypted text of an AES-encrypted file, or an empty string if it cannot be read or decrypted.
	public static String decrypt(String file) {
		// Starting value, returned unchanged when any step below throws.
		String s = "";
		try {
			// The key is rebuilt from the string on every call.
			SecretKey key = createAesKey("YOUR_AES_KEY_16B");
			// Any exception, such as a missing file, a key of the wrong length or bad padding,
			// skips this assignment and is swallowed by the empty catch.
			s = decryptAes(Gdx.files.internal(file).readBytes(), key);
		} catch (Exception ex) {
		}
		return s;
	}

	/**
	 * Uses the string's bytes in the platform default charset directly as key material. AES
	 * accepts only 16, 24 or 32 bytes, and other lengths fail later in Cipher.init with
	 * InvalidKeyException rather than here.
	 */
	public static SecretKey createAesKey(final String password) {
	    final byte[] passwordBytes = password.getBytes();
	    return new SecretKeySpec(passwordBytes, "AES");
	}

	/**
	 * Decrypts the whole buffer in one doFinal call with AES in ECB mode and PKCS5 padding, then
	 * decodes the result as UTF-8. The input length must be a multiple of 16, or
	 * IllegalBlockSizeException is thrown, and a wrong key usually surfaces as
	 * BadPaddingException. For example, 32 input bytes yield 16 to 31 plaintext bytes once the 1
	 * to 16 padding bytes are stripped.
	 */
	public static String decryptAes(final byte[] bytes,
	        final SecretKey secretKey) throws UnsupportedEncodingException,
	        InvalidKeyException, NoSuchAlgorithmException,
	        BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
	    final Cipher aesCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
	    aesCipher.init(Cipher.DECRYPT_MODE, secretKey);
	    final byte[] byteCipherText = aesCipher
	            .doFinal(bytes);
	    return new String(byteCipherText, "UTF-8");
	}
	
	/**
	 * Registers each style under a string key that widgets can look up in the skin.
	 * Skin.getDrawable and getPatch throw when a name is in neither atlas, so a missing region
	 * aborts loadAssets here.
	 */
	private void buildStyles() {
	
		// The width thresholds below mirror those in loadAssets, so the skin draws from the same
		// tier as uiAtlas and uiAtlas2; regions of both atlases are added, so drawables may come
		// from either.
		skin = new Skin();
		// check right atlas
		if (Dimens.screenWidth < 720) {
			skin.addRegions(instance.assetManager.get("ui/ui_480.txt",
					TextureAtlas.class));
			skin.addRegions(instance.assetManager.get("ui/ui2_480.txt",
					TextureAtlas.class));
		} else if (Dimens.screenWidth >= 720 && Dimens.screenWidth < 1080) {
			skin.addRegions(instance.assetManager.get("ui/ui_720.txt",
					TextureAtlas.class));
			skin.addRegions(instance.assetManager.get("ui/ui2_720.txt",
					TextureAtlas.class));
		} else if (Dimens.screenWidth >= 1080) {
			skin.addRegions(instance.assetManager.get("ui/ui_1080.txt",
					TextureAtlas.class));
			skin.addRegions(instance.assetManager.get("ui/ui2_1080.txt",
					TextureAtlas.class));
		}


		// Gray text in the shared font, registered as "label_Style".
		labelStyle = new Label.LabelStyle();
		labelStyle.font = font;
		labelStyle.fontColor = Color.GRAY;
		skin.add("label_Style", labelStyle);
		
		// With only an up image, the start button shows no pressed state.
		startStyle = new ImageButton.ImageButtonStyle();
		startStyle.imageUp = skin.getDrawable("color");
		skin.add("button_start_Style", startStyle);
		
		shareStyle = new ImageButton.ImageButtonStyle();
		shareStyle.imageUp = skin.getDrawable("button_share");
		shareStyle.imageDown = skin.getDrawable("button_share_pressed");
		skin.add("button_share_Style", shareStyle);
		
		rateStyle = new ImageButton.ImageButtonStyle();
		rateStyle.imageUp = skin.getDrawable("button_rate");
		rateStyle.imageDown = skin.getDrawable("button_rate_pressed");
		skin.add("button_rate_Style", rateStyle);
		
		// down and checked share one drawable, so a pressed button and a toggled-on one look the
		// same.
		skinStyle = new TextButton.TextButtonStyle();
		skinStyle.up = skin.getDrawable("color");
		skinStyle.down = skin.getDrawable("color_selected");
		skinStyle.checked = skin.getDrawable("color_selected");
		skinStyle.font = font;
		skin.add("button_skin_Style", skinStyle);
		
		// imageChecked shows a different image while the eraser button is toggled on.
		eraserStyle = new ImageButton.ImageButtonStyle();
		eraserStyle.imageUp = skin.getDrawable("button_eraser");
		eraserStyle.imageDown = skin.getDrawable("button_eraser_pressed");
		eraserStyle.imageChecked = skin.getDrawable("button_double_eraser");
		skin.add("button_eraser_Style", eraserStyle);
		
		brushStyle = new ImageButton.ImageButtonStyle();
		brushStyle.imageUp = skin.getDrawable("button_brush");
		brushStyle.imageDown = skin.getDrawable("button_brush_pressed");
		skin.add("button_brush_Style", brushStyle);
		
		// Unchecked shows the single-finger image; a press already shows the pressed double-finger
		// image, and the checked state keeps the double-finger image.
		modeStyle = new ImageButton.ImageButtonStyle();
		modeStyle.imageUp = skin.getDrawable("button_single_finger");
		modeStyle.imageDown = skin.getDrawable("button_double_finger_pressed");
		modeStyle.imageChecked = skin.getDrawable("button_double_finger");
		skin.add("button_mode_Style", modeStyle);
		
		helpStyle = new ImageButton.ImageButtonStyle();
		helpStyle.imageUp = skin.getDrawable("button_help");
		skin.add("button_help_Style", helpStyle);
		
		// imageDisabled is drawn in place of the up image while the button is disabled; the two
		// zoom styles below work the same way.
		viewAllStyle = new ImageButton.ImageButtonStyle();
		viewAllStyle.imageUp = skin.getDrawable("button_view_all");
		viewAllStyle.imageDown = skin.getDrawable("button_view_all_pressed");
		viewAllStyle.imageDisabled = skin.getDrawable("button_view_all_disable");
		skin.add("button_view_all_Style", viewAllStyle);

		zoomInStyle = new ImageButton.ImageButtonStyle();
		zoomInStyle.imageUp = skin.getDrawable("button_zoom_in");
		zoomInStyle.imageDown = skin.getDrawable("button_zoom_in_pressed");
		zoomInStyle.imageDisabled = skin.getDrawable("button_zoom_in_disable");
		skin.add("button_zoom_in_Style", zoomInStyle);
		
		zoomOutStyle = new ImageButton.ImageButtonStyle();
		zoomOutStyle.imageUp = skin.getDrawable("button_zoom_out");
		zoomOutStyle.imageDown = skin.getDrawable("button_zoom_out_pressed");
		zoomOutStyle.imageDisabled = skin.getDrawable("button_zoom_out_disable");
		skin.add("button_zoom_out_Style", zoomOutStyle);

	    menuStyle = new ImageButton.ImageButtonStyle();
		menuStyle.imageUp = skin.getDrawable("button_menu");
		menuStyle.imageDown = skin.getDrawable("button_menu_pressed");
		skin.add("button_menu_Style", menuStyle);
		
		myWorksMiniStyle = new ImageButton.ImageButtonStyle();
		myWorksMiniStyle.imageUp = skin.getDrawable("button_my_works_mini");
		myWorksMiniStyle.imageDown = skin.getDrawable("button_my_works_mini_pressed");
		skin.add("button_my_works_mini_Style", myWorksMiniStyle);
		
		reviewStyle = new ImageButton.ImageButtonStyle();
		reviewStyle.imageUp = skin.getDrawable("button_review");
		reviewStyle.imageDown = skin.getDrawable("button_review_pressed");
		skin.add("button_review_Style", reviewStyle);
		
		reviewUsStyle = new ImageButton.ImageButtonStyle();
		reviewUsStyle.imageUp = skin.getDrawable("button_review_us");
		reviewUsStyle.imageDown = skin.getDrawable("button_review_us_pressed");
		skin.add("button_review_us_Style", reviewUsStyle);
		
		nextStyle = new ImageButton.ImageButtonStyle();
		nextStyle.imageUp = skin.getDrawable("button_next");
		nextStyle.imageDown = skin.getDrawable("button_next_pressed");
		skin.add("button_next_Style", nextStyle);
		
		saveStyle = new ImageButton.ImageButtonStyle();
		saveStyle.imageUp = skin.getDrawable("button_save");
		saveStyle.imageDown = skin.getDrawable("button_save_pressed");
		skin.add("button_save_Style", saveStyle);
		
		instagramStyle = new ImageButton.ImageButtonStyle();
		instagramStyle.imageUp = skin.getDrawable("button_instagram");
		instagramStyle.imageDown = skin.getDrawable("button_instagram_pressed");
		skin.add("button_instagram_Style", instagramStyle);
		
		myWorksStyle = new ImageButton.ImageButtonStyle();
		myWorksStyle.imageUp = skin.getDrawable("button_my_works");
		myWorksStyle.imageDown = skin.getDrawable("button_my_works_pressed");
		skin.add("button_my_works_Style", myWorksStyle);
		
		menuBackStyle = new ImageButton.ImageButtonStyle();
		menuBackStyle.imageUp = skin.getDrawable("button_menu_back");
		menuBackStyle.imageDown = skin.getDrawable("button_menu_back_pressed");
		skin.add("button_menu_back_Style", menuBackStyle);
		
		feedbackStyle = new ImageButton.ImageButtonStyle();
		feedbackStyle.imageUp = skin.getDrawable("button_feedback");
		skin.add("button_feedback_Style", feedbackStyle);
		
		aboutStyle = new ImageButton.ImageButtonStyle();
		aboutStyle.imageUp = skin.getDrawable("button_about");
		aboutStyle.imageDown = skin.getDrawable("button_about_pressed");
		skin.add("button_about_Style", aboutStyle);
		
		backStyle = new ImageButton.ImageButtonStyle();
		backStyle.imageUp = skin.getDrawable("button_back");
		backStyle.imageDown = skin.getDrawable("button_back_pressed");
		skin.add("button_back_Style", backStyle);
		
		editStyle = new ImageButton.ImageButtonStyle();
		editStyle.imageUp = skin.getDrawable("button_edit");
		editStyle.imageDown = skin.getDrawable("button_edit_pressed");
		skin.add("button_edit_Style", editStyle);
		
		deleteStyle = new ImageButton.ImageButtonStyle();
		deleteStyle.imageUp = skin.getDrawable("button_delete");
		deleteStyle.imageDown = skin.getDrawable("button_delete_pressed");
		skin.add("button_delete_Style", deleteStyle);
		
		smallShareStyle = new ImageButton.ImageButtonStyle();
		smallShareStyle.imageUp = skin.getDrawable("button_small_share");
		smallShareStyle.imageDown = skin.getDrawable("button_small_share_pressed");
		skin.add("button_small_share_Style", smallShareStyle);
		
		savePhotoStyle = new ImageButton.ImageButtonStyle();
		savePhotoStyle.imageUp = skin.getDrawable("button_save_photo");
		savePhotoStyle.imageDown = skin.getDrawable("button_save_photo_pressed");
		skin.add("button_save_photo_Style", savePhotoStyle);
		
		saveVideoStyle = new ImageButton.ImageButtonStyle();
		saveVideoStyle.imageUp = skin.getDrawable("button_save_video");
		saveVideoStyle.imageDown = skin.getDrawable("button_save_video_pressed");
		skin.add("button_save_video_Style", saveVideoStyle);

		// The two nine-patches are also kept statically; as up and down they form the button
		// background and stretch to the button's size.
		galleryImagePatch = skin.getPatch("button_gallery_image");
		galleryImagePressedPatch = skin.getPatch("button_gallery_image_pressed");
		galleryImageStyle = new ImageButton.ImageButtonStyle();
		galleryImageStyle.up = new NinePatchDrawable(galleryImagePatch);
		galleryImageStyle.down = new NinePatchDrawable(galleryImagePressedPatch);
		skin.add("button_gallery_image_Style", galleryImageStyle);

		// down matches up, so a press changes nothing visible until the checked state switches to
		// the on image.
		checkboxStyle = new ImageButton.ImageButtonStyle();
		checkboxStyle.imageUp = skin.getDrawable("checkbox_background_off");
		checkboxStyle.imageDown = skin.getDrawable("checkbox_background_off");
		checkboxStyle.imageChecked = skin.getDrawable("checkbox_background_on");
		skin.add("checkbox_background_Style", checkboxStyle);
		
		// Nine-patches exposed statically for drawing outside any button style.
		whitePatch = skin.getPatch("white");
		grayLinePatch = skin.getPatch("line_gray");
		gameLinePatch = skin.getPatch("line_game");
		
		// Category styles set the background fields up, down and checked rather than image fields,
		// and are registered under keys without the "_Style" suffix, one per entry in
		// categoryNames.
		allCategoryStyle = new ImageButton.ImageButtonStyle();
		allCategoryStyle.up = skin.getDrawable("button_category_all");
		allCategoryStyle.down = skin.getDrawable("button_category_all_pressed");
		allCategoryStyle.checked = skin.getDrawable("button_category_all_selected");
		skin.add("button_category_all", allCategoryStyle);

		animalsCategoryStyle = new ImageButton.ImageButtonStyle();
		animalsCategoryStyle.up = skin.getDrawable("button_category_animals");
		animalsCategoryStyle.down = skin.getDrawable("button_category_animals_pressed");
		animalsCategoryStyle.checked = skin.getDrawable("button_category_animals_selected");
		skin.add("button_category_animals", animalsCategoryStyle);
		
		carsCategoryStyle = new ImageButton.ImageButtonStyle();
		carsCategoryStyle.up = skin.getDrawable("button_category_cars");
		carsCategoryStyle.down = skin.getDrawable("button_category_cars_pressed");
		carsCategoryStyle.checked = skin.getDrawable("button_category_cars_selected");
		skin.add("button_category_cars", carsCategoryStyle);
		
		fantasyCategoryStyle = new ImageButton.ImageButtonStyle();
		fantasyCategoryStyle.up = skin.getDrawable("button_category_fantasy");
		fantasyCategoryStyle.down = skin.getDrawable("button_category_fantasy_pressed");
		fantasyCategoryStyle.checked = skin.getDrawable("button_category_fantasy_selected");
		skin.add("button_category_fantasy", fantasyCategoryStyle);
		
		foodCategoryStyle = new ImageButton.ImageButtonStyle();
		foodCategoryStyle.up = skin.getDrawable("button_category_food");
		foodCategoryStyle.down = skin.getDrawable("button_category_food_pressed");
		foodCategoryStyle.checked = skin.getDrawable("button_category_food_selected");
		skin.add("button_category_food", foodCategoryStyle);
		
		natureCategoryStyle = new ImageButton.ImageButtonStyle();
		natureCategoryStyle.up = skin.getDrawable("button_category_nature");
		natureCategoryStyle.down = skin.getDrawable("button_category_nature_pressed");
		natureCategoryStyle.checked = skin.getDrawable("button_category_nature_selected");
		skin.add("button_category_nature", natureCategoryStyle);
		
		fashionCategoryStyle = new ImageButton.ImageButtonStyle();
		fashionCategoryStyle.up = skin.getDrawable("button_category_fashion");
		fashionCategoryStyle.down = skin.getDrawable("button_category_fashion_pressed");
		fashionCategoryStyle.checked = skin.getDrawable("button_category_fashion_selected");
		skin.add("button_category_fashion", fashionCategoryStyle);
		
		otherCategoryStyle = new ImageButton.ImageButtonStyle();
		otherCategoryStyle.up = skin.getDrawable("button_category_other");
		otherCategoryStyle.down = skin.getDrawable("button_category_other_pressed");
		otherCategoryStyle.checked = skin.getDrawable("button_category_other_selected");
		skin.add("button_category_other", otherCategoryStyle);
		
		peopleCategoryStyle = new ImageButton.ImageButtonStyle();
		peopleCategoryStyle.up = skin.getDrawable("button_category_people");
		peopleCategoryStyle.down = skin.getDrawable("button_category_people_pressed");
		peopleCategoryStyle.checked = skin.getDrawable("button_category_people_selected");
		skin.add("button_category_people", peopleCategoryStyle);
		
		// Registered as "button_share2_Style", so skin lookups for this style must use that key
		// rather than one built from the field name.
		menuShareStyle = new ImageButton.ImageButtonStyle();
		menuShareStyle.imageUp = skin.getDrawable("button_menu_share");
		menuShareStyle.imageDown = skin.getDrawable("button_menu_share_pressed");
		skin.add("button_share2_Style", menuShareStyle);
		
	}

	/**
	 * Disposes the skin before the asset manager that supplied its atlases, and the font with its
	 * texture; the static styles and font are not reset here.
	 */
	public void dispose() {
		skin.dispose();
		// Unloads all six atlases, including the tiers not in use; after this, the regions, styles
		// and patches built from them must not be drawn.
		assetManager.dispose();
		// The font was built from a supplied region, so it does not own that texture and
		// font.dispose would leave it allocated; the texture is taken from the font's region
		// before the font is disposed.
		font.getRegion().getTexture().dispose();
		font.dispose();
	}

}
