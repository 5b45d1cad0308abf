/*
 * Stand-in for the host application's component API: the property inspector that the host hands
 * in with each property change.
 */
package com.netobjects.nfc.api;

public interface IDInspector
{
	/** Tells the inspector that its rows changed; -1 means all of them. */
	void OnPropertyChanged(int row);
}
