/*
 * Stand-in for the host application's component API: the site's assets. Each asset holds
 * references; it is gone when the last one is removed. Locations are given relative to the folder
 * of the page being built, the same for preview and publish. ID 0, or an asset that is gone, has
 * "" for name, location and target.
 */
package com.netobjects.nfc.api;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;

public class DAssetManager
{
	private static class Asset
	{
		String location;
		String name;
		String target = "";
		int references = 1;
	}

	private final Path pageFolder;
	private final Map<Integer, Asset> assets = new TreeMap<Integer, Asset>();
	private int lastID = 0;

	public DAssetManager(String pageFolder)
	{
		this.pageFolder = Paths.get(pageFolder).toAbsolutePath().normalize();
	}

	/** Adds an asset holding one reference, and returns its new ID. */
	public int AddAsset(String location, String type, String name)
	{
		Asset asset = new Asset();
		asset.location = location;
		asset.name = name;
		assets.put(++lastID, asset);
		return lastID;
	}

	/** The host's link picker: adds a link asset that opens in the target frame. */
	public int AddLink(String location, String name, String target)
	{
		int id = AddAsset(location, "Link", name);
		assets.get(id).target = target;
		return id;
	}

	public void CopyAsset(int id)
	{
		if (assets.containsKey(id))
			assets.get(id).references++;
	}

	public void RemoveAsset(int id)
	{
		if (assets.containsKey(id) && --assets.get(id).references == 0)
			assets.remove(id);
	}

	public String GetAssetName(int id)
	{
		return assets.containsKey(id) ? assets.get(id).name : "";
	}

	public String GetAssetRelativeLocation(int id, int context, int drive)
	{
		if (!assets.containsKey(id) || assets.get(id).location == null)
			return "";
		Path location = Paths.get(assets.get(id).location).toAbsolutePath().normalize();
		return pageFolder.relativize(location).toString().replace(File.separatorChar, '/');
	}

	public String GetTargetFromLink(int id)
	{
		return assets.containsKey(id) ? assets.get(id).target : "";
	}

	/** The assets still held, by ID, with their reference counts. */
	public Map<Integer, Integer> getReferenceCounts()
	{
		Map<Integer, Integer> counts = new TreeMap<Integer, Integer>();
		for (Map.Entry<Integer, Asset> entry : assets.entrySet())
			counts.put(entry.getKey(), entry.getValue().references);
		return counts;
	}
}
