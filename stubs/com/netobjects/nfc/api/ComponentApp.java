/*
 * Stand-in for the host application's component API: the base class through which the host
 * calls a component. The real one belongs to the host and is not available here.
 */
package com.netobjects.nfc.api;

public abstract class ComponentApp implements Cloneable
{
	public abstract String onInstall(DAssetManager cam, String codebase);

	public abstract void onDrop(DLayout layout, DRect r, int fDrop);

	public abstract void onInspect(CStringArray Names, CStringArray Types);

	/** Get == 1 reads a row's value; any other value writes Value to it. */
	public abstract String PropertyListener(String Event, String Value, int Get, int propIndex, IDInspector insp);

	public abstract void onPublish(DAssetManager asm, int context);

	/** Called on the host's copy of a component. */
	public abstract void onCopy();

	/** Called when the component is deleted. */
	protected abstract void onFinalize();

	/** The host duplicates an object as a shallow copy, then calls onCopy on it. */
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
}
