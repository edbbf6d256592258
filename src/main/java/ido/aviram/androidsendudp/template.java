package ido.aviram.androidsendudp;

import android.graphics.Color;
import android.util.Log;

/**
 * Holds one button layout plus its network settings, and turns them into and out of a single "||"-
 * and ",,"-delimited string.
 */
public class template {
	
	private static final int NUM_OF_ROWS = 6; //amount of rows in the template
	private static final int BUTTONS_IN_LAYOUT = 18; // amount of buttons in the template
	
	int buttonPosition = 0; // index of current button (0-18)
	String name; //The template name
	String[] buttonCommand; //array of all buttons commands
	String[] buttonLabel; //array of all button labels
	String outIP; //Current IP
	String outPort; //Current port
	String[] rowsHeights; //buttons array of rows heights
	
	String[] buttonsBGColor; //dynamic - array of buttons BG color (in int value)

	
	boolean useTCP; //is current socket is TCP type or UDP type
	boolean waitForConnection; //if socket is tcp server, wait for keep looking to new createConnections
	boolean closeSocketWhenDone; //close socket if send completed
	boolean workInHex; //all outgoing data is HEX values 
	boolean addLF; //Add LF char to commands
	boolean addCR; //Add CR char to commands
	int numOfButtonsToShow; //The amount of buttons in the screen
	boolean inUse; //if this template is used at least once by the user
	boolean isDynamic; //if this template uses dynamic mode
	
	boolean setRowsHeights;
	
	int amountOfButtonsInARowDynamic; //dynamic - amount of buttons in a row
	int rowHeighDynamic; //dynamic - heigh of all the rows in the template
	
	//has settings
	boolean hasNetworkSettings;
	boolean hasLFCRSettings;
	boolean hasTCPSettings;
	
	
	
