package ido.aviram.androidsendudp;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

public class StringCompressor {
    // This function will take a string (parameter) and will return a compressed version.
    // Returns an empty string if compression fails.
    // FEEL FREE TO CALL THIS FUNCTION FROM ANY PLACE in the APPLICATION!!!
    public static String compress (String str)
    {
        // A null or empty input comes back unchanged, so callers can get null back as well as a
        // compressed string.
        if (str == null || str.length() == 0)
        {
            return str;
        }
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes());
            gzip.close();
            // Each ISO-8859-1 char maps to one byte, so the gzip bytes survive as a string and can
            // be restored with getBytes("ISO-8859-1").
            return out.toString("ISO-8859-1");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }
}
