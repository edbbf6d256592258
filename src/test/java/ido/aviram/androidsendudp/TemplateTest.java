/*
 * Tests template's preference string format: getTemplatePrefences writes every field into one
 * string with fields split by "||", and setTemplateFromPref parses it back into a template.
 * Readers always call initTemplate first, so any field that is missing or empty keeps its default.
 * The tests cover a full round trip, defaults for missing fields, skipping of empty fields,
 * rejection of strings that break off partway, and the dynamic layout's single row height.
 */
package ido.aviram.androidsendudp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateTest {

    @Test
    public void preferenceStringRoundTrip() {
        template written = new template();
        written.initTemplate();
        // After name, count, IP and port come seven flags in the order checked below (LF, CR, TCP,
        // wait, close, hex, row heights), then six line heights, 18 labels and 18 commands.
        written.setTemplateFromVars("Stage", "12", "10.0.0.5", "5000", true, false, true, false, false, true, true,
                new String[] {"1", "2", "3", "4", "5", "6"}, XMLTemplateTest.values("label", 18),
                XMLTemplateTest.values("cmd", 18));

        template read = new template();
        read.initTemplate();
        assertTrue(read.setTemplateFromPref(written.getTemplatePrefences()));

        assertEquals("Stage", read.getTemplateName());
        assertEquals(12, read.getNumOfButtonsToShow());
        assertEquals("10.0.0.5", read.getOutIP());
        assertEquals("5000", read.getOutPort());
        assertTrue(read.getAddLF());
        assertFalse(read.getAddCR());
        assertTrue(read.getUseTCP());
        assertFalse(read.getWaitForConnection());
        assertFalse(read.getCloseSocketWhenDone());
        assertTrue(read.getWorkInHex());
        assertTrue(read.getSetRowsHeights());
        // getLineHeight is zero-based, so index 5 is the sixth value, "6".
        assertEquals("6", read.getLineHeight(5));
        assertArrayEquals(XMLTemplateTest.values("label", 18), read.getButtonLabel());
        assertArrayEquals(XMLTemplateTest.values("cmd", 18), read.getButtonCommand());
        assertTrue(read.getInUse());
    }

    @Test
    public void missingFieldsTakeDefaults() {
        template read = new template();
        read.initTemplate();
        assertTrue(read.setTemplateFromPref("Old||"));

        assertEquals(18, read.getNumOfButtonsToShow());
        assertFalse(read.getIfNetworkSettings());
        assertEquals("0.0.0.0", read.getOutIP());
        assertEquals("0", read.getOutPort());
        assertFalse(read.getHasLFCRSettings());
        assertFalse(read.getHasTCPSettings());
        assertFalse(read.getUseTCP());
        assertTrue(read.getCloseSocketWhenDone());
        assertEquals("100", read.getLineHeight(0));
        assertEquals(String.valueOf(Color.WHITE), read.getButtonsBGColor()[17]);
    }

    @Test
    public void emptyFieldsAreSkipped() {
        template written = new template();
        // An empty IP and an empty second line height are written here; reading skips them, so no
        // network settings are reported and line height 1 stays at the default 100 while line
        // height 2 reads 3.
        written.setTemplateFromVars("Stage", "12", "", "5000", true, false, true, false, false, true, true,
                new String[] {"1", "", "3", "4", "5", "6"}, XMLTemplateTest.values("label", 18),
                XMLTemplateTest.values("cmd", 18));
        String saved = written.getTemplatePrefences();

        template read = new template();
        read.initTemplate();
        assertTrue(read.setTemplateFromPref(saved));
        assertEquals(12, read.getNumOfButtonsToShow());
        assertFalse(read.getIfNetworkSettings());
        assertTrue(read.getAddLF());
        assertTrue(read.getUseTCP());
        assertTrue(read.getWorkInHex());
        assertEquals("100", read.getLineHeight(1));
        assertEquals("3", read.getLineHeight(2));
        assertArrayEquals(XMLTemplateTest.values("label", 18), read.getButtonLabel());

        // Turning "||12||" into "||||" empties the count field; the parse still succeeds, the
        // count falls back to 18, and the commands still line up, so an empty field keeps its
        // place instead of shifting later fields.
        assertTrue(read.setTemplateFromPref(saved.replaceFirst("\\|\\|12\\|\\|", "||||")));
        assertEquals(18, read.getNumOfButtonsToShow());
        assertArrayEquals(XMLTemplateTest.values("cmd", 18), read.getButtonCommand());
    }

    @Test
    public void truncatedNullOrUnseparatedStrings() {
        template read = new template();
        read.initTemplate();
        // A string that breaks off after the IP, or inside the label list, is rejected, as is
        // null.
        assertFalse(read.setTemplateFromPref("Cut||4||10.0.0.5||"));
        assertFalse(read.setTemplateFromPref("Cut||4||10.0.0.5||80||true||true||false||false||true||false||false||"
                + "1||2||3||4||5||6||label,,"));
        assertFalse(read.setTemplateFromPref(null));

        // Text without any separator is accepted but leaves the template marked as not in use,
        // unlike a parsed string.
        assertTrue(read.setTemplateFromPref("no separator"));
        assertFalse(read.getInUse());
    }

    @Test
    public void dynamicLineHeightIsCommonToAllRows() {
        template dynamic = new template();
        // The dynamic setup sizes the label array to 110 and starts every line height at 100.
        dynamic.initTemplateDynamic();
        assertEquals(110, dynamic.getButtonLabel().length);
        assertEquals("100", dynamic.getLineHeight(4));
        // The dynamic setter takes one row height (80) and a buttons-per-row count (2) in place of
        // six line heights; getLineHeight then reports 80 as text.
        dynamic.setTemplateFromVarsDynamic("Grid", "4", "10.0.0.5", "5000", false, false, false, false, true, false,
                false, 80, XMLTemplateTest.values("label", 18), XMLTemplateTest.values("cmd", 18), 2,
                XMLTemplateTest.values("color", 18));
        assertEquals("80", dynamic.getLineHeight(0));
        assertTrue(dynamic.getIsDynamic());
    }
}
