/*
 * Stand-in for the host application's component API: the site style's button look and
 * background. Background style: 0 none, 1 colour, 2 image. The button size, images and font
 * may be null.
 */
package com.netobjects.nfc.api;

public class DStyle
{
	private final DSize buttonSize;
	private final DFont buttonFont;
	private final int buttonTextAlign;
	private final int buttonFontColor;
	private final int buttonDownFontColor;
	private final String buttonUpImage;
	private final String buttonDownImage;
	private final int backgroundStyle;
	private final int backgroundColor;
	private final String backgroundImage;

	public DStyle(DSize buttonSize, DFont buttonFont, int buttonTextAlign, int buttonFontColor,
			int buttonDownFontColor, String buttonUpImage, String buttonDownImage,
			int backgroundStyle, int backgroundColor, String backgroundImage)
	{
		this.buttonSize = buttonSize;
		this.buttonFont = buttonFont;
		this.buttonTextAlign = buttonTextAlign;
		this.buttonFontColor = buttonFontColor;
		this.buttonDownFontColor = buttonDownFontColor;
		this.buttonUpImage = buttonUpImage;
		this.buttonDownImage = buttonDownImage;
		this.backgroundStyle = backgroundStyle;
		this.backgroundColor = backgroundColor;
		this.backgroundImage = backgroundImage;
	}

	public DSize getButtonSize() { return buttonSize; }
	public DFont getButtonFont() { return buttonFont; }
	public int getButtonTextAlign() { return buttonTextAlign; }
	public int getButtonFontColor() { return buttonFontColor; }
	public int getButtonDownFontColor() { return buttonDownFontColor; }
	public String getButtonUpImage() { return buttonUpImage; }
	public String getButtonDownImage() { return buttonDownImage; }
	public int getBackgroundStyle() { return backgroundStyle; }
	public int getBackgroundColor() { return backgroundColor; }
	public String getBackgroundImage() { return backgroundImage; }
}