	/**
	 * Init the template with default values
	 */
	public void initTemplate() {
		try {
			// All 18 slots are set explicitly; background colors start as Color.WHITE stored as
			// its decimal int text.
			buttonCommand = new String[BUTTONS_IN_LAYOUT];
			buttonLabel = new String[BUTTONS_IN_LAYOUT];
			buttonsBGColor = new String[BUTTONS_IN_LAYOUT];
			for (int i = 0; i < BUTTONS_IN_LAYOUT; i++) {// copy data
				buttonCommand[i] = null;
				buttonLabel[i] = null;
				buttonsBGColor[i] = String.valueOf(Color.WHITE);
			}
			name = null;
			inUse = false;
			// One button is shown until loaded data says otherwise; setTemplateFromPref falls back
			// to 18 when that field is missing.
			numOfButtonsToShow = 1;
			rowsHeights = new String[NUM_OF_ROWS];
			rowHeighDynamic=100;
			isDynamic=false;
			amountOfButtonsInARowDynamic=3;
			
		} catch (Exception e) {
		}
	}

	
	/**
	 * Init the template with default values, in dynamic mode
	 */
	public void initTemplateDynamic() {
		try {
			// Dynamic mode uses 110 slots instead of BUTTONS_IN_LAYOUT, but serialization still
			// covers only 18.
			buttonCommand = new String[110];
			buttonLabel = new String[110];
			buttonsBGColor = new String[110];
			for (int i = 0; i < 110; i++) {// copy data
				buttonCommand[i] = null;
				buttonLabel[i] = null;
				buttonsBGColor[i] = String.valueOf(Color.WHITE);
			}
			name = null;
			inUse = false;
			numOfButtonsToShow = 1;
			rowsHeights = new String[NUM_OF_ROWS];
			rowHeighDynamic=100;
			isDynamic=true;
			amountOfButtonsInARowDynamic=3;
			
		} catch (Exception e) {
			Log.d("initTemplateDyna", "Couldn't init template dynamically: " + e.toString());
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Set template data from string in a preferences structure, using hex as symbols.
	 * Not implemented.
	 * 
	 * @return always true
	 */
	public boolean setTemplateFromPrefHEX(String pref) {
		return true;
	}
	/**
	 * Return template settings in string format, with "||" as eccaping symbols:
	 * name||
	 * Number of buttons to show||
	 * outIP||
	 * outPort||
	 * addLF||
	 * addCR||
	 * useTCP||
	 * waitForConnection||
	 * closeSocketWhenDone||
	 * workInHex||
	 * setRowsHeights||
	 * row1Height||
	 * row2Height||
	 * row3Height||
	 * row4Height||
	 * row5Height||
	 * row6Height||
	 * buttonLabel1,,
	 * buttonCommand1,,
	 * buttonLabel2,,
	 * buttonCommand2,,
	 * buttonLabel3,,
	 * buttonCommand3,,
	 * buttonLabel4,,
	 * buttonCommand4,,
	 * buttonLabel5,,
	 * buttonCommand5,,
	 * buttonLabel6,,
	 * buttonCommand6,,
	 * buttonLabel7,,
	 * buttonCommand7,,
	 * buttonLabel8,,
	 * buttonCommand8,,
	 * buttonLabel9,,
	 * buttonCommand9,,
	 * buttonLabel10,,
	 * buttonCommand10,,
	 * buttonLabel11,,
	 * buttonCommand11,,
	 * buttonLabel12,,
	 * buttonCommand12,,
	 * buttonLabel13,,
	 * buttonCommand13,,
	 * buttonLabel14,,
	 * buttonCommand14,,
	 * buttonLabel15,,
	 * buttonCommand15,,
	 * buttonLabel16,,
	 * buttonCommand16,,
	 * buttonLabel17,,
	 * buttonCommand17,,
	 * buttonLabel18,,
	 * buttonCommand18,,
	 * 
	 * @return the above string in prefs format, or null on error
	 */
	public String getTemplatePrefences() {
		try {
			// Null fields are written as the text "null", and setTemplateFromPref reads that back
			// as a literal name or IP rather than as null.
			String s = "";
			s+=name+"||";
			s+=numOfButtonsToShow+"||";
			s+=outIP+"||";
			s+=outPort+"||";
			s+=addLF+"||";
			s+=addCR+"||";
			s+=useTCP+"||";
			s+=waitForConnection+"||";
			s+=closeSocketWhenDone+"||";
			s+=workInHex+"||";
			s+=setRowsHeights+"||";
			int i=0;
			// Needs rowsHeights, buttonLabel and buttonCommand to be set (by an init method or a
			// setter); a shorter array throws here and null is returned. Only the first 18 buttons
			// are written, even when the dynamic arrays hold 110.
			for (i = 0; i < NUM_OF_ROWS; i++) {
				s+=rowsHeights[i]+"||";
			}
			for (i = 0; i < BUTTONS_IN_LAYOUT; i++) {
				// Labels and commands containing ",," or "||" would shift every following field
				// when read back.
				s+=buttonLabel[i] + ",,";
				s+=buttonCommand[i] + ",,";
				
			}
			return s;
		}catch (Exception e) {
			Log.e("getTemplatePreferences", e.toString());
			e.printStackTrace();
		}
		
	return null;
	}
	
	/**
	 * Set template data from string in a preferences structure, using "||" as eccaping symbols,
	 * in the format returned by getTemplatePrefences()
	 * 
	 * @return true if took data from source or there is no data to read, false on error
	 */
	public boolean setTemplateFromPref(String pref) {
		try {
			// Covers an empty or null-free string with no separator: the template is marked unused
			// and this still counts as success. A null pref throws and returns false.
			if (!pref.contains("||")) { // if no more data to read/ cant read
				inUse = false;
				return true;
			} else if (pref.contains("||")) {
				// 1 name
				int s = pref.indexOf("||"); // split until next separator
				name = pref.substring(0, s);
				pref = pref.substring(s + 2);
				// 2
				s = pref.indexOf("||");
				// A field counts as present only when s>0; an empty field ("||||") takes the default
				// and the cursor moves past its separator.
				if (s>0) {
					numOfButtonsToShow = Integer.valueOf(pref.substring(
							0, s));
					pref = pref.substring(s + 2);
				}
				else {
					numOfButtonsToShow = BUTTONS_IN_LAYOUT;
					if (s == 0)
						pref = pref.substring(2);
				}
				// 3
				s = pref.indexOf("||");
				if (s>0) {
					outIP = pref.substring(0, s);
					pref = pref.substring(s + 2);
					hasNetworkSettings = true;
					// 4
					s = pref.indexOf("||");
					outPort = pref.substring(0, s);
					pref = pref.substring(s + 2);
				}
				else {//INITIATE AS NO NETWORK SETTINGS
					outIP = "0.0.0.0";
					outPort = "0";
					hasNetworkSettings = false;
					if (s == 0) // an empty IP: move past it and its port
						pref = pref.substring(pref.indexOf("||", 2) + 2);
				}
				// 5 it has lfcr settings
				s = pref.indexOf("||");
				// Only the addLF field is checked for presence; addCR is then read
				// unconditionally, and a missing separator after it makes substring throw, so the
				// method logs and returns false.
				if (s>0) {
					hasLFCRSettings = true; //it has lfcr settings
					// Any value containing "true" counts as true, so "true", "TRUE1" style text is
					// matched by contains, and anything else, including "null", gives false.
					if (pref.substring(0, s).contains("true")) // if addLF is true
						addLF = true;
					else
						addLF = false;
					pref = pref.substring(s + 2);
					// 6
					s = pref.indexOf("||");
					if (pref.substring(0, s).contains("true")) // if addCR is true
						addCR = true;
					else
						addCR = false;
					pref = pref.substring(s + 2);
				}
				else { //INITIATE AS NO LFCR SETTINGS
					hasLFCRSettings = false;
					addLF = false;
					addCR = false;
				}
				// 7	
				s = pref.indexOf("||");
				// Same pattern as LF/CR: the useTCP field gates reading waitForConnection and
				// closeSocketWhenDone, and when absent closeSocketWhenDone defaults to true while
				// the others default to false.
				if (s>0) {
					hasTCPSettings = true; //it has tcp settings
					if (pref.substring(0, s).contains("true")) // if using tcp socket is true
						useTCP = true;
					else
						useTCP = false;
					pref = pref.substring(s + 2);
					// 8
					s = pref.indexOf("||");
					if (pref.substring(0, s).contains("true")) // if waiting for new tcp connection (needed only if using as server) is true
						waitForConnection = true;
					else
						waitForConnection = false;
					pref = pref.substring(s + 2);
					// 9
					s = pref.indexOf("||");
					if (pref.substring(0, s).contains("true")) // if close socket after sending (for tcp) is true
						closeSocketWhenDone = true;
					else
						closeSocketWhenDone = false;
					pref = pref.substring(s + 2);
				
				}
				else //INITIATE AS NO TCP SETTINGS
				{
					hasTCPSettings = false;
					useTCP=false;
					waitForConnection=false;
					closeSocketWhenDone=true;
				}
					// 10

				
					s = pref.indexOf("||");
					
					if (s>0) {
						if (pref.substring(0, s).contains("true")) // if converting strings to hex is true. ascii = not hex
							workInHex = true;
						else
							workInHex = false;
						pref = pref.substring(s + 2);
						
					}
					else
						workInHex = false;
					
					// 11
					s = pref.indexOf("||");
					
					if (s>0) {
						if (pref.substring(0, s).contains("true")) // if setting rows heights is true
							setRowsHeights = true;
						else
							setRowsHeights = false;
						pref = pref.substring(s + 2);
					}
					else
						setRowsHeights=false;
				
				
				
					
					// A missing or empty row height becomes "100", matching the default rowHeighDynamic.
					for (int i = 0; i < NUM_OF_ROWS; i++) {
						s = pref.indexOf("||");
						if (s>0) {
							rowsHeights[i] = pref.substring(0, s);
							pref = pref.substring(s + 2);
						}
						else {
							rowsHeights[i] = "100";
							if (s == 0)
								pref = pref.substring(2);
						}
						
					}
				// 18 buttons, title and command each
				for (int i = 0; i < BUTTONS_IN_LAYOUT; i++) {
					// Stops early when fewer button pairs are stored; buttons not read keep
					// whatever the arrays held before, so the init method is expected to run
					// first.
					if (!pref.contains(",,")) {
						break;
					}
					s = pref.indexOf(",,");
					String label = pref.substring(0, s); // button title
					pref = pref.substring(s + 2);
					s = pref.indexOf(",,");
					// A title with no following ",," makes indexOf return -1 and substring throw,
					// so a truncated last pair fails the whole call with false.
					String command = pref.substring(0, s); //button command
					pref = pref.substring(s + 2);
					buttonCommand[i] = command;
					buttonLabel[i] = label;
					
				}
				inUse = true;
				return true;
			}
		} catch (Exception e) {
			Log.e("setTemplateFromPref", e.toString());
			e.printStackTrace();

		}
		return false;
	}

	
	/**
	 * return the height of the given row (the common row height in dynamic mode)
	 * 
	 * @param i row index
	 * @return row height
	 */
	public String getLineHeight(int i) {
		// In dynamic mode the index is ignored and every row gets the common height; otherwise i
		// must be within 0..5.
		if (isDynamic)
			return String.valueOf(rowHeighDynamic);
		else
			return rowsHeights[i];
	}
	
	
	/**
	 * @return dynamic - amount of buttons in a row
	 */
	public int getAmountOfButtonsInARowDynamic() {
		return amountOfButtonsInARowDynamic;
	}
	
	
	/**
	 * @return dynamic - height of all the rows
	 */
	public int getRowHeightDynamic() {
		return rowHeighDynamic;
	}


	public boolean getSetRowsHeights()
	{
		return setRowsHeights;
	}
	
	public boolean getHasTCPSettings() {
		return hasTCPSettings;
	}

	// tcp
	public boolean getUseTCP() {
		return useTCP;
	}

	public boolean getWaitForConnection() {
		return waitForConnection;
	}

	public boolean getCloseSocketWhenDone() {
		return closeSocketWhenDone;
	}

	public boolean getWorkInHex() {
		return workInHex;
	}
	public boolean getHasLFCRSettings() {
		return hasLFCRSettings;
	}
	
	/**
	 * return if to add CR to commands
	 * 
	 * @return
	 */
	public boolean getAddCR() {
		return addCR;
	}

	/**
	 * return if to add LF to commands
	 * 
	 * @return
	 */
	public boolean getAddLF() {
		return addLF;
	}

	public boolean getIfNetworkSettings() {
		return hasNetworkSettings;
	}
	/**
	 * get the current saved IP
	 * 
	 * @return String
	 */
	public String getOutIP() {
		return outIP;
	}

	/**
	 * get the current saved port
	 * 
	 * @return String
	 */
	public String getOutPort() {
		return outPort;
	}

	public boolean getInUse() {
		return inUse;
	}

	public int getNumOfButtonsToShow()
	{
		return numOfButtonsToShow;
	}
	
	public String getTemplateName() {
		return name;
	}

	public String[] getButtonCommand() {
		return buttonCommand;
	}

	public String[] getButtonLabel() {
		return buttonLabel;
	}
	public String[] getButtonsBGColor() {
		return buttonsBGColor;
	}
	
	public boolean getIsDynamic() {
		return isDynamic;
	}
	
	
	public boolean setTemplateFromVars(String name,String numOfButtonsToShow,String outIP,String outPort,boolean addLF,boolean addCR,
	boolean useTCP,boolean waitForConnection,boolean closeSocketWhenDone,boolean workInHex,boolean setRowsHeights,
	String[] rowsHeights,String[]buttonLabel,String[]buttonCommand) {
		this.name=name;
		// Integer.valueOf throws NumberFormatException for non-numeric text, which is not caught
		// here.
		this.numOfButtonsToShow = Integer.valueOf(numOfButtonsToShow);
		this.outIP=outIP;
		this.outPort=outPort;
		this.addLF=addLF;
		this.addCR=addCR;
		this.useTCP=useTCP;
		this.waitForConnection=waitForConnection;
		this.closeSocketWhenDone=closeSocketWhenDone;
		this.workInHex=workInHex;
		this.setRowsHeights=setRowsHeights;
		// The passed arrays are stored by reference, so later changes by the caller show up in
		// this template.
		this.rowsHeights=rowsHeights;
		this.buttonLabel=buttonLabel;
		this.buttonCommand=buttonCommand;
		
		// Values passed in directly are treated as a full set of settings, so all the "has" flags
		// are set.
		hasNetworkSettings=true;
		hasLFCRSettings=true;
		hasTCPSettings=true;
		inUse=true;
		
		return true;
	}

	/**
	 * Set the template from elements
	 * @param name name
	 * @param numOfButtonsToShow how many buttons to show
	 * @param outIP ip
	 * @param outPort port
	 * @param addLF include LF (0x0A)
	 * @param addCR include CR (0x0D)
	 * @param useTCP use tcp connection
	 * @param waitForConnection if tcp server, keep listening for incoming connections
	 * @param closeSocketWhenDone close this outgoing connection when sending done
	 * @param workInHex converting string data into hex
	 * @param setRowsHeights if it should set the rows heights
	 * @param rowHeighDynamic the row height which will be used for ALL rows
	 * @param buttonLabel all the buttons labels in array
	 * @param buttonCommand all the buttons commands in array
	 * @param amountOfButtonsInARowDynamic max amount of buttons in a row
	 * @param color all the buttons colors in array
	 * @return true
	 */
	public boolean setTemplateFromVarsDynamic(String name, String numOfButtonsToShow, String outIP, String outPort, boolean addLF,
			boolean addCR, boolean useTCP, boolean waitForConnection, boolean closeSocketWhenDone, boolean workInHex,
			boolean setRowsHeights, int rowHeighDynamic, String[] buttonLabel, 
			String[] buttonCommand, int amountOfButtonsInARowDynamic, String[] color) {
		this.name = name;
		this.numOfButtonsToShow = Integer.valueOf(numOfButtonsToShow);
		this.outIP = outIP;
		this.outPort = outPort;
		this.addLF = addLF;
		this.addCR = addCR;
		this.useTCP = useTCP;
		this.waitForConnection = waitForConnection;
		this.closeSocketWhenDone = closeSocketWhenDone;
		this.workInHex = workInHex;
		this.setRowsHeights = setRowsHeights;
		this.rowHeighDynamic = rowHeighDynamic;
		this.buttonLabel = buttonLabel;
		this.buttonCommand = buttonCommand;

		hasNetworkSettings = true;
		hasLFCRSettings = true;
		hasTCPSettings = true;

		// buttonsBGColor is replaced by the caller's array, which must cover every button index
		// used by the layout.
		this.amountOfButtonsInARowDynamic = amountOfButtonsInARowDynamic;
		this.buttonsBGColor = color;
		
		inUse = true;

		return true;
	}



}
