/*
 * Checks that StringCompressor.compress returns gzip output held in a String with one char per
 * byte, so encoding it as ISO-8859-1 and gunzipping restores the input, and that null and empty
 * input come back as given.
 */
package ido.aviram.androidsendudp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

public class StringCompressorTest {

    @Test
    public void compressedTextGunzipsBackToTheInput() throws IOException {
        String input = "<template><name>Stage</name></template><template><name>Stage</name></template>";
        // ISO-8859-1 maps chars 0 to 255 one-to-one onto bytes, so getBytes recovers the exact
        // gzip bytes; a multibyte charset would corrupt them.
        GZIPInputStream gzip = new GZIPInputStream(
                new ByteArrayInputStream(StringCompressor.compress(input).getBytes("ISO-8859-1")));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        gzip.transferTo(out);
        assertEquals(input, out.toString("ISO-8859-1"));
    }

    @Test
    public void nullAndEmptyComeBackUnchanged() {
        assertNull(StringCompressor.compress(null));
        assertEquals("", StringCompressor.compress(""));
    }
}
