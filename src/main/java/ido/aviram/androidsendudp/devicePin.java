package ido.aviram.androidsendudp;

// Represents a single 'pin' within a device

public class devicePin{

    //main parameters
    public String pinName;//pinName
    public String pinValue;//pinValue
    public String majorGrouping;//majorGrouping
    public String minorGrouping;//minorGrouping
    public String pinType;//pinType
    public String setDefinition;//setDefinition
    public String pinDescription;//text that describes the purpose of the pin
    public String pinValueType;//e.g. "vtSet" or "vtBool"
    public boolean validValueRangeExists;
    /**
     * Index 0 is the minimum, 1 the maximum, and 2 the step.
     */
    public double[] minMaxStep_valueRange;//Min Max & Step within the pin's valid range. These parameters are only valid if 'validValueRangeExists' is set to 'true'

    public boolean pinIsSnapshot;//indicates whether the received pin is a 'snapshot'

    //constructor
    public devicePin(String p_STR_pinName, String p_STR_pinValue, String p_STR_pinType, String p_STR_majorGrouping, String p_STR_minorGrouping, 
    String p_STR_setDefinition, String p_STR_pinDescription, String p_STR_pinValueType, boolean p_BOOL_validValueRangeExists){
        pinName = p_STR_pinName;
        pinValue = p_STR_pinValue;
        majorGrouping = p_STR_majorGrouping;
        minorGrouping = p_STR_minorGrouping;
        pinType = p_STR_pinType;
        setDefinition = p_STR_setDefinition;
        pinDescription = p_STR_pinDescription;
        pinValueType = p_STR_pinValueType;
        validValueRangeExists = p_BOOL_validValueRangeExists;
        minMaxStep_valueRange = new double [3];
        //initalize the min, max & step to 0
        minMaxStep_valueRange[0] = 0;
        minMaxStep_valueRange[1] = 0;
        minMaxStep_valueRange[2] = 0;
    }

    public devicePin(String p_STR_pinName, String p_STR_pinValue, String p_STR_pinType, String p_STR_majorGrouping, String p_STR_minorGrouping, 
    String p_STR_setDefinition, String p_STR_pinDescription, String p_STR_pinValueType, boolean p_BOOL_validValueRangeExists, double[] p_DBLARR_minMaxStep_valueRange){
        pinName = p_STR_pinName;
        pinValue = p_STR_pinValue;
        majorGrouping = p_STR_majorGrouping;
        minorGrouping = p_STR_minorGrouping;
        pinType = p_STR_pinType;
        setDefinition = p_STR_setDefinition;
        pinDescription = p_STR_pinDescription;
        pinValueType = p_STR_pinValueType;
        validValueRangeExists = p_BOOL_validValueRangeExists;
        // Stored by reference; a null or short array is accepted and fails later when read.
        minMaxStep_valueRange = p_DBLARR_minMaxStep_valueRange;
    }

    public boolean setPinValue(String p_STR_pinValue){
        try{
            pinValue = p_STR_pinValue;
            return true;
        }catch(Exception e){
            e.toString();
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Splits a setDefinition such as "A","B","C" into {A, B, C}. The first pass counts the entries
     * and the second fills the array.
     */
    public String[] getSetDefinitionDetailed(){
        // A null pinValueType throws NullPointerException here; it is not caught.
        if (pinValueType.equals("vtSet")){
            String l_STR_setDefinition = setDefinition;
            String l_STR_splitPortion;
            //something like "Value1","Value2","Value3"
            //this is a simple parsing precedure, just a matter of logic. Extract all the inbetweens '"' from the start    
            //iterate according to the amount of '"'
            int l_INT_counter = 0;
            if (l_STR_setDefinition.contains("\"")){
                //means We have a set definition
                while (l_STR_setDefinition.contains("\"")){
                    l_INT_counter++;
                    // Each step drops the opening quote, then jumps past the next "," or the
                    // closing quote. For "A","B", the first step leaves "B" and the second leaves
                    // an empty string, which ends the loop with a count of 2.
                    l_STR_splitPortion = l_STR_setDefinition.substring(1);
                    if (l_STR_splitPortion.contains("\",")){
                        //this is a standard case, so now we move the pointer to the next site
                        l_STR_splitPortion = l_STR_splitPortion.substring(l_STR_splitPortion.indexOf("\",")+2);
                    }else{
                        //this is the end case, where we move the pointer to "\"" and then onemove after
                        l_STR_splitPortion = l_STR_splitPortion.substring(l_STR_splitPortion.indexOf("\"")+1);
                    }
                    //advance the pointer
                    l_STR_setDefinition = l_STR_splitPortion;
                }
                //iteration was done and the amount of steps is the size of the array. Take a dynamic string array and refill
                String[] l_STRARR_setArray = new String[l_INT_counter];
                //restore the earlier string and set the pointer
                l_STR_setDefinition = setDefinition;
                //move through the simple parsing again just now constructing the array
                for (int i = 0; i<l_INT_counter; i++){
                    //skip the opening quote
                    l_STRARR_setArray[i] = l_STR_setDefinition.substring(1);
            
                    // Values holding a quote or the sequence "," split in the wrong place, since
                    // no escaping is handled.
                    l_STRARR_setArray[i] = l_STRARR_setArray[i].substring(0,l_STRARR_setArray[i].indexOf("\""));//now it is 'enumeratedText1'
                    //move the pointer
                    if (l_STR_setDefinition.contains("\",")){
                        //this is a standard case, so now we move the pointer to the next site
                        l_STR_setDefinition = l_STR_setDefinition.substring(l_STR_setDefinition.indexOf("\",")+2);
                    }else{
                        //this is the end case, where we move the pointer to "\"" and then onemove after
                        l_STR_setDefinition = l_STR_setDefinition.substring(l_STR_setDefinition.indexOf("\"")+1);
                    }
                }
                return l_STRARR_setArray;
            }
            else {
                // Both fallbacks return a one-item array holding a message, not an empty array, so
                // callers showing the list will show the message as a choice.
                return new String[] {"There are no values to choose from"};
            }
        }
        else if (pinValueType.equals("vtBool")){
            return new String[] {"True", "False"};
        }
        return new String[] {"This is not a value set PIN"};
    }

    public String getSetDefinition(){
        return setDefinition;
    }
}
