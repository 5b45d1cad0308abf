/*
 * Stand-in for the host application: a short example program that plays the host's part. It
 * installs the component, drops it on a page, applies the property edits read from standard
 * input (one a line, as "Row name=value"), then publishes it as a preview, copies it and deletes
 * the copy and the original, printing what the host sees after each step.
 */
package com.netobjects.nfc.api;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

public class ExampleHost
{
	public static void main(String[] args) throws Exception
	{
		String codeBase = System.getProperty(DDrawJava.CODE_BASE_SETTING, "components/MeldaZo/");
		System.setProperty(DDrawJava.CODE_BASE_SETTING, codeBase);
		String pageFolder = "site/";
		final DAssetManager assets = new DAssetManager(pageFolder);

		final ComponentApp app = (ComponentApp) Class.forName("MeldaZo.MeldaZo_2").getDeclaredConstructor().newInstance();
		System.out.println("Installed: " + app.onInstall(assets, codeBase));

		DStyle style = new DStyle(new DSize(120, 30), new DFont("Arial", 10, true, false), 1,
				0x000000, 0xFFFFFF, "styles/blue/up.gif", "styles/blue/down.gif", 2, 0, "styles/blue/back.gif");
		DLayout page = new DLayout(new DSite(style), 0, 0, null);
		app.onDrop(page, new DRect(40, 60, 40, 60), 1);
		DDrawJava applet = page.getObjects().get(0);

		IDInspector inspector = new IDInspector()
		{
			public void OnPropertyChanged(int row)
			{
				CStringArray names = new CStringArray();
				app.onInspect(names, new CStringArray());
				System.out.println("Inspector refreshed: " + names);
			}
		};

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; )
		{
			int equals = line.indexOf('=');
			if (equals < 0)
				continue;
			String row = line.substring(0, equals).trim();
			String value = line.substring(equals + 1).trim();
			CStringArray names = new CStringArray();
			CStringArray types = new CStringArray();
			app.onInspect(names, types);
			int index = 0;
			while (index < names.size() && !names.get(index).trim().equals(row))
				index++;
			if (index == names.size())
			{
				System.out.println("No row named " + row);
				continue;
			}
			if (types.get(index).equals("Link"))
			{
				String[] link = value.split(" ", 2);
				String name = link[0].replaceFirst("\\.[^.]*$", "");
				value = Integer.toString(assets.AddLink(pageFolder + link[0], name, link.length > 1 ? link[1] : ""));
			}
			app.PropertyListener(names.get(index), value, 0, index, inspector);
		}

		CStringArray names = new CStringArray();
		CStringArray types = new CStringArray();
		app.onInspect(names, types);
		System.out.println("Inspector:");
		for (int i = 0; i < names.size(); i++)
			System.out.println("  " + names.get(i) + " [" + types.get(i) + "] = " + app.PropertyListener(names.get(i), null, 1, i, inspector));
		printSize(applet);

		app.onPublish(assets, 1);
		System.out.println("Preview:");
		DRect rect = applet.getObjectRect();
		System.out.println("  position: " + rect.getLeft() + "," + rect.getTop());
		printSize(applet);
		System.out.println("  applet: " + applet.getAppletFileName() + " " + applet.getAdditionalAppletFiles());
		for (String[] param : applet.getParams())
			System.out.println("  param " + param[0] + " (" + param[1] + ") = \"" + param[2] + "\"");

		ComponentApp copy = (ComponentApp) app.clone();
		copy.onCopy();
		printAssets("After the copy:", assets);
		copy.onFinalize();
		printAssets("After deleting the copy:", assets);
		app.onFinalize();
		printAssets("After deleting the original:", assets);
	}

	private static void printSize(DDrawJava applet)
	{
		DRect rect = applet.getObjectRect();
		System.out.println("  size: " + (rect.getRight() - rect.getLeft()) + "x" + (rect.getBottom() - rect.getTop()));
	}

	private static void printAssets(String title, DAssetManager assets)
	{
		System.out.println(title);
		for (Map.Entry<Integer, Integer> held : assets.getReferenceCounts().entrySet())
			System.out.println("  asset " + held.getKey() + " " + assets.GetAssetName(held.getKey()) + " ("
					+ assets.GetAssetRelativeLocation(held.getKey(), 1, 1) + ") x" + held.getValue());
	}
}
