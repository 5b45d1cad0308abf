/*
 * Stand-in for the host application's component API: a font of the site style.
 */
package com.netobjects.nfc.api;

public class DFont
{
	private final String name;
	private final int point;
	private final boolean bold;
	private final boolean italic;

	public DFont(String name, int point, boolean bold, boolean italic)
	{
		this.name = name;
		this.point = point;
		this.bold = bold;
		this.italic = italic;
	}

	public String getName() { return name; }
	public int getPoint() { return point; }
	public boolean getBold() { return bold; }
	public boolean getItalic() { return italic; }
}
