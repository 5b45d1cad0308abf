/*
 * Exercises the MeldaZo_2 button component the way its host does: install, drop on a page, edit
 * rows through PropertyListener, publish, copy and delete, then checks what lands on the applet
 * object and in the asset manager. Every test first calls one of the drop helpers, which installs
 * the component and fixes the applet field that params() and size() read from. Rows are named by
 * their inspector text, so sub-button rows must carry the INDENT prefix. Asset bookkeeping is
 * checked through getReferenceCounts, keyed by asset ID.
 */
package MeldaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawJava;
import com.netobjects.nfc.api.DFont;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DRect;
import com.netobjects.nfc.api.DSite;
import com.netobjects.nfc.api.DSize;
import com.netobjects.nfc.api.DStyle;
import com.netobjects.nfc.api.IDInspector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Drives the component through the host's callbacks, with the stand-ins in stubs/ as the host. */
public class MeldaZo_2Test
{
	/**
	 * Published image paths are resolved against the page folder "site/", so a file here comes out
	 * as "../components/MeldaZo/..." in the params.
	 */
	static final String CODE_BASE = "components/MeldaZo/";
	/**
	 * Sub-button row names start with these four spaces; a row name without them is not found.
	 */
	static final String INDENT = "    ";

	final DAssetManager assets = new DAssetManager("site/");
	final MeldaZo_2 app = new MeldaZo_2();
	DDrawJava applet;
	/**
	 * Counts OnPropertyChanged calls, i.e. how often the component asks the inspector to rebuild
	 * its rows.
	 */
	int refreshes = 0;
	final IDInspector inspector = new IDInspector()
	{
		public void OnPropertyChanged(int row)
		{
			refreshes++;
		}
	};

	/**
	 * Runs before any component is created, so the applet's code base already holds CODE_BASE when
	 * onDrop reads it.
	 */
	@BeforeClass
	public static void setCodeBase()
	{
		System.setProperty(DDrawJava.CODE_BASE_SETTING, CODE_BASE);
	}

	/**
	 * The down image is the up image with every "up" replaced by "down": "styles/up.gif" gives
	 * "styles/down.gif", "" stays "" and null stays null.
	 */
	static DStyle style(DSize size, String upImage, int backgroundStyle)
	{
		return new DStyle(size, new DFont("Arial", 10, true, false), 1, 0x102030, 0xFFFFFF,
				upImage, upImage == null ? null : upImage.replace("up", "down"), backgroundStyle, 0x00FF00, "styles/back.gif");
	}

	/**
	 * The layout's own background (colour 0xABCDEF, image "site/pageback.gif") only counts when
	 * layoutBackground is 1 or 2; the applet is the first object the drop puts on the page.
	 */
	DLayout drop(DStyle style, int layoutBackground)
	{
		app.onInstall(assets, CODE_BASE);
		DLayout page = new DLayout(new DSite(style), layoutBackground, 0xABCDEF, "site/pageback.gif");
		app.onDrop(page, new DRect(40, 60, 40, 60), 1);
		applet = page.getObjects().get(0);
		return page;
	}

	/** A page whose style has 100x35 buttons, up and down images and a background image. */
	void drop()
	{
		drop(style(new DSize(100, 35), "styles/up.gif", 2), 0);
	}

	String set(String row, Object value)
	{
		// Get 0 writes the value; numbers pass as their decimal text, which is how a link's asset
		// ID is set.
		return app.PropertyListener(row, String.valueOf(value), 0, 0, inspector);
	}

	String get(MeldaZo_2 component, String row)
	{
		// Get 1 reads the row; the value argument is unused for reads here, so null is passed.
		return component.PropertyListener(row, null, 1, 0, inspector);
	}

	int link(String page, String target)
	{
		// The asset is named after the page without ".html", so "about.html" gets the name "about"
		// and the location "site/about.html".
		return assets.AddLink("site/" + page, page.replace(".html", ""), target);
	}

	/**
	 * Each param becomes "name=value"; the type in slot 1 is dropped.
	 */
	List<String> params()
	{
		List<String> params = new ArrayList<String>();
		for (String[] param : applet.getParams())
			params.add(param[0] + "=" + param[2]);
		return params;
	}

	List<String> paramsFrom(String first)
	{
		List<String> params = params();
		// If first is absent, indexOf gives -1 and subList throws, so the test fails instead of
		// comparing the wrong tail.
		return params.subList(params.indexOf(first), params.size());
	}

	String size()
	{
		DRect rect = applet.getObjectRect();
		return (rect.getRight() - rect.getLeft()) + "x" + (rect.getBottom() - rect.getTop());
	}

