/*
 * Stand-in for the host application's component API: a page's layout, with the objects put on it
 * and its own background (style 0 none, 1 colour, 2 image).
 */
package com.netobjects.nfc.api;

import java.util.ArrayList;
import java.util.List;

public class DLayout
{
	private final DSite site;
	private final int backgroundStyle;
	private final int backgroundColor;
	private final String backgroundImage;
	private final List<DDrawJava> objects = new ArrayList<DDrawJava>();

	public DLayout(DSite site, int backgroundStyle, int backgroundColor, String backgroundImage)
	{
		this.site = site;
		this.backgroundStyle = backgroundStyle;
		this.backgroundColor = backgroundColor;
		this.backgroundImage = backgroundImage;
	}

	public DSite getSite() { return site; }
	public int getBackgroundStyle() { return backgroundStyle; }
	public int getBackgroundColor() { return backgroundColor; }
	public String getBackgroundImage() { return backgroundImage; }

	/** The objects on the page, in the order they were added. */
	public List<DDrawJava> getObjects() { return objects; }

	public void AddObject(DDrawJava object)
	{
		object.layout = this;
		objects.add(object);
	}
}
