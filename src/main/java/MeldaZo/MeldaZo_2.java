/*
 * Configures a component that places a Java applet drawing a row or column of buttons, where each
 * button can open a list of sub buttons, and turns that setup into applet parameters. Buttons live
 * in a singly linked list of ButtonObject whose head node is a placeholder, and a button with sub
 * buttons holds a second list built the same way. onInstall stores the asset manager and onDrop
 * with a new-drop flag creates the applet, so methods that use assMan or theJavaApplet depend on
 * those two running first. Inspector edits arrive through PropertyListener, which reshapes the
 * lists and resizes the applet. onPublish pulls style images and colors, resolves link URLs and
 * rewrites all parameters, while onCopy and onFinalize copy or release the asset registrations.
 */
package MeldaZo;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.ComponentApp;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawJava;
import com.netobjects.nfc.api.DFont;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DRect;
import com.netobjects.nfc.api.DSite;
import com.netobjects.nfc.api.DSize;
import com.netobjects.nfc.api.DStyle;
import com.netobjects.nfc.api.IDInspector;

import java.util.ResourceBundle;

public class MeldaZo_2 extends ComponentApp
{
	/**
	 * Where the background comes from: 0 adds no background parameter, 1 sends backgroundColor and
	 * 2 sends paramBackgroundImage. updateSiteLook sets it from the layout, or from the site style
	 * when the layout has none.
	 */
	int backgroundStyle = 0;

	// global objects
    DAssetManager assMan = null;

	/**
	 * Asset IDs of the button up image, button down image and background image registered with
	 * assMan. 0 means nothing is registered, which RemoveAssets and onCopy check before releasing
	 * or copying.
	 */
	int upID			= 0;
	int downID			= 0;
	int backID			= 0;
		
	/**
	 * Holds the localized Horizontal or Vertical text from the MeldaZo bundle, so every comparison
	 * fetches the same bundle string rather than using fixed text.
	 */
	String Orientation 		 	= "";
	String ButtonImage 		 	= "";
	String HighliteImage 	 	= "";
	/**
	 * Image locations actually passed to the applet. Only onPublish fills them from ButtonImage,
	 * HighliteImage and backgroundImage, so before the first publish they hold empty strings.
	 */
	String paramButtonImage 	= "";
	String paramHighliteImage	= "";
	int backgroundColor 		= 0;
	String backgroundImage		= "";
	String paramBackgroundImage	= "";
	
	
	/**
	 * Text and font settings copied from the site style by updateSiteLook and emitted as applet
	 * parameters by SetPropertyValues.
	 */
	int		textJustification	= 0;
	int		textAlignment		= 0;
	int		fontColor			= 0;
	int		highliteFontColor	= 0;
	String	buttonFont			= "";
	boolean	italic				= false;
	boolean	bold				= false;
	int		fontSize 			= 0;

	/**
	 * Head of the top-level button list. The node itself is a placeholder and real buttons start
	 * at getNext(), which is why every loop over the list begins there.
	 */
	ButtonObject buttonList = null;
	
	/**
	 * The applet object placed on the layout; it is assigned only in onDrop for a new drop.
	 */
	DDrawJava theJavaApplet = null;
	String compImage		= "";
	/**
	 * Width and height in pixels of one button cell, taken from the style's button size or 100 by
	 * 35; modifyImageSize multiplies them by the grid size.
	 */
	int imgX=0;
	int imgY=0;
	/**
	 * Prefix on sub button property names. onInspect and PropertyListener both build names with
	 * it, so the two must stay in step for lookups to match.
	 */
	String indent			= "    ";
    String codeBase;
    
    
   // Intentionally does nothing.
   void checkList(ButtonObject list)
   {
	   return;
   }
   
   /**
    * Parses the stored ID as a decimal number and copies the asset only when it is not 0; a
    * non-numeric ID makes parseInt throw NumberFormatException.
    */
   protected void CopyOneAsset(String assetIDStr)
   {
        int assetID = Integer.parseInt(assetIDStr, 10);        
		if (assetID != 0)
			assMan.CopyAsset(assetID);    	
   }
   