	/**
	 * Each row reads as "name [type] value", the value coming from a Get 1 call on the same
	 * component.
	 */
	List<String> rows(MeldaZo_2 component)
	{
		CStringArray names = new CStringArray();
		CStringArray types = new CStringArray();
		component.onInspect(names, types);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < names.size(); i++)
			rows.add(names.get(i) + " [" + types.get(i) + "] " + get(component, names.get(i)));
		return rows;
	}

	/** Button 1 links to a page; button 2 is a menu with one linked sub-button. */
	void dropWithLinksAndMenu()
	{
		// Leaves five assets held: three from the drop and the two links; writing 0 to "Use Sub
		// Buttons 2" turns button 2 into a menu.
		drop();
		set("Number of Buttons", 2);
		set("Button 1", link("about.html", "_top"));
		set("Use Sub Buttons 2", 0);
		set("Button 2", "Products");
		set(INDENT + "Sub Button 2,1", link("widgets.html", ""));
	}

	@Test
	public void installReturnsTheComponentName()
	{
		assertEquals("MeldaZo Buttons", app.onInstall(assets, CODE_BASE));
	}

	@Test
	public void dropCreatesTheAppletWithTheSiteLook()
	{
		DLayout page = drop(style(new DSize(120, 30), "styles/up.gif", 2), 0);

		assertEquals(Collections.singletonList(applet), page.getObjects());
		assertEquals("MeldaZo Buttons", applet.getPictureText());
		assertEquals(CODE_BASE + "DYNBUTTON.gif", applet.getImageFile());
		assertEquals(CODE_BASE + "DynaButtons.class", applet.getAppletFileName());
		assertEquals(Arrays.asList(CODE_BASE + "PopButton.class", CODE_BASE + "PopObject.class",
				CODE_BASE + "DynaButtons.zip"), applet.getAdditionalAppletFiles());
		assertEquals(40, applet.getObjectRect().getLeft());
		assertEquals(60, applet.getObjectRect().getTop());
		assertEquals("120x30", size());
		// Before publish the image and URL params are still empty and the blank first label is
		// sent as one space.
		assertEquals(Arrays.asList("Orientation=Horizontal", "ButtonImage=", "HighliteImage=", "TextJustification=5",
				"TextAlignment=1", "ButtonFont=Arial", "FontSize=10", "FontColor=" + 0x102030,
				"HighliteFontColor=" + 0xFFFFFF, "Bold=True", "BackgroundImage=", "ButtonText0= ", "URL0=", "Target0="),
				params());
		assertEquals(3, assets.getReferenceCounts().size());
	}

	@Test
	public void dropWithoutButtonSizeOrImagesUsesTheDefaults()
	{
		drop(style(null, "", 0), 0);

		// A null button size falls back to 100x35.
		assertEquals("100x35", size());
		app.onPublish(assets, 1);
		// An empty button image is replaced at publish by transButton.gif from the code base,
		// resolved from "site/" as "../components/MeldaZo/transButton.gif".
		assertTrue(params().contains("ButtonImage=../" + CODE_BASE + "transButton.gif"));
		assertTrue(params().contains("HighliteImage=../" + CODE_BASE + "transButton.gif"));
		assertEquals(2, assets.getReferenceCounts().size());
	}

	@Test
	public void layoutBackgroundWinsOverTheStyles()
	{
		drop(style(null, null, 2), 1);
		// Layout background style 1 gives its colour even though the site style asks for an image.
		assertTrue(params().contains("BackgroundColor=" + 0xABCDEF));
		assertEquals(2, assets.getReferenceCounts().size());

		drop(style(null, null, 1), 2);
		app.onPublish(assets, 1);
		// "site/pageback.gif" relative to the page folder "site/" is just "pageback.gif".
		assertTrue(params().contains("BackgroundImage=pageback.gif"));
	}

	@Test
	public void dropTypes3And4LeaveTheLookAndParams()
	{
		DLayout page = drop(style(null, null, 0), 0);
		List<Integer> held = new ArrayList<Integer>(assets.getReferenceCounts().keySet());
		// Clearing the params first means any param seen below was added by the drops of type 3
		// and 4.
		applet.ResetParams();

		app.onDrop(page, new DRect(0, 0, 0, 0), 3);
		app.onDrop(page, new DRect(0, 0, 0, 0), 4);
		assertEquals(0, params().size());
		assertEquals(held, new ArrayList<Integer>(assets.getReferenceCounts().keySet()));

		// Type 2 applies the look again, taking assets with new IDs, so the held set changes.
		app.onDrop(page, new DRect(0, 0, 0, 0), 2);
		assertEquals("Orientation=Horizontal", params().get(0));
		assertTrue(!held.equals(new ArrayList<Integer>(assets.getReferenceCounts().keySet())));
	}

	@Test
	public void inspectorRowsFollowTheSubButtonFlag()
	{
		drop();
		assertEquals(Arrays.asList("Orientation [Set(Horizontal,Vertical)] 0", "Number of Buttons [Collection] 1",
				"Button 1 [Link] 0", "Use Sub Buttons 1 [Set(Yes,No)] 1"), rows(app));
		// An unknown row reads as "", not null.
		assertEquals("", get(app, "No such row"));

		set("Use Sub Buttons 1", 0);
		// Once the button has sub-buttons its row becomes a plain label (empty so far), followed
		// by the sub-button count and one indented linked sub-button row.
		assertEquals(Arrays.asList("Orientation [Set(Horizontal,Vertical)] 0", "Number of Buttons [Collection] 1",
				"Button 1 [String] ", "Use Sub Buttons 1 [Set(Yes,No)] 0", "Number of Sub Buttons 1 [Collection] 1",
				INDENT + "Sub Button 1,1 [Link] 0"), rows(app));
	}

	@Test
	public void orientationResizesTheApplet()
	{
		drop();
		set("Number of Buttons", 3);

		set("Orientation", 1);
		assertEquals("1", get(app, "Orientation"));
		assertEquals("Orientation=Vertical", params().get(0));
		// Vertical stacks the three buttons: one 100 wide, three times 35 high.
		assertEquals("100x105", size());

		set("Orientation", 0);
		assertEquals("0", get(app, "Orientation"));
		assertEquals("300x35", size());
	}

	@Test
	public void sizeGridFollowsTheSubButtonRows()
	{
		drop();
		set("Number of Buttons", 3);
		set("Use Sub Buttons 1", 0);
		set("Number of Sub Buttons 1", 2);
		// Horizontal with a two-item menu: three buttons of 100 side by side, and 35 times (1 + 2)
		// = 105 high.
		assertEquals("300x105", size());

		set("Use Sub Buttons 1", 1);
		set("Use Sub Buttons 3", 0);
		set("Number of Sub Buttons 3", 2);
		set("Orientation", 1);
		// Vertical with button 3 holding two sub-buttons: two 100-wide columns and five 35-high
		// rows, 200x175.
		assertEquals("200x175", size());
	}

	@Test
	public void numberOfButtonsResizesTheApplet()
	{
		drop();
		set("Number of Buttons", 3);

		assertEquals("3", get(app, "Number of Buttons"));
		assertEquals("300x35", size());
		// The third button's label param has index 2, sent blank as one space.
		assertEquals("ButtonText2= ", paramsFrom("ButtonText2= ").get(0));
	}

	@Test
	public void buttonCountsAreCappedAndSubButtonCountsMayEmpty()
	{
		drop();
		set("Number of Buttons", 25);
		// 25 is cut to 20.
		assertEquals("20", get(app, "Number of Buttons"));
		set("Number of Buttons", 0);
		set("Number of Buttons", -1);
		// 0 and -1 leave the count at 20.
		assertEquals("20", get(app, "Number of Buttons"));

		set("Use Sub Buttons 1", 0);
		set("Number of Sub Buttons 1", 25);
		assertEquals("20", get(app, "Number of Sub Buttons 1"));
		set("Number of Sub Buttons 1", 0);
		// Unlike buttons, a menu may have no sub-buttons.
		assertEquals("0", get(app, "Number of Sub Buttons 1"));
		set("Number of Sub Buttons 1", -3);
		// A negative count leaves the sub-button count at 0.
		assertEquals("0", get(app, "Number of Sub Buttons 1"));
	}

	@Test
	public void linkingAButtonTakesTheAssetsNameAndItsUrlAtPublish()
	{
		drop();
		int about = link("about.html", "_top");
		set("Button 1", about);

		assertEquals(Integer.toString(about), get(app, "Button 1"));
		// The link's asset name becomes the label at once, but its URL and target stay empty until
		// publish.
		assertEquals(Arrays.asList("ButtonText0=about", "URL0=", "Target0="), paramsFrom("ButtonText0=about"));
		app.onPublish(assets, 1);
		assertEquals(Arrays.asList("ButtonText0=about", "URL0=about.html", "Target0=_top", "X Position=40",
				"Y Position=67"), paramsFrom("ButtonText0=about"));
	}

	@Test
	public void buttonBecomesAMenuAndBack()
	{
		drop();
		set("Use Sub Buttons 1", 0);
		// Turning a menu on rebuilds the inspector once; the label, count and link edits that
		// follow add no refresh, as the 2 below shows.
		assertEquals(1, refreshes);
		set("Button 1", "Products");
		set("Number of Sub Buttons 1", 2);
		int widgets = link("widgets.html", "_blank");
		set(INDENT + "Sub Button 1,2", widgets);

		assertEquals("Products", get(app, "Button 1"));
		assertEquals(Integer.toString(widgets), get(app, INDENT + "Sub Button 1,2"));
		app.onPublish(assets, 1);
		// The unset sub-button sends a space for its label, URL and target; the linked one gets
		// its name, URL and target.
		assertEquals(Arrays.asList("ButtonText0=Products", "ButtonText0_0= ", "URL0_0= ", "Target0_0= ",
				"ButtonText0_1=widgets", "URL0_1=widgets.html", "Target0_1=_blank", "X Position=40", "Y Position=67"),
				paramsFrom("ButtonText0=Products"));

		set("Use Sub Buttons 1", 1);
		assertEquals(2, refreshes);
		assertEquals("1", get(app, "Use Sub Buttons 1"));
		// With the menu off again, no sub-button params follow the first button's target.
		assertEquals(Arrays.asList("URL0=", "Target0="), paramsFrom("URL0="));
	}

	@Test
	public void subButtonParamsSendASpaceForAnEmptyLabel()
	{
		drop();
		set("Use Sub Buttons 1", 0);
		set("Number of Sub Buttons 1", 2);
		set(INDENT + "Sub Button 1,1", link("widgets.html", "_blank"));

		// Before publish a linked sub-button has its label but empty URL and target, while an
		// unset one already sends spaces.
		assertEquals(Arrays.asList("ButtonText0= ", "ButtonText0_0=widgets", "URL0_0=", "Target0_0=",
				"ButtonText0_1= ", "URL0_1= ", "Target0_1= "), paramsFrom("ButtonText0= "));
	}

	@Test
	public void publishEmitsTheFullParamSetWithThePosition() throws Exception
	{
		drop();
		app.onPublish(assets, 1);

		assertEquals(Arrays.asList("Orientation=Horizontal", "ButtonImage=../styles/up.gif",
				"HighliteImage=../styles/down.gif", "TextJustification=5", "TextAlignment=1", "ButtonFont=Arial",
				"FontSize=10", "FontColor=" + 0x102030, "HighliteFontColor=" + 0xFFFFFF, "Bold=True",
				"BackgroundImage=../styles/back.gif", "ButtonText0= ", "URL0=", "Target0=", "X Position=40",
				"Y Position=67"), params());
		// The three assets from the drop each hold one reference after publishing.
		assertEquals(Arrays.asList(1, 1, 1), new ArrayList<Integer>(assets.getReferenceCounts().values()));

		// A background image that turns to a colour is released once, so a copy's reference stays.
		MeldaZo_2 copy = (MeldaZo_2) app.clone();
		copy.onCopy();
		// Moves the original's applet onto a layout whose site style has a colour background, so
		// its next publish drops the background image.
		new DLayout(new DSite(style(new DSize(100, 35), "styles/up.gif", 1)), 0, 0, null).AddObject(applet);
		app.onPublish(assets, 1);
		app.onPublish(assets, 1);
		// Two publishes would take the shared count from 2 to 0 if each released it; the copy's
		// backID still resolving shows it was released once.
		assertEquals("../styles/back.gif", assets.GetAssetRelativeLocation(copy.backID, 1, 1));
	}

	@Test
	public void copyHasItsOwnNodesAndReferences() throws Exception
	{
		dropWithLinksAndMenu();
		set("Number of Buttons", 3);
		set("Use Sub Buttons 3", 0);
		set("Number of Sub Buttons 3", 0);
		List<String> original = rows(app);

		MeldaZo_2 copy = (MeldaZo_2) app.clone();
		copy.onCopy();

		// The copy's first button node is a new object, not the original's.
		assertNotSame(app.buttonList.getNext(), copy.buttonList.getNext());
		// The second button's first sub-button node is also not shared.
		assertNotSame(app.buttonList.getNext().getNext().getSubButtons().getNext(),
				copy.buttonList.getNext().getNext().getSubButtons().getNext());
		assertEquals(original, rows(copy));
		// onCopy adds one reference to each of the five assets, taking every count from 1 to 2.
		assertEquals(Arrays.asList(2, 2, 2, 2, 2), new ArrayList<Integer>(assets.getReferenceCounts().values()));

		copy.onFinalize();
		// Deleting the copy gives back only its own references and leaves the original's rows
		// unchanged.
		assertEquals(Arrays.asList(1, 1, 1, 1, 1), new ArrayList<Integer>(assets.getReferenceCounts().values()));
		assertEquals(original, rows(app));
	}

	@Test
	public void deleteReleasesEveryAsset()
	{
		dropWithLinksAndMenu();
		assertEquals(5, assets.getReferenceCounts().size());

		app.onFinalize();
		// Deleting the only holder frees all five assets.
		assertEquals(0, assets.getReferenceCounts().size());
	}
}
