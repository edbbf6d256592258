package ido.aviram.androidsendudp;

import android.util.Log;
import android.util.Xml;

import java.io.StringReader;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Builds and parses the template XML in two layouts: a fixed one with 18 buttons and 6 row
 * heights, and a "Dynamic" one whose button count comes from the numberOfButtons tag.
 */
public class XMLTemplate {
    private static final int NUM_OF_ROW = 6;
    private static final int NUM_OF_BUTTONS = 18;
    /*NOTE:
    *  This is a class for building/writing/parsing template strings.
    *  XML- This is a very common document format. EXCEL, WORD etc. files are built based on an XML document format.
        This is a SELF DESCRIBING language and therefore many programmers use it for saving some data or build parsers for the language.
        This document contains tags with the format <element_name>value</element_name> and many such elements.
    *  XML document is something you cannot just read since it has the tag/element structures and one has to parse the document.
    *  <?xml version="1.0" encoding="UTF-8" standalone="yes" ?>
    *  <template>
            <name>...</name>
            <numberOfButtons>15</numberOfButtons>
            <outIP>10.0.55</outIP>
            <outPort>12345</outPort>
            <addLF>true</addLF>
            <addCR>false</addCR>
            <useTCP>true</useTCP>
            <waitForConnection>false</waitForConnection>
            <closeSocketWhenDone>false</closeSocketWhenDone>
            <workInHEX>false</workInHEX>
            <setRowHeights>false</setRowHeights>
            <heights row1="1" row2=".5" row3="1" row4="1" row5="1" row6="1"></heights>
            <buttonConfig>
                <button1 text="text" command="command"></button1>
                <button2 text="text" command="command"></button2>
                <button3 text="text" command="command"></button3>
                <button4 text="text" command="command"></button4>
                <button5 text="text" command="command"></button5>
                <button6 text="text" command="command"></button6>
                <button7 text="text" command="command"></button7>
                <button8 text="text" command="command"></button8>
                <button9 text="text" command="command"></button9>
                <button10 text="text" command="command"></button10>
                <button11 text="text" command="command"></button11>
                <button12 text="text" command="command"></button12>
                <button13 text="text" command="command"></button13>
                <button14 text="text" command="command"></button14>
                <button15 text="text" command="command"></button15>
                <button16 text="text" command="command"></button16>
                <button17 text="text" command="command"></button17>
                <button18 text="text" command="command"></button18>
            </buttonConfig>
        </template>
    * */
    /////--------------------------------------------------- GET document from Template String -----------------------------------------------------------------------/////
    public template
    getTemplateByName_string (String templateString){
    // Any parse failure returns null, not this partly filled template, so callers must check for
    // null.
    template l_template_template = new template();

    l_template_template.initTemplate();
    XmlPullParserFactory factory;
    XmlPullParser xpp;
    // Tags missing from the document leave these strings null and the flags false before they
    // reach setTemplateFromVars.
    String l_STR_VarName = null, l_STR_VarNumOfButtons = null, l_STR_VarOutIP = null, l_STR_VarOutPort = null;
    boolean l_BOOL_VarAddLF = false, l_BOOL_VarAddCR = false, l_BOOL_VarUseTCP = false, l_BOOL_VarWaitForConnection = false, l_BOOL_VarCloseSocketWhenDone = false, l_BOOL_VarWorkInHEX = false, l_BOOL_VarSetRowHeights = false;
    String[] l_STRArr_VarHeights = new String[NUM_OF_ROW];
    String[] l_STRArr_VarText = new String[NUM_OF_BUTTONS];
    String[] l_STRArr_VarCommand = new String[NUM_OF_BUTTONS];
    //since we are dealing with a document string than we need to deal here with String-Reader
    StringReader l_STRReader_reader;

    /*XmlPullParser: an interface that defines parsing functionality provided in XMLPULL V1 API.
        * In the case of Android, it is suggested to use this class rather than go through SAX or DOM.
        * few points for the understanding:
        *END_DOCUMENT: Returned to indicate that the end of input document has been reached.
        *END_TAG: A end tag was read.
        *ENTITY_REF: An entity reference that was not resolved was read.
        *IGNORABLE_WHITESPACE: Ignorable whitespace was read.
        *PROCESSING_INSTRUCTION: Processing instruction was read. The text is available via text variable.
        *START_DOCUMENT: Signalize the start of the document.
        *START_TAG: A start tag was read. The name of the tag is available via getName() and the namespace via getNamespace().
        *TEXT: Text content was read; text content is available via the getText() method.
        * */
    try {
        l_STRReader_reader = new StringReader(templateString);
        factory = XmlPullParserFactory.newInstance();
        xpp = factory.newPullParser();
        xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        xpp.setInput(l_STRReader_reader);

        int eventType = xpp.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String l_STR_tagName = xpp.getName();
                // The checks are separate ifs, not else-if; nextText() moves the parser, but the
                // tag name was read once, so only one branch can match.
                if (l_STR_tagName.equals("name")) {
                    l_STR_VarName = xpp.nextText();

                }
                if (l_STR_tagName.equals("numberOfButtons")) {
                    l_STR_VarNumOfButtons = xpp.nextText();
                }
                if (l_STR_tagName.equals("outIP")) {
                    l_STR_VarOutIP = xpp.nextText();
                }
                if (l_STR_tagName.equals("outPort")) {
                    l_STR_VarOutPort = xpp.nextText();
                }
                if (l_STR_tagName.equals("addLF")) {
                    l_BOOL_VarAddLF = Boolean.parseBoolean(xpp.nextText());
                }
                if (l_STR_tagName.equals("addCR")) {
                    l_BOOL_VarAddCR = Boolean.parseBoolean(xpp.nextText());
                }
                if (l_STR_tagName.equals("useTCP")) {
                    l_BOOL_VarUseTCP = Boolean.parseBoolean(xpp.nextText());
                }
                if (l_STR_tagName.equals("waitForConnection")) {
                    l_BOOL_VarWaitForConnection = Boolean.parseBoolean(xpp.nextText());
                }
                if (l_STR_tagName.equals("closeSocketWhenDone")) {
                    l_BOOL_VarCloseSocketWhenDone = Boolean.parseBoolean(xpp.nextText());
                }
                if (l_STR_tagName.equals("workInHEX")) {
                    l_BOOL_VarWorkInHEX = Boolean.parseBoolean(xpp.nextText());
                }
                if (l_STR_tagName.equals("setRowHeights")) {
                    l_BOOL_VarSetRowHeights = Boolean.parseBoolean(xpp.nextText());
                }
                if (l_STR_tagName.equals("heights")) {
                    // A missing rowN attribute gives null in its slot; attributes past row6 are
                    // ignored.
                    for (int i = 0; i < NUM_OF_ROW; i++) {
                        l_STRArr_VarHeights[i] = xpp.getAttributeValue(null, "row" + (i + 1));
                    }
                }
                // This assumes buttonConfig holds exactly NUM_OF_BUTTONS children, each an empty
                // element. The first nextTag() lands on a buttonN start tag and the second on its
                // end tag. Fewer children make nextTag() reach the closing buttonConfig or throw,
                // which fails the whole parse.
                if (l_STR_tagName.equals("buttonConfig")) {
                    for (int i = 0; i < NUM_OF_BUTTONS; i++) {
                        xpp.nextTag();
                        // Children are matched by position, not by their buttonN name, so the
                        // order in the document decides which slot each one fills.
                        l_STRArr_VarText[i] = xpp.getAttributeValue(null, "text");
                        l_STRArr_VarCommand[i] = xpp.getAttributeValue(null, "command");
                        xpp.nextTag();
                    }

                }
            }
            // After nextText() the parser sits on the end tag, so this next() moves past it to the
            // following event.
            eventType = xpp.next();
        }
        l_STRReader_reader.close();
        //now we set all the parsed data into the template
        l_template_template.setTemplateFromVars(
                l_STR_VarName,
                l_STR_VarNumOfButtons,
                l_STR_VarOutIP,
                l_STR_VarOutPort,
                l_BOOL_VarAddLF,
                l_BOOL_VarAddCR,
                l_BOOL_VarUseTCP,
                l_BOOL_VarWaitForConnection,
                l_BOOL_VarCloseSocketWhenDone,
                l_BOOL_VarWorkInHEX,
                l_BOOL_VarSetRowHeights,
                l_STRArr_VarHeights,
                l_STRArr_VarText,
                l_STRArr_VarCommand
        );
    } catch (Exception e) {
        Log.e("getTemplateByName",e.toString());
        e.printStackTrace();
        return null;
    }


    return l_template_template;
}
    /////--------------------------------------------------- POST document to Template String -----------------------------------------------------------------------/////
    /**
     * This function will take the data entered by the USER and will build the XML string
     * representing this template. Returns an empty string on failure.
     */
    public String
    writeTemplateFile_string (
            String p_STR_name,
            String p_STR_numberOfButtons,
            String p_STR_outIP,
            String p_STR_outPort,
            boolean p_bool_addLF,
            boolean p_bool_addCR,
            boolean p_bool_useTCP,
            boolean p_bool_waitForConnection,
            boolean p_bool_closeSocketWhenDone,
            boolean p_bool_workInHEX,
            boolean p_bool_setRowHeights,
            String[] p_STRArr_rowHeights,
            String[] p_STRArr_text,
            String[] p_STRArr_command){

        // Stays "" if any serializer step throws, so callers get an empty string and no exception.
        String l_STR_ReturnTemplateString = "";

        /* Dealing with newInstance() of XMLSerialiser can throw XmlPullParserException exception */
        try {
            StringWriter l_STRWriter_stringWriter = new StringWriter();

            XmlSerializer l_XmllSer_parserSerializer = Xml.newSerializer();
            //the serialized XML is written into the string writer
            l_XmllSer_parserSerializer.setOutput(l_STRWriter_stringWriter);
            //start document with true
            l_XmllSer_parserSerializer.startDocument (null, true);
            //indent the output
            l_XmllSer_parserSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            //start tag for template
            l_XmllSer_parserSerializer.startTag(null, "template");

            //build template internal parameters as tag with text
            l_XmllSer_parserSerializer.startTag(null, "name");
            // A null text here may throw, and the whole method then returns "".
            l_XmllSer_parserSerializer.text(p_STR_name);
            l_XmllSer_parserSerializer.endTag(null, "name");

            l_XmllSer_parserSerializer.startTag(null, "numberOfButtons");
            l_XmllSer_parserSerializer.text(p_STR_numberOfButtons);
            l_XmllSer_parserSerializer.endTag(null, "numberOfButtons");

            l_XmllSer_parserSerializer.startTag(null, "outIP");
            l_XmllSer_parserSerializer.text(p_STR_outIP);
            l_XmllSer_parserSerializer.endTag(null, "outIP");

            l_XmllSer_parserSerializer.startTag(null, "outPort");
            l_XmllSer_parserSerializer.text(p_STR_outPort);
            l_XmllSer_parserSerializer.endTag(null, "outPort");

            l_XmllSer_parserSerializer.startTag(null, "addLF");
            if (p_bool_addLF){
                l_XmllSer_parserSerializer.text("true");
            } else {
                l_XmllSer_parserSerializer.text("false");
            }
            l_XmllSer_parserSerializer.endTag(null, "addLF");

            l_XmllSer_parserSerializer.startTag(null, "addCR");
            if (p_bool_addCR){
                l_XmllSer_parserSerializer.text("true");
            } else {
                l_XmllSer_parserSerializer.text("false");
            }
            l_XmllSer_parserSerializer.endTag(null, "addCR");

            l_XmllSer_parserSerializer.startTag(null, "useTCP");
            if (p_bool_useTCP){
                l_XmllSer_parserSerializer.text("true");
            } else {
                l_XmllSer_parserSerializer.text("false");
            }
            l_XmllSer_parserSerializer.endTag(null, "useTCP");

            l_XmllSer_parserSerializer.startTag(null, "waitForConnection");
            if (p_bool_waitForConnection){
                l_XmllSer_parserSerializer.text("true");
            } else {
                l_XmllSer_parserSerializer.text("false");
            }
            l_XmllSer_parserSerializer.endTag(null, "waitForConnection");

            l_XmllSer_parserSerializer.startTag(null, "closeSocketWhenDone");
            if (p_bool_closeSocketWhenDone){
                l_XmllSer_parserSerializer.text("true");
            } else {
                l_XmllSer_parserSerializer.text("false");
            }
            l_XmllSer_parserSerializer.endTag(null, "closeSocketWhenDone");

            l_XmllSer_parserSerializer.startTag(null, "workInHEX");
            if (p_bool_workInHEX){
                l_XmllSer_parserSerializer.text("true");
            } else {
                l_XmllSer_parserSerializer.text("false");
            }
            l_XmllSer_parserSerializer.endTag(null, "workInHEX");

            l_XmllSer_parserSerializer.startTag(null, "setRowHeights");
            if (p_bool_setRowHeights){
                l_XmllSer_parserSerializer.text("true");
            } else {
                l_XmllSer_parserSerializer.text("false");
            }
            l_XmllSer_parserSerializer.endTag(null, "setRowHeights");

            l_XmllSer_parserSerializer.startTag(null,"heights");
            // The loop writes as many rowN attributes as the array holds; the parser reads only
            // row1 to row6. String.valueOf writes a null entry as the text "null".
            for (int i = 0; i < p_STRArr_rowHeights.length; i++){
                l_XmllSer_parserSerializer.attribute(null, "row"+(i+1), String.valueOf(p_STRArr_rowHeights[i]));
            }
            l_XmllSer_parserSerializer.endTag(null, "heights");

            l_XmllSer_parserSerializer.startTag(null, "buttonConfig");
            // Button count follows the text array's length, and the command array must be at least
            // as long. The fixed parser expects exactly 18.
            for (int i = 0; i < p_STRArr_text.length; i++){
                l_XmllSer_parserSerializer.startTag(null, "button"+(i+1));
                l_XmllSer_parserSerializer.attribute(null, "text", p_STRArr_text[i]);
                l_XmllSer_parserSerializer.attribute(null, "command", p_STRArr_command[i]);
                l_XmllSer_parserSerializer.endTag(null, "button"+(i+1));
            }
            l_XmllSer_parserSerializer.endTag(null, "buttonConfig");

            l_XmllSer_parserSerializer.endTag(null, "template");
            l_XmllSer_parserSerializer.endDocument();
            l_XmllSer_parserSerializer.flush();
            l_STRWriter_stringWriter.close();
            //the got template string so we return it and return
            l_STR_ReturnTemplateString = l_STRWriter_stringWriter.toString();

        } catch (Exception e) {
            Log.e("writeTemplateFile_string",e.toString());
            e.printStackTrace();
        }
        return l_STR_ReturnTemplateString;
    }

    /////--------------------------------------------------- GET document from Template String -----------------------------------------------------------------------/////
    public template
    getTemplateByNameDynamic_string (String templateString){
        template l_template_template = new template();

        // The dynamic layout starts from initTemplateDynamic, not initTemplate, so its defaults
        // differ from the fixed layout's.
        l_template_template.initTemplateDynamic();
        XmlPullParserFactory factory;
        XmlPullParser xpp;

        String l_STR_VarName = null, l_STR_VarNumOfButtons = null, l_STR_VarOutIP = null, l_STR_VarOutPort = null;
        // These defaults (3 buttons per row, row height 100) hold when the tags are absent.
        int l_INT_VarAmountOfButtonsInARow = 3, l_INT_VarRowHeight = 100;
        boolean l_BOOL_VarAddLF = false, l_BOOL_VarAddCR = false, l_BOOL_VarUseTCP = false, l_BOOL_VarWaitForConnection = false, l_BOOL_VarCloseSocketWhenDone = false, l_BOOL_VarWorkInHEX = false, l_BOOL_VarSetRowHeights = false;
        // Capacity 110 caps the dynamic button count; a numberOfButtons above 110 throws out of
        // bounds and the method returns null.
        String[] l_STRArr_VarText = new String[110];
        String[] l_STRArr_VarCommand = new String[110];
        String[] l_STRArr_VarColor = new String[110];

        //since we are dealing with a document string than we need to deal here with String-Reader
        StringReader l_STRReader_reader;

        /*XmlPullParser: an interface that defines parsing functionality provided in XMLPULL V1 API.
        * In the case of Android, it is suggested to use this class rather than go through SAX or DOM.
        * few points for the understanding:
        *END_DOCUMENT: Returned to indicate that the end of input document has been reached.
        *END_TAG: A end tag was read.
        *ENTITY_REF: An entity reference that was not resolved was read.
        *IGNORABLE_WHITESPACE: Ignorable whitespace was read.
        *PROCESSING_INSTRUCTION: Processing instruction was read. The text is available via text variable.
        *START_DOCUMENT: Signalize the start of the document.
        *START_TAG: A start tag was read. The name of the tag is available via getName() and the namespace via getNamespace().
        *TEXT: Text content was read; text content is available via the getText() method.
        * */
        try {
            l_STRReader_reader = new StringReader(templateString);
            factory = XmlPullParserFactory.newInstance();
            xpp = factory.newPullParser();
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xpp.setInput(l_STRReader_reader);

            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String l_STR_tagName = xpp.getName();
                    if (l_STR_tagName.equals("name")) {
                        l_STR_VarName = xpp.nextText();

                    }
                    if (l_STR_tagName.equals("numberOfButtons")) {
                        l_STR_VarNumOfButtons = xpp.nextText();
                    }
                    if (l_STR_tagName.equals("amountOfButtonsInARow")) {
                        // Non-numeric text throws NumberFormatException, which the catch turns
                        // into a null result.
                        l_INT_VarAmountOfButtonsInARow = Integer.valueOf(xpp.nextText());
                    }
                    if (l_STR_tagName.equals("outIP")) {
                        l_STR_VarOutIP = xpp.nextText();
                    }
                    if (l_STR_tagName.equals("outPort")) {
                        l_STR_VarOutPort = xpp.nextText();
                    }
                    if (l_STR_tagName.equals("addLF")) {
                        l_BOOL_VarAddLF = Boolean.parseBoolean(xpp.nextText());
                    }
                    if (l_STR_tagName.equals("addCR")) {
                        l_BOOL_VarAddCR = Boolean.parseBoolean(xpp.nextText());
                    }
                    if (l_STR_tagName.equals("useTCP")) {
                        l_BOOL_VarUseTCP = Boolean.parseBoolean(xpp.nextText());
                    }
                    if (l_STR_tagName.equals("waitForConnection")) {
                        l_BOOL_VarWaitForConnection = Boolean.parseBoolean(xpp.nextText());
                    }
                    if (l_STR_tagName.equals("closeSocketWhenDone")) {
                        l_BOOL_VarCloseSocketWhenDone = Boolean.parseBoolean(xpp.nextText());
                    }
                    if (l_STR_tagName.equals("workInHEX")) {
                        l_BOOL_VarWorkInHEX = Boolean.parseBoolean(xpp.nextText());
                    }
                    if (l_STR_tagName.equals("setRowHeights")) {
                        l_BOOL_VarSetRowHeights = Boolean.parseBoolean(xpp.nextText());
                    }
                    if (l_STR_tagName.equals("rowHeight")) {
                        l_INT_VarRowHeight = Integer.valueOf(xpp.nextText());
                    }
                    if (l_STR_tagName.equals("buttonConfig")) {
                        // numberOfButtons must come before buttonConfig in the document. Otherwise
                        // it is null and Integer.valueOf throws. The writer puts it in that order.
                        for (int i = 0; i < Integer.valueOf(l_STR_VarNumOfButtons); i++) {
                            xpp.nextTag();
                            l_STRArr_VarText[i] = xpp.getAttributeValue(null, "text");
                            l_STRArr_VarCommand[i] = xpp.getAttributeValue(null, "command");
                            // bg_color is read only in the dynamic layout; a missing attribute
                            // stores null.
                            l_STRArr_VarColor[i] = xpp.getAttributeValue(null, "bg_color");
                            xpp.nextTag();
                        }

                    }
                }
                eventType = xpp.next();
            }
            l_STRReader_reader.close();
            //now we set all the parsed data into the template
            l_template_template.setTemplateFromVarsDynamic(
                    l_STR_VarName,
                    l_STR_VarNumOfButtons,
                    l_STR_VarOutIP,
                    l_STR_VarOutPort,
                    l_BOOL_VarAddLF,
                    l_BOOL_VarAddCR,
                    l_BOOL_VarUseTCP,
                    l_BOOL_VarWaitForConnection,
                    l_BOOL_VarCloseSocketWhenDone,
                    l_BOOL_VarWorkInHEX,
                    l_BOOL_VarSetRowHeights,
                    l_INT_VarRowHeight,
                    l_STRArr_VarText,
                    l_STRArr_VarCommand,
                    l_INT_VarAmountOfButtonsInARow,
                    l_STRArr_VarColor
            );
        } catch (Exception e) {
            Log.e("getTemplateByNameDynamic_string",e.toString());
            e.printStackTrace();
            return null;
        }


        return l_template_template;
    }

    /////--------------------------------------------------- POST document to Template String -----------------------------------------------------------------------/////
    public String
    writeTemplateFileDynamic_String (
            String p_STR_name,
            String p_STR_numberOfButtons,
            String p_STR_outIP,
            String p_STR_outPort,
            boolean p_bool_addLF,
            boolean p_bool_addCR,
            boolean p_bool_useTCP,
            boolean p_bool_waitForConnection,
            boolean p_bool_closeSocketWhenDone,
            boolean p_bool_workInHEX,
            boolean p_bool_setRowHeights,
            int p_INT_rowHeight,
            String[] p_STRArr_text,
            String[] p_STRArr_command,
            int p_INT_maxButtonsInRow,
            String[] p_STRArr_bgColor
    ){
        String l_STR_ReturnTemplateString = "";

        /* Dealing with newInstance() of XMLSerialiser can throw XmlPullParserException exception */
        try {
            StringWriter l_STRWriter_stringWriter = new StringWriter();

            XmlSerializer l_XmllSer_parserSerializer = Xml.newSerializer();
            //the serialized XML is written into the string writer
            l_XmllSer_parserSerializer.setOutput(l_STRWriter_stringWriter);
            //start document with true
            l_XmllSer_parserSerializer.startDocument (null, true);
            //indent the output
            l_XmllSer_parserSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            //start tag for template
            l_XmllSer_parserSerializer.startTag(null, "template");

            //build template internal parameters as tag with text
            l_XmllSer_parserSerializer.startTag(null, "name");
            l_XmllSer_parserSerializer.text(p_STR_name);
            l_XmllSer_parserSerializer.endTag(null, "name");

            //"Dynamic" tag for the XML so we know which config abilities we will be using
            l_XmllSer_parserSerializer.startTag(null, "DynamicBasedTemplate");
            // The parser ignores this flag; it only marks the document as the dynamic layout for
            // readers.
            l_XmllSer_parserSerializer.text("true");
            l_XmllSer_parserSerializer.endTag(null, "DynamicBasedTemplate");

            l_XmllSer_parserSerializer.startTag(null, "numberOfButtons");
            l_XmllSer_parserSerializer.text(p_STR_numberOfButtons);
            l_XmllSer_parserSerializer.endTag(null, "numberOfButtons");

            //this tells us how many buttons will be in a row
            l_XmllSer_parserSerializer.startTag(null, "amountOfButtonsInARow");
            l_XmllSer_parserSerializer.text(String.valueOf(p_INT_maxButtonsInRow));
            l_XmllSer_parserSerializer.endTag(null, "amountOfButtonsInARow");

            l_XmllSer_parserSerializer.startTag(null, "outIP");
            l_XmllSer_parserSerializer.text(p_STR_outIP);
            l_XmllSer_parserSerializer.endTag(null, "outIP");

            l_XmllSer_parserSerializer.startTag(null, "outPort");
            l_XmllSer_parserSerializer.text(p_STR_outPort);
            l_XmllSer_parserSerializer.endTag(null, "outPort");

            l_XmllSer_parserSerializer.startTag(null, "addLF");
            if (p_bool_addLF){
                l_XmllSer_parserSerializer.text("true");
            } else {
                l_XmllSer_parserSerializer.text("false");
            }
            l_XmllSer_parserSerializer.endTag(null, "addLF");

            l_XmllSer_parserSerializer.startTag(null, "addCR");
            if (p_bool_addCR){
                l_XmllSer_parserSerializer.text("true");
            } else {
                l_XmllSer_parserSerializer.text("false");
            }
            l_XmllSer_parserSerializer.endTag(null, "addCR");

            l_XmllSer_parserSerializer.startTag(null, "useTCP");
            if (p_bool_useTCP){
                l_XmllSer_parserSerializer.text("true");
            } else {
                l_XmllSer_parserSerializer.text("false");
            }
            l_XmllSer_parserSerializer.endTag(null, "useTCP");

            l_XmllSer_parserSerializer.startTag(null, "waitForConnection");
            if (p_bool_waitForConnection){
                l_XmllSer_parserSerializer.text("true");
            } else {
                l_XmllSer_parserSerializer.text("false");
            }
            l_XmllSer_parserSerializer.endTag(null, "waitForConnection");

            l_XmllSer_parserSerializer.startTag(null, "closeSocketWhenDone");
            if (p_bool_closeSocketWhenDone){
                l_XmllSer_parserSerializer.text("true");
            } else {
                l_XmllSer_parserSerializer.text("false");
            }
            l_XmllSer_parserSerializer.endTag(null, "closeSocketWhenDone");

            l_XmllSer_parserSerializer.startTag(null, "workInHEX");
            if (p_bool_workInHEX){
                l_XmllSer_parserSerializer.text("true");
            } else {
                l_XmllSer_parserSerializer.text("false");
            }
            l_XmllSer_parserSerializer.endTag(null, "workInHEX");

            l_XmllSer_parserSerializer.startTag(null, "setRowHeights");
            if (p_bool_setRowHeights){
                l_XmllSer_parserSerializer.text("true");
            } else {
                l_XmllSer_parserSerializer.text("false");
            }
            l_XmllSer_parserSerializer.endTag(null, "setRowHeights");

            l_XmllSer_parserSerializer.startTag(null, "rowHeight");
            l_XmllSer_parserSerializer.text(String.valueOf(p_INT_rowHeight));
            l_XmllSer_parserSerializer.endTag(null, "rowHeight");

            l_XmllSer_parserSerializer.startTag(null, "buttonConfig");
            // Writes numberOfButtons entries, so text, command and bgColor arrays must each hold
            // at least that many. A non-numeric count throws and the method returns "".
            for (int i = 0; i < Integer.valueOf(p_STR_numberOfButtons); i++){
                l_XmllSer_parserSerializer.startTag(null, "button"+(i+1));
                l_XmllSer_parserSerializer.attribute(null, "text", p_STRArr_text[i]);
                l_XmllSer_parserSerializer.attribute(null, "command", p_STRArr_command[i]);
                // A null colour may make attribute() throw, which turns the whole result into "".
                l_XmllSer_parserSerializer.attribute(null, "bg_color", p_STRArr_bgColor[i]);
                l_XmllSer_parserSerializer.endTag(null, "button"+(i+1));
            }
            l_XmllSer_parserSerializer.endTag(null, "buttonConfig");

            l_XmllSer_parserSerializer.endTag(null, "template");
            l_XmllSer_parserSerializer.endDocument();
            l_XmllSer_parserSerializer.flush();
            l_STRWriter_stringWriter.close();
            // The log call and the return both read the writer after close(); StringWriter.close()
            // has no effect, so toString() still works.
            Log.d("alterDocument", "l_STRWriter is:" + l_STRWriter_stringWriter.toString());
            //the got template string so we return it and return
            l_STR_ReturnTemplateString = l_STRWriter_stringWriter.toString();

        } catch (Exception e) {
            Log.e("alterDocument",e.toString());
            e.printStackTrace();
        }
        return l_STR_ReturnTemplateString;
    }
}
