/*
 * Checks how devicePin turns its set definition into a list of values for each value type, and
 * that setPinValue stores a value.
 */
package ido.aviram.androidsendudp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DevicePinTest {

    /**
     * Only the value type and set definition vary; the other constructor arguments are fixed.
     */
    private static devicePin pin(String valueType, String setDefinition) {
        return new devicePin("mode", "A", "ptInput", "major", "minor", setDefinition, "mode pin", valueType, false);
    }

    @Test
    public void setDefinitionSplitsIntoValues() {
        // Entries are quoted and comma separated; a comma inside quotes stays in the entry, so
        // this gives three values, not five.
        devicePin pin = pin("vtSet", "\"Auto\",\"Manual, slow\",\"Off, standby\"");
        assertArrayEquals(new String[] {"Auto", "Manual, slow", "Off, standby"}, pin.getSetDefinitionDetailed());
        assertTrue(pin.setPinValue("Off"));
        assertEquals("Off", pin.pinValue);
    }

    @Test
    public void otherDefinitionsAndTypes() {
        // vtBool ignores the definition and offers True and False; unquoted vtSet text yields the
        // no-values message; any other type yields the not-a-set message.
        assertArrayEquals(new String[] {"True", "False"}, pin("vtBool", "").getSetDefinitionDetailed());
        assertArrayEquals(new String[] {"There are no values to choose from"},
                pin("vtSet", "Auto,Off").getSetDefinitionDetailed());
        assertArrayEquals(new String[] {"This is not a value set PIN"},
                pin("vtInt", "\"Auto\"").getSetDefinitionDetailed());
    }
}
