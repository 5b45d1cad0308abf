/*
 * Stand-in for the host application's component API: a list of strings that the host hands in
 * and reads back in order.
 */
package com.netobjects.nfc.api;

import java.util.ArrayList;

public class CStringArray extends ArrayList<String>
{
	/** Appends the string. */
	public void Set(String s)
	{
		add(s);
	}
}
