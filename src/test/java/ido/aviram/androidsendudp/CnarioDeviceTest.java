/*
 * Checks that a cnarioDevice built from a name keeps the name without its two trailing quote
 * marks, and that buildDevicePins stores the pins it is given and adds their names to
 * getAllPinNames.
 */
package ido.aviram.androidsendudp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class CnarioDeviceTest {

    @Test
    public void deviceFromNameListsItsPins() {
        cnarioDevice device = new cnarioDevice("Projector\"\"");
        assertEquals("Projector", device.deviceName);
        // With no pins the list stops after "are:"; after two pins each name follows a space, in
        // the order added.
        assertEquals("Pins for device named: Projector are:", device.getAllPinNames());

        ArrayList<devicePin> pins = new ArrayList<devicePin>();
        pins.add(new devicePin("power", "on", "ptInput", "", "", "", "", "vtBool", false));
        pins.add(new devicePin("input", "1", "ptInput", "", "", "", "", "vtInt", false));
        assertTrue(device.buildDevicePins(2, pins));
        assertEquals(2, device.amountOfPins);
        assertEquals("Pins for device named: Projector are: power input", device.getAllPinNames());
    }
}
