package ido.aviram.androidsendudp;

import java.util.ArrayList;

// Represents a device and the pins it contains
public class cnarioDevice{
    /**
     * The list is stored by reference, not copied, so the caller and this device share it.
     */
    public ArrayList<devicePin> pinsWithinDevice;// maintains all the pins that represent the device
    public String deviceName;
    public int amountOfPins;

    //constructor
    public cnarioDevice(String p_STR_deviceName, int p_INT_amountOfPins, ArrayList<devicePin> p_VCTR_pinsWithinDevice){
        try{
            deviceName = p_STR_deviceName;
            amountOfPins = p_INT_amountOfPins;
            pinsWithinDevice = p_VCTR_pinsWithinDevice;
        }catch(Exception e){
            e.toString();
            e.printStackTrace();
        }

    }

    /**
     * Cuts the name at its first double quote: a name like dev1"x becomes dev1. A null name throws
     * inside the try, and the catch leaves every field unset.
     */
    public cnarioDevice(String p_STR_deviceName){
        try{
            //this is a special parameter so sometime we might add unuseful '"' char in the end. so a cleanup has to be done in this based constructor
            if (p_STR_deviceName.contains("\"")){
                p_STR_deviceName = p_STR_deviceName.substring(0,p_STR_deviceName.indexOf("\""));
            }
            //now we set the name
            deviceName = p_STR_deviceName;
            //always init this! this is very significant!!
            pinsWithinDevice = new ArrayList<devicePin>();
        }catch(Exception e){
            e.toString();
            e.printStackTrace();
        }

    }

    public boolean buildDevicePins(int p_INT_amountOfPins, ArrayList<devicePin> p_VCTR_pinsWithinDevice){
        try{
            //maintain the amount of pins
            amountOfPins = p_INT_amountOfPins;
            // Replaces the list created by the name constructor; the list is shared, not copied.
            pinsWithinDevice = p_VCTR_pinsWithinDevice;
            return true;
        }catch(Exception e){
            e.toString();
            e.printStackTrace();
            return false;
        }
    }

    public String getAllPinNames(){
        int l_INT_counter = 0;
        String l_STR_allPinCollapsedNames = "Pins for device named: "+this.deviceName+" are:";
        try{
            for (l_INT_counter = 0; l_INT_counter<pinsWithinDevice.size(); l_INT_counter++){
                //append the pin name
                l_STR_allPinCollapsedNames+=" "+pinsWithinDevice.get(l_INT_counter).pinName;
            }
            return l_STR_allPinCollapsedNames;
        }catch(Exception e){
            e.toString();
            e.printStackTrace();
        }
        return "had an exception";
    }
}
