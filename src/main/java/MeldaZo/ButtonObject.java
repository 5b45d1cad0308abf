package MeldaZo;

import java.io.Serializable;

public class ButtonObject implements Serializable {
	// declare variables
     private String text;
     /**
      * Sibling link; subButton heads the child chain.
      */
     private ButtonObject next;
     private ButtonObject subButton;
     private String ID;
 	 private String url;
 	 private String target;
	
 	 private boolean subButtonsExist;
 	 
 	 /**
 	  * Creates a button without sub buttons of its own.
 	  */
 	 public ButtonObject(boolean isSubButton) {
 		 // declare and instansiate the variables
 		 next = null;
 		 // The parameter is never read.
 		 subButton = null;
 		 text = "";
 		 url = "";
 		 ID = "0";
 		 target = "";
 		 
 	 }
	
	/**
	 * Default constructor.
	 */
	public ButtonObject() {
		// declare and instansiate the variables
		next = null;
		// Uses the boolean constructor, which builds no children; calling the no-argument one here
		// would recurse without end. Every default button so starts with a chain of two empty
		// placeholder sub buttons.
		subButton = new ButtonObject(true);
		subButton.setNext(new ButtonObject(true));
		text = "";
		url = "";
		ID = "0";
		// Stays false despite the placeholder chain, so callers must test this flag rather than a
		// null subButton.
		subButtonsExist = false;
		target = "";

	}
	
	/**
	 * @return Returns the iD.
	 */
	public final String getID() {
		return ID;
	}
	
	/**
	 * @return Returns the next.
	 */
	public final ButtonObject getNext() {
		return next;
	}
	
	/**
	 * @return Returns the subButton.
	 */
	public final ButtonObject getSubButtons() {
		return subButton;
	}
	
	/**
	 * @return Returns the subButtonsExist.
	 */
	public final boolean getSubButtonsExist() {
		return subButtonsExist;
	}
	
	public String getTarget() {
		return target;
	}
	
	/**
	 * @return Returns the text.
	 */
	public final String getText() {
		return text;
	}

	/**
	 * @return Returns the url.
	 */
	public final String getURL() {
		return url;
	}

	/**
	 * @param ID The iD to set.
	 */
	public final void setID(String ID) {
		this.ID = ID;
	}

	/**
	 * @param next The next to set.
	 */
	public final void setNext(ButtonObject next) {
		this.next = next;
	}

	/**
	 * @param subButtons The subButtons to set.
	 */
	public final void setSubButtons(ButtonObject subButtons) {
		this.subButton = subButtons;
	}

	/**
	 * @param subButtonsExist The subButtonsExist to set.
	 */
	public final void setSubButtonsExist(boolean subButtonsExist) {
		this.subButtonsExist = subButtonsExist;
	}
	
	/**
	 * @param theTarget The new target.
	 */
	public void setTarget(String theTarget) {
		this.target = theTarget;		
	}

	/**
	 * @param text The text to set.
	 */
	public final void setText(String text) {
		this.text = text;
	}

	/**
	 * @param url The url to set.
	 */
	public final void setURL(String url) {
		this.url = url;
	}

}
