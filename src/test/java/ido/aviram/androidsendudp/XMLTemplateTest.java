/*
 * Tests XMLTemplate, which writes template settings as an XML string and parses such a string back
 * into a template, with one pair of methods for the fixed layout and one for the dynamic layout.
 * Round trips check that each value comes back; broken documents must give null, and null inputs
 * must make the writers return an empty string.
 */
package ido.aviram.androidsendudp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XMLTemplateTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own XMLTemplate.
     */
    private final XMLTemplate xml = new XMLTemplate();

    /**
     * Builds prefix0 to prefix(count-1), e.g. values("label", 3) gives label0, label1, label2;
     * TemplateTest uses it too.
     */
    static String[] values(String prefix, int count) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = prefix + i;
        }
        return values;
    }

    @Test
    public void fixedLayoutRoundTrip() {
        // The count is 9 but all 18 labels and commands are written, and all 18 are expected back,
        // so the count does not trim the arrays.
        String document = xml.writeTemplateFile_string("Stage", "9", "10.0.0.5", "5000", true, false, false, true,
                true, false, true, new String[] {"1", "2", "3", "4", "5", "6"}, values("label", 18),
                values("cmd", 18));
        template read = xml.getTemplateByName_string(document);

        assertEquals("Stage", read.getTemplateName());
        assertEquals(9, read.getNumOfButtonsToShow());
        assertEquals("10.0.0.5", read.getOutIP());
        assertEquals("5000", read.getOutPort());
        assertTrue(read.getAddLF());
        assertFalse(read.getAddCR());
        assertFalse(read.getUseTCP());
        assertTrue(read.getWaitForConnection());
        assertTrue(read.getCloseSocketWhenDone());
        assertFalse(read.getWorkInHex());
        assertTrue(read.getSetRowsHeights());
        // Index 3 is the fourth line height, "4".
        assertEquals("4", read.getLineHeight(3));
        assertArrayEquals(values("label", 18), read.getButtonLabel());
        assertArrayEquals(values("cmd", 18), read.getButtonCommand());
    }

    @Test
    public void dynamicLayoutRoundTrip() {
        String[] colors = {String.valueOf(Color.RED), String.valueOf(Color.YELLOW)};
        // Here the flags are LF off, CR on, TCP on, wait off, close off, hex on, row heights off;
        // then row height 80, labels and commands for 2 buttons, 2 buttons per row and 2 colours
        // given as decimal Color ints.
        String document = xml.writeTemplateFileDynamic_String("Grid", "2", "10.0.0.5", "5000", false, true, true,
                false, false, true, false, 80, values("label", 2), values("cmd", 2), 2, colors);
        template read = xml.getTemplateByNameDynamic_string(document);

        assertTrue(read.getIsDynamic());
        assertEquals("Grid", read.getTemplateName());
        assertEquals(2, read.getNumOfButtonsToShow());
        assertTrue(read.getAddCR());
        assertTrue(read.getUseTCP());
        assertTrue(read.getWorkInHex());
        assertEquals(2, read.getAmountOfButtonsInARowDynamic());
        assertEquals(80, read.getRowHeightDynamic());
        assertEquals("label1", read.getButtonLabel()[1]);
        assertEquals("cmd1", read.getButtonCommand()[1]);
        // Colours come back as the same decimal text, index 1 being yellow.
        assertEquals(String.valueOf(Color.YELLOW), read.getButtonsBGColor()[1]);
    }

    @Test
    public void badDocumentsAndNullValues() {
        // Broken or non-XML input must yield null rather than throw.
        assertNull(xml.getTemplateByName_string("<template><name>cut"));
        assertNull(xml.getTemplateByNameDynamic_string("not xml"));
        // Given null values (a null name with all six line heights null, or a colour array holding
        // null) the writers return an empty string, not a partial document.
        assertEquals("", xml.writeTemplateFile_string(null, "1", "10.0.0.5", "5000", false, false, false, false,
                false, false, false, new String[6], values("label", 18), values("cmd", 18)));
        assertEquals("", xml.writeTemplateFileDynamic_String("Grid", "1", "10.0.0.5", "5000", false, false, false,
                false, false, false, false, 80, values("label", 1), values("cmd", 1), 3, new String[1]));
    }
}
