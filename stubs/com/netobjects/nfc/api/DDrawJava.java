/*
 * Stand-in for the host application's component API: a Java applet object on a page. It keeps
 * what the component sets on it for the host to read back; the host draws and publishes it.
 */
package com.netobjects.nfc.api;

import java.util.ArrayList;
import java.util.List;

public class DDrawJava
{
	/** The system property that names the folder where the component's files were installed. */
	public static final String CODE_BASE_SETTING = "nfc.codebase";

	DLayout layout;
	private int style;
	private int shape;
	private int stretch;
	private String imageFile;
	private boolean usePictureText;
	private String pictureText;
	private String appletFileName;
	private final List<String> additionalFiles = new ArrayList<String>();
	private DRect rect = new DRect(0, 0, 0, 0);
	private final List<String[]> params = new ArrayList<String[]>();

	public String getCodeBase() { return System.getProperty(CODE_BASE_SETTING, ""); }

	public void SetStyle(int style, int shape)
	{
		this.style = style;
		this.shape = shape;
	}

	public void setStretch(int stretch) { this.stretch = stretch; }
	public void setImageFile(String imageFile) { this.imageFile = imageFile; }
	public void setUsePictureText(boolean usePictureText) { this.usePictureText = usePictureText; }
	public void setPictureText(String pictureText) { this.pictureText = pictureText; }
	public void setAppletFileName(String appletFileName) { this.appletFileName = appletFileName; }
	public void AddAdditionalAppletFile(String file) { additionalFiles.add(file); }

	public String getImageFile() { return imageFile; }
	public String getPictureText() { return pictureText; }
	public String getAppletFileName() { return appletFileName; }
	public List<String> getAdditionalAppletFiles() { return additionalFiles; }

	public void SetPositionRect(int left, int top, int right, int bottom)
	{
		rect = new DRect(left, top, right, bottom);
	}

	public DRect getObjectRect() { return rect; }

	/** Keeps the left and top, and changes the size. */
	public void SetSize(int width, int height)
	{
		rect = new DRect(rect.getLeft(), rect.getTop(), rect.getLeft() + width, rect.getTop() + height);
	}

	/** The layout that DLayout.AddObject put this object on. */
	public DLayout getLayout() { return layout; }

	public void ResetParams() { params.clear(); }

	public void AddParam(String name, String type, String value)
	{
		params.add(new String[] { name, type, value });
	}

	/** The params in the order they were added, each as name, type and value. */
	public List<String[]> getParams() { return params; }
}