   /**
    * Counts the nodes after the placeholder head, so a list holding only its head gives 0; the
    * head itself must not be null.
    */
   private int countButtons(ButtonObject buttonList)
   {    
	   int num=0;
   
	   ButtonObject tempList = buttonList.getNext();
   
	   while (tempList != null)
	   {
		   num += 1;
		   tempList = tempList.getNext();
	   }   
	   
	   return num;
   }  
   
   // Debug output is disabled.
   private void debug(String out)
   {
   }     
      
   /**
    * Resizes the applet to a grid of button cells. Horizontally the width is the button count and
    * the height is the tallest column of a button plus its sub buttons. Vertically the height must
    * reach the end of the deepest sub list below its button's row, and the width is 2 when any
    * button has sub buttons.
    */
   private void modifyImageSize()
   {
	   int width =0;
	   int height=0;  
	   int numSubButtons;
	   ButtonObject tempList = buttonList.getNext();
	   	   
	   if (Orientation.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Horizontal"))==0)
	   {
		   width = countButtons(buttonList);
		   
		   while (tempList != null)
		   {
			   // Any button makes the grid at least one cell high; with no buttons both width and
			   // height stay 0 and the applet is sized to nothing.
			   if (height == 0)
				   height = 1;
			   if (tempList.getSubButtonsExist())
			   { 
				   // One row for the top button plus one per sub button: 3 buttons where the
				   // second has 4 sub buttons give a 3 by 5 grid.
				   numSubButtons = countButtons(tempList.getSubButtons()) + 1;
				   
				   if (numSubButtons > height) 
					   height = numSubButtons;
			   }

			   tempList = tempList.getNext();
		   }
	   }
	   else
	   {
		   height = countButtons(buttonList);
		   
		   // i is the 1-based row of the current button, so its sub list ends at row count+i.
		   int i = 1;
		   
		   while (tempList != null)
		   {
			   if (width == 0)
			   	width = 1;

			   if (tempList.getSubButtonsExist())
			   { 
			   	// A second column holds the sub buttons.
			   	width = 2;
			   			   	
				   // Example: 3 buttons where the second has 4 sub buttons gives 4+2 = 6 rows,
				   // more than the 3 from the button count; with 100 by 35 cells the applet
				   // becomes 200 by 210.
				   numSubButtons = countButtons(tempList.getSubButtons()) + i;
				   
				   if (numSubButtons > height) 
					   height = numSubButtons;
			   }			  

			   tempList = tempList.getNext();
		   	   i += 1;
		   }
	   }
	   
	   theJavaApplet.SetSize(width*imgX, height*imgY);   
   }
    
   /**
    * Shortens or lengthens a list to newLength real nodes, keeping the nodes that remain so their
    * settings survive.
    */
   private void modifyNumButtons(int newLength, ButtonObject currentList)
   {
	   int currentLength = countButtons(currentList);
	   if (newLength < currentLength)
	   {
	   	   // Walking newLength steps from the head lands on the last node to keep, and cutting its
	   	   // next drops the rest. With 5 nodes and newLength 2 two remain; a newLength of 0 or
	   	   // below leaves only the head.
	   	   for (int i=0; i<newLength; i++)
	   	   	   currentList = currentList.getNext();
		   currentList.setNext(null);
	   }
	   else if (newLength > currentLength)
	   {
		   // Walks newLength steps and appends a fresh ButtonObject wherever the chain ends, so
		   // existing nodes are reused and only the missing tail is created.
		   for (int i=0; i<newLength; i++)
		   {
			   if (currentList.getNext() == null)
			   	currentList.setNext(new ButtonObject());
			   currentList = currentList.getNext();
		   } 
	   }
	   else 
	   	return;
   }

public  void onCopy()
{  
	debug("in onCopy()");
	
	Orientation = new String(Orientation);
	ButtonImage = new String(ButtonImage);		
	HighliteImage = new String(HighliteImage);
	paramButtonImage = new String(paramButtonImage);
   	paramHighliteImage = new String(paramHighliteImage);
	backgroundImage = new String(backgroundImage);
	buttonFont = new String(buttonFont);
	compImage = new String(compImage);
	indent = new String(indent);		
		
	// The copy keeps the original's asset IDs, so each registration is copied with assMan; the
	// background is copied only when one is registered.
	assMan.CopyAsset(upID);
	assMan.CopyAsset(downID);
	if (backID != 0)
		assMan.CopyAsset(backID);
	
	// A new placeholder head, so the copy owns its own nodes and later edits to either list don't
	// reach the other.
	ButtonObject copyButtonList = new ButtonObject();

	ButtonObject copyTempList = copyButtonList;
	
	debug("<copy> length of original: " + countButtons(buttonList));
	
	ButtonObject tempList = buttonList.getNext();
	
	debug("about to copy list");
	
	for (int i=1; tempList != null; i++)
	{
		debug("in copy list");
		
        copyTempList.setNext(new ButtonObject());
		copyTempList = copyTempList.getNext();

		// Each button's linked asset is copied with its node. ID, text and URL are carried over;
		// the target is left for setAllUrls to fill at the next publish.
		CopyOneAsset(tempList.getID());			
	    
		copyTempList.setID(tempList.getID());
		copyTempList.setText(tempList.getText());
		copyTempList.setURL(tempList.getURL());												

		debug("copied: "+i);
		
		if (tempList.getSubButtonsExist())
		{
			copyTempList.setSubButtonsExist(true);
			
			ButtonObject subList = tempList.getSubButtons().getNext();
			ButtonObject copySubList = copyTempList.getSubButtons();					
			// The new list's placeholder sub button goes, so an empty sub list stays empty.
			copySubList.setNext(null);
			
			for (int j=1; subList != null; j++)
			{
				copySubList.setNext(new ButtonObject());
				copySubList = copySubList.getNext();
				
				CopyOneAsset(subList.getID());			
					    
				copySubList.setID(subList.getID());
				copySubList.setText(subList.getText());
				copySubList.setURL(subList.getURL());												
						
				subList = subList.getNext();		
			}
		}//if (tempList.getSubButtonsExist())//
	
		tempList = tempList.getNext();
	}//for (int i=1; tempList != null; i++)
	
	
	// The field is replaced only after the whole copy is built.
	buttonList = copyButtonList;		
}

   public void onDrop(DLayout layout, DRect r, int fDrop)
   {
	   if (fDrop == 1)	//CO_DROP_NEW
	   {
		   //set up java applet
		   theJavaApplet	= new DDrawJava();
		   // Code base used for the placeholder picture, the transparent button fallback in
		   // updateSiteLook and the applet class files below.
		   codeBase		 	=  theJavaApplet.getCodeBase();
		   compImage		= codeBase + "DYNBUTTON.gif"; 

		   theJavaApplet.SetStyle(1, 1);	//DD_PICTURE, DS_ROUNDED
		   theJavaApplet.setStretch(2);
		   
		   //Create list of buttons with one element
		   buttonList = new ButtonObject();
	   	   // Head plus one real node, so a new component starts with a single button.
	   	   buttonList.setNext(new ButtonObject());
		   
		   //Set up java applet
		   theJavaApplet.setImageFile(compImage);
		   theJavaApplet.setUsePictureText(true);
		   theJavaApplet.setPictureText(ResourceBundle.getBundle("MeldaZo").getString("Component_Name")); 
			//Size the component to a single button.
		   DSite site = layout.getSite();
		   DStyle style = site.getCurrentStyle();
		   DSize buttonSize = style.getButtonSize();
		   int imX,imY;
		   
		   // Same size rule as updateSiteLook: the style's button size, or 100 by 35 when the
		   // style has none.
		   if(buttonSize != null)
			{
				imX=buttonSize.getWidth();
				imY=buttonSize.getHeight();
			}	
			else
			{
				imX=100;
				imY=35;
			}
		   theJavaApplet.SetPositionRect(r.getLeft(), r.getTop(), r.getLeft()+imX, r.getTop()+imY); 

		   //set default Properties
		   Orientation = ResourceBundle.getBundle("MeldaZo").getString("Horizontal");

		   //set applet files to include
		   theJavaApplet.setAppletFileName(codeBase+"DynaButtons.class");	 	
		   theJavaApplet.AddAdditionalAppletFile(codeBase+"PopButton.class");
		   theJavaApplet.AddAdditionalAppletFile(codeBase+"PopObject.class");
		   theJavaApplet.AddAdditionalAppletFile(codeBase+"DynaButtons.zip");
		   		   
		   //add applet to the layout
		   layout.AddObject(theJavaApplet);		   
	   }
	   
	   // Every drop kind other than 3 and 4 re-reads the site style and rebuilds the applet
	   // parameters; both steps use theJavaApplet, which in this class only a new drop assigns.
	   if ((fDrop != 3) && (fDrop != 4))
	   {
	   	updateSiteLook(0);
	   	SetPropertyValues();
	   }
   }

   /**
    * Releases the style assets, then the linked asset of every button and every switched-on sub
    * button, matching the registrations onCopy copies.
    */
   protected void onFinalize()
   {
	    RemoveAssets();
		
		ButtonObject tempList = buttonList.getNext();
		
		for (int i=1; tempList != null; i++)
		{
			RemoveOneAsset(tempList.getID());

			if (tempList.getSubButtonsExist())
			{
							
				ButtonObject subList = tempList.getSubButtons().getNext();
				
				for(int j=1; subList != null; j++)
				{
					RemoveOneAsset(subList.getID());
					subList = subList.getNext();
				}
			}			
			
			tempList = tempList.getNext();
		}		
   }
	
   /**
    * Emits the inspector's properties as name and type pairs in order, numbering buttons from 1. A
    * button with sub buttons gets a String label, the sub button switch, a count and one indented
    * Link per sub button; one without gets a Link and the switch. PropertyListener matches these
    * exact names.
    */
   public  void onInspect(CStringArray Names, CStringArray Types)
   {
		int i = 1;
		int j = 1;
		
		Names.Set(ResourceBundle.getBundle("MeldaZo").getString("Orientation"));
		Types.Set("Set("+ResourceBundle.getBundle("MeldaZo").getString("Orientation_List")+")");
				
		Names.Set(ResourceBundle.getBundle("MeldaZo").getString("Number_of_Buttons"));
		Types.Set("Collection");

		ButtonObject tempList = buttonList.getNext();
	
		while (tempList != null)
		{
			if (tempList.getSubButtonsExist())
			{
				Names.Set(ResourceBundle.getBundle("MeldaZo").getString("Button")+" "+i);
				Types.Set("String");
				Names.Set(ResourceBundle.getBundle("MeldaZo").getString("Use_Sub_Buttons")+" "+i);
				Types.Set("Set("+ResourceBundle.getBundle("MeldaZo").getString("Use_Sub_Button_List")+")");
				
				Names.Set(ResourceBundle.getBundle("MeldaZo").getString("Number_Sub_Buttons")+" "+i);
				Types.Set("Collection");
				
				ButtonObject subList = tempList.getSubButtons().getNext();
				// j restarts at 1 for each button, so the third sub button of the second button is
				// named with the bundle's Sub_Button text followed by 2,3.
				j = 1;
				
				while (subList != null)
				{
					Names.Set(indent+ResourceBundle.getBundle("MeldaZo").getString("Sub_Button")+" "+i+","+j);
					Types.Set("Link");

					subList = subList.getNext();
					j+=1;
				}}
			else
			{
				Names.Set(ResourceBundle.getBundle("MeldaZo").getString("Button")+" "+i);
				Types.Set("Link");
				
				Names.Set(ResourceBundle.getBundle("MeldaZo").getString("Use_Sub_Buttons")+" "+i);
				Types.Set("Set("+ResourceBundle.getBundle("MeldaZo").getString("Use_Sub_Button_List")+")");
			}//if (tempList.getSubButtonsExist())//
		
			tempList = tempList.getNext();
			i+=1;
		}//while (tempList != null)//
  }//onInspect
   
   /**
    * Stores the asset manager that every other method uses and returns the component name from the
    * bundle.
    */
   public String onInstall(DAssetManager cam, String codebase)
   {
         assMan = cam;
         compImage = codebase + "DYNBUTTON.gif";
         return ResourceBundle.getBundle("MeldaZo").getString("Component_Name");
   }

   /**
    * Re-registers the style images for this publish context, resolves each button's link, copies
    * the image locations into the param fields and then rebuilds all applet parameters.
    */
   public void onPublish(DAssetManager asm, int context)
   {
	 	updateSiteLook(context);
	 	
	 	setAllUrls(context);   		   			
		
	 	//is this step necessary?  
	 	if (context == 1) // context == CO_PREVIEW
	 	{
		   paramButtonImage			= ButtonImage;
		   paramHighliteImage		= HighliteImage;
		   paramBackgroundImage		= backgroundImage;
	   }	   	    
		else
		{ 		   
		   paramButtonImage			= ButtonImage;
		   paramHighliteImage		= HighliteImage;
		   paramBackgroundImage		= backgroundImage;
		}
 		
 		SetPropertyValues();
 	   		
		// Added after SetPropertyValues because it begins with ResetParams, which would otherwise
		// clear these two.
		DRect thePosition = theJavaApplet.getObjectRect();
		theJavaApplet.AddParam("X Position",   "String", Integer.toString(thePosition.getLeft()));
		theJavaApplet.AddParam("Y Position",   "String", Integer.toString(thePosition.getTop()+7));	  	
   }
   
   /**
    * Handles inspector reads when Get is 1 and writes otherwise, matching Event against the names
    * onInspect builds. Every read path returns early; writes fall through to SetPropertyValues so
    * the applet parameters follow each change.
    */
   public String PropertyListener(String Event, String Value, int Get, int propIndex, IDInspector insp)
   {
		
		if (Get == 1)		//PL_GET
		{
			if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Orientation"))==0)
	   	{
				// The same 0 and 1 values the write branch below turns back into Horizontal or
				// Vertical.
				if (Orientation.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Horizontal"))==0)
		   		return "0";
		   	else
		   		return "1";
			}//if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Orientation"))==0)
			else if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Number_of_Buttons"))==0)
			{
				return Integer.toString(countButtons(buttonList));
			}//else if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Number_of_Buttons"))==0)//
			else
			{
				// Button properties are numbered from 1 to match onInspect, so i counts along the
				// list from the first real node.
				ButtonObject tempList = buttonList.getNext();
			
				int i = 1;
				ButtonObject subList;
				
				while (tempList != null)
				{
					// 0 means sub buttons are on, the encoding the write branch also uses.
					if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Use_Sub_Buttons")+" "+i)==0)
					{
						if (tempList.getSubButtonsExist())
						{							
							return "0";
						}
						else
							return "1";
					}//if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Use_Sub_Buttons")+" "+i)==0)//	         
					
					else if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Button")+" "+i)==0)
					{
						// A button with sub buttons only shows a label, so its text is the value;
						// otherwise the value is the linked asset ID.
						if (tempList.getSubButtonsExist())
							return tempList.getText();
					
						else
							return tempList.getID();
					}
					
					// Sub button names are checked for every button, whether or not its sub
					// buttons are switched on.
					subList = tempList.getSubButtons();
					if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Number_Sub_Buttons")+" "+i)==0)
					{							
						return Integer.toString(countButtons(subList));
				   	}//if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Number_Sub_Buttons")+" "+i)==0)//
		         
		        	subList = subList.getNext();		         
			      int j=1;

			      while (subList != null)
			      {	         		         		
				    	if (Event.compareTo(indent+ResourceBundle.getBundle("MeldaZo").getString("Sub_Button")+" "+i+","+j)==0)
								return subList.getID();
					
						subList = subList.getNext();
						j+=1;
					}//while (subList != null)//
	            
               tempList = tempList.getNext();
            	i+=1;
           }//while (tempList != null)//
         
	        //No matching property was found.
				return "";
			}//else           
	   }//if (Get)//                  
	 	else
	 	{ 
			if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Orientation"))==0)
			{
	         if (Value.compareTo("0")==0)
					Orientation = ResourceBundle.getBundle("MeldaZo").getString("Horizontal");
			  	else
					Orientation = ResourceBundle.getBundle("MeldaZo").getString("Vertical");
					
				debug("\r\nrandom:");
				
				checkList(buttonList);				
				modifyImageSize();	
			}
			else if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Number_of_Buttons"))==0)
			{
				// The count is clamped to 20, zero or negative values are ignored, and text that
				// isn't a decimal number makes parseInt throw; for example 35 becomes 20.
				int NumButtons = Integer.parseInt(Value, 10);
				if (NumButtons > 0)
				{
					if (NumButtons > 20) 
						NumButtons = 20;
					
					modifyNumButtons(NumButtons, buttonList);
					modifyImageSize();	   	   
				}
		   }//else if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Number_of_Buttons"))==0)//
			else
			{ 				
				ButtonObject tempList = buttonList.getNext();
				
				for (int i =1; tempList != null; i+=1)
				{

					if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Button")+" "+i)==0)
					{
						if (tempList.getSubButtonsExist())
							tempList.setText(Value);									
						else
						{
							// Stores the asset ID chosen in the inspector and caches the asset's
							// name as the display text.
							tempList.setID(Value);		
							tempList.setText(assMan.GetAssetName(Integer.parseInt(Value, 10)));		
						}
					}//if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Button")+" "+i)==0)/
					
					else if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Use_Sub_Buttons")+" "+i)==0)
					{
						// Switching sub buttons changes which properties onInspect lists for this
						// button, so the inspector, when one is given, is told to refresh.
						if (Value.compareTo("0")==0)
						{
							tempList.setSubButtonsExist(true);
							if (insp != null)
								insp.OnPropertyChanged(-1);
						}
						else
						{
							tempList.setSubButtonsExist(false);
							if (insp != null)
								insp.OnPropertyChanged(-1);
						}							
						modifyImageSize();	      			   
					}//else if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Use_Sub_Buttons")+" "+i)==0)//
					
					else if (Event.compareTo(ResourceBundle.getBundle("MeldaZo").getString("Number_Sub_Buttons")+" "+i)==0)
					{
						
						// There is no lower bound here: 0 or a negative value empties the sub list
						// through modifyNumButtons.
						int NumButtons = Integer.parseInt(Value, 10);
						
						if (NumButtons > 20) 
							NumButtons = 20;
						
						modifyNumButtons(NumButtons, tempList.getSubButtons());
						modifyImageSize();
					}
					
					else
					{
						ButtonObject subList = tempList.getSubButtons().getNext();
						
						for(int j=1; subList != null; j+=1)
						{
							// Names use indent plus i,j with both counters from 1, exactly as
							// onInspect writes them.
							if (Event.compareTo(indent+ResourceBundle.getBundle("MeldaZo").getString("Sub_Button")+" "+i+","+j)==0)
							{
								subList.setID(Value);		
								subList.setText(assMan.GetAssetName(Integer.parseInt(Value, 10)));
							}
							subList = subList.getNext();
						}
					}//else (not sub button)
		      	tempList = tempList.getNext();
		      }
	      }//not in one of the above lists
		}//else (PUT)
		
		// Only writes reach this point, since every read path returns above.
		SetPropertyValues();	
		return "";
   }

	/**
	 * Down is released only together with up, since updateSiteLook registers both at once; backID
	 * is cleared so a later call or onCopy skips it.
	 */
	protected void RemoveAssets()
	{
		if (upID != 0)
		{
			assMan.RemoveAsset(upID);
			assMan.RemoveAsset(downID);
		}
				
	    if (backID != 0)
	    {
	    	assMan.RemoveAsset(backID);
	    	backID = 0;
	    }
	}

	/**
	 * Same decimal parsing and 0 check as CopyOneAsset, but releasing the asset instead of copying
	 * it.
	 */
	protected void RemoveOneAsset(String assetIDStr)
	{
	    int assetID = Integer.parseInt(assetIDStr, 10);
	    
		if (assetID != 0)
			assMan.RemoveAsset(assetID);
	}
   
   /**
    * Fills the URL and target of each button and each switched-on sub button from its linked
    * asset, with the location relative to the given publish context; every ID must parse as a
    * decimal number.
    */
   private void setAllUrls(int context)
   {
		String theURL = "";
		String theTarget = "";
		int assetID = 0;
			
		ButtonObject tempList = buttonList.getNext();
		
		for (int i=1; tempList != null; i+=1)
		{
			assetID = Integer.parseInt(tempList.getID(), 10);			
			theURL = assMan.GetAssetRelativeLocation(assetID, context, 1); // CO_CELL_DRIVE
			theTarget = assMan.GetTargetFromLink(assetID);
			tempList.setURL(theURL);
			tempList.setTarget(theTarget);
			
			if(tempList.getSubButtonsExist())
			{
				ButtonObject subList = tempList.getSubButtons().getNext();
				
				for(int j=1; subList != null; j+=1)
				{
					assetID = Integer.parseInt(subList.getID(), 10);			
					theURL = assMan.GetAssetRelativeLocation(assetID, context, 1); // CO_CELL_DRIVE
					theTarget = assMan.GetTargetFromLink(assetID);				
					subList.setURL(theURL);
					subList.setTarget(theTarget);
					subList = subList.getNext();
				}
			}
			
			tempList = tempList.getNext();
		}
   }

   /**
    * Rebuilds every applet parameter from scratch. Orientation goes out as fixed English Vertical
    * or Horizontal whatever the bundle's text, and Bold and Italic are added only when set.
    */
   void SetPropertyValues()
   {
	 	theJavaApplet.ResetParams();

 		if (Orientation.equals(ResourceBundle.getBundle("MeldaZo").getString("Vertical")))
 			theJavaApplet.AddParam("Orientation", "String", "Vertical");
 		else
 			theJavaApplet.AddParam("Orientation", "String", "Horizontal");

   	 	theJavaApplet.AddParam("ButtonImage", 			"String", paramButtonImage);
     	theJavaApplet.AddParam("HighliteImage", 		"String", paramHighliteImage);
   	 	theJavaApplet.AddParam("TextJustification",		"String", Integer.toString(textJustification));
   	 	theJavaApplet.AddParam("TextAlignment",			"String", Integer.toString(textAlignment));
   	 	theJavaApplet.AddParam("ButtonFont", 		    "String", buttonFont);
   	 	theJavaApplet.AddParam("FontSize", 	        	"String", Integer.toString(fontSize));
   	 	theJavaApplet.AddParam("FontColor", 		   	"String", Integer.toString(fontColor));
   	 	theJavaApplet.AddParam("HighliteFontColor",	   	"String", Integer.toString(highliteFontColor));   
      
      
       if (bold)
       {
   		theJavaApplet.AddParam("Bold",				"String", "True");
       }
       if (italic)
       {      
   		theJavaApplet.AddParam("Italic", 			"String", "True");
   		}
   		      
   		// Style 0 adds neither background parameter.
   		if (backgroundStyle == 1)
   			theJavaApplet.AddParam("BackgroundColor", "String", Integer.toString(backgroundColor));
   			
   		else if (backgroundStyle == 2)
   			theJavaApplet.AddParam("BackgroundImage", "String", paramBackgroundImage);
    	
	    ButtonObject tempList = buttonList.getNext();
	    // Applet parameters number buttons from 0 while inspector names start at 1, so inspector
	    // Button 1 becomes ButtonText0 here.
	    int i=0;
	   
	    while (tempList != null)
	    {
	   		if (tempList.getSubButtonsExist())
	   		{
	   			// An empty label is sent as a single space so the parameter is never an empty
	   			// string.
	   			if (tempList.getText().compareTo("") == 0)
	   				theJavaApplet.AddParam("ButtonText"+i, "String", " ");
	   			else
	   				theJavaApplet.AddParam("ButtonText"+i, "String", tempList.getText());
	   			
	   			ButtonObject subList = tempList.getSubButtons().getNext();
	   	  		
	   	  		// Sub button parameters use i_j, for example ButtonText0_1 for the second sub
	   	  		// button of the first button; a button with sub buttons sends no URL or Target of
	   	  		// its own.
	   	  		for (int j=0; subList != null; j+=1)
	   	  		{
	   	  			if (subList.getText().compareTo("") == 0)
	   	  			{
		   				theJavaApplet.AddParam("ButtonText"+i+"_"+j, "String", " ");
            	    	theJavaApplet.AddParam("URL"+i+"_"+j, "String", " ");
			         	theJavaApplet.AddParam("Target"+i+"_"+j, "String", " ");
		         	}
    				else
    				{
    					// The text is refreshed from the linked asset's current name before it is
    					// sent.
    					subList.setText(assMan.GetAssetName(Integer.parseInt(subList.getID(), 10)));
      		        	theJavaApplet.AddParam("ButtonText"+i+"_"+j, "String", subList.getText());
      		        	theJavaApplet.AddParam("URL"+i+"_"+j, "String", subList.getURL());
      		        	theJavaApplet.AddParam("Target"+i+"_"+j, "String", subList.getTarget());
    		        }
			         
	   				subList = subList.getNext();
	   			}
	   		}//if (tempList.getSubButtonsExist())//
	   		else
	   		{      
	   			// A button without sub buttons sends URL and Target even when its text is empty.
	   			if (tempList.getText().compareTo("") == 0)
	   				theJavaApplet.AddParam("ButtonText"+i, "String", " ");
	   			else
	   			{
	   				String buttonText = assMan.GetAssetName(Integer.parseInt(tempList.getID(), 10));
		         	theJavaApplet.AddParam("ButtonText"+i, "String", buttonText);
	   			}
	   
	            theJavaApplet.AddParam("URL"+i, "String", tempList.getURL());
	            theJavaApplet.AddParam("Target"+i, "String", tempList.getTarget());
		    }//else
		
			tempList = tempList.getNext();
			i+=1;
        }//while (tempList != null) 	    
    }//private void SetPropertyValues()
   
   /**
    * Reads the applet's layout and site style and turns them into background, font and button
    * image settings, registering each image as an asset whose location is resolved for the
    * context, then resizes the applet.
    */
   private void updateSiteLook(int context)
   {
		DLayout layout = theJavaApplet.getLayout();
		DSite site = layout.getSite();
		DStyle style = site.getCurrentStyle();
	
		// Releases the previous registrations first, so each call replaces the up, down and
		// background assets instead of adding more.
		RemoveAssets();
		
		// A background set on the layout overrides the site style; the style's background is used
		// only when the layout's style is 0.
		backgroundStyle = layout.getBackgroundStyle();
	
	 	if (backgroundStyle != 0) //bg style can be set in designer
	 	{
	 		if (backgroundStyle == 1)
	 		{
	   			backgroundColor = layout.getBackgroundColor();
	 		}
	 		else if (backgroundStyle == 2)
			{
				backID = assMan.AddAsset(layout.getBackgroundImage(), "Image", "");
				backgroundImage = assMan.GetAssetRelativeLocation(backID, context, 1);
			}
	 	}
		else
		{		
		 	backgroundStyle = style.getBackgroundStyle();
		
		 	if (backgroundStyle == 1)
		 	{
		   		backgroundColor = style.getBackgroundColor();
		 	}
		 	else if (backgroundStyle == 2)
			{
				backID = assMan.AddAsset(style.getBackgroundImage(), "Image", ResourceBundle.getBundle("MeldaZo").getString("Component_Name"));
				backgroundImage = assMan.GetAssetRelativeLocation(backID, context, 1);
			}
		}
		
		textJustification  = 5; 										//DT_WORDWRAP

		textAlignment	 	= style.getButtonTextAlign();
		fontColor		  	= style.getButtonFontColor();
		highliteFontColor 	= style.getButtonDownFontColor();
		
		DFont font 	= style.getButtonFont();
		
		buttonFont		= font.getName();
		fontSize		= font.getPoint();
   
		bold				= font.getBold();
		italic				= font.getItalic();

		// A missing or empty up or down image falls back to the transparent image in the code
		// base, so AddAsset always receives a file.
		String buttonUp	  	= style.getButtonUpImage();
		if(buttonUp==null || buttonUp.compareTo("")==0)
			buttonUp = codeBase+"transButton.gif";			 
  
		String buttonDown   = style.getButtonDownImage();
		if(buttonDown==null || buttonDown.compareTo("")==0)
			buttonDown = codeBase+"transButton.gif";
		    
		upID   = assMan.AddAsset(buttonUp,   "Image", ResourceBundle.getBundle("MeldaZo").getString("Component_Name"));
		downID = assMan.AddAsset(buttonDown, "Image", ResourceBundle.getBundle("MeldaZo").getString("Component_Name"));
		
		ButtonImage    = assMan.GetAssetRelativeLocation(upID, context, 1);
		HighliteImage  = assMan.GetAssetRelativeLocation(downID, context, 1);

		DSize buttonSize = style.getButtonSize();
	
		if(buttonSize != null)
		{
			imgX = buttonSize.getWidth();
			imgY = buttonSize.getHeight();
		}
		else
		{
			imgX = 100;
			imgY = 35;
		}
		
		// Recomputes the applet size with the cell size just read.
		modifyImageSize();
   }
}
