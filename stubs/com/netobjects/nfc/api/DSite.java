/*
 * Stand-in for the host application's component API: the site, which has one current style.
 */
package com.netobjects.nfc.api;

public class DSite
{
	private final DStyle style;

	public DSite(DStyle style)
	{
		this.style = style;
	}

	public DStyle getCurrentStyle() { return style; }
}
