/*
 * Button holding a centred label that draws through an optional shader and whose font colour
 * follows the button state. The style must be a TextButtonStyle. setStyle keeps the label's font
 * and colour in step. draw picks a state colour each frame before the label is drawn.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

public class LabeledButton extends Button {
	private TextButton.TextButtonStyle buttonStyle;
	private String text;
	private final Label label;

	/**
	 * Returns the narrowed TextButtonStyle field, the same object setStyle stored.
	 */
	@Override
	public Button.ButtonStyle getStyle() {
		return getButtonStyle();
	}
	
	public LabeledButton (String text, Skin skin, String styleName, ShaderProgram textShader) {
		// The style is looked up by name in the skin as a TextButtonStyle; the skin is attached
		// after construction.
		this(text, skin.get(styleName, TextButton.TextButtonStyle.class), textShader);
		setSkin(skin);
	}

	public LabeledButton (String text, TextButton.TextButtonStyle style, ShaderProgram textShader) {
        // label is still null here, so setStyle skips syncing the label; the label is then built
        // from the same font and colour.
        setStyle(style);
        this.buttonStyle = style;
        this.text = text;

        label = new ShaderLabel(this, text, new Label.LabelStyle(style.font, style.fontColor), textShader);
        label.setAlignment(Align.center);
        add(label).expand().fill();
        // Sizing to the preferred size gives the button a usable size before any layout.
        setSize(getPrefWidth(), getPrefHeight());
    }

    @Override
    public void setStyle (Button.ButtonStyle style) {
        if (style == null) throw new NullPointerException("style cannot be null");
        if (!(style instanceof TextButton.TextButtonStyle)) throw new IllegalArgumentException("style must be a TextButtonStyle.");
        super.setStyle(style);
        this.buttonStyle = (TextButton.TextButtonStyle)style;
        // The label style is edited in place and set again, so the label picks up the new font.
        if (label != null) {
            TextButton.TextButtonStyle textButtonStyle = (TextButton.TextButtonStyle)style;
            Label.LabelStyle labelStyle = label.getStyle();
            labelStyle.font = textButtonStyle.font;
            labelStyle.fontColor = textButtonStyle.fontColor;
            label.setStyle(labelStyle);
        }
    }

    /** Returns the button's style. Modifying the returned style may not have an effect until {@link #setStyle(Button.ButtonStyle)} is
     * called. */
    public TextButton.TextButtonStyle getButtonStyle () {
        return buttonStyle;
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        Color fontColor;
        // Priority runs disabled, then pressed, then checked (checked-over while hovered), then
        // hover, then the default. A state whose colour is null falls through to the next, so a
        // hovered checked button with only checkedFontColor set uses checkedFontColor.
        if (isDisabled() && buttonStyle.disabledFontColor != null)
            fontColor = buttonStyle.disabledFontColor;
        else if (isPressed() && buttonStyle.downFontColor != null)
            fontColor = buttonStyle.downFontColor;
        else if (isChecked() && buttonStyle.checkedFontColor != null)
            fontColor = (isOver() && buttonStyle.checkedOverFontColor != null) ? buttonStyle.checkedOverFontColor
                : buttonStyle.checkedFontColor;
        else if (isOver() && buttonStyle.overFontColor != null)
            fontColor = buttonStyle.overFontColor;
        else
            fontColor = buttonStyle.fontColor;
        // Writing straight into the label's style changes the colour without another setStyle; a
        // null default keeps the last colour.
        if (fontColor != null) label.getStyle().fontColor = fontColor;
        super.draw(batch, parentAlpha);
    }

    public Label getLabel () {
        return label;
    }

    /** Returns the text on this button. */
    public String getText () {
        return text;
    }
}
