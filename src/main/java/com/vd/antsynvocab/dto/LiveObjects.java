/*
 * Static, process-wide state shared between screens; MainFragment writes currObj and reads lang.
 */
package com.vd.antsynvocab.dto;

import com.google.gson.JsonObject;

public class LiveObjects {

    
    public static LinkObj currObj;
    
    public static String topCategory = "";
    
    public static String lang = "en";
    
    public static JsonObject translatedObj;
}
