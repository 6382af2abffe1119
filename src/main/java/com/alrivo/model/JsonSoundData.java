/*
 * Holds result and error text plus an optional JSON object or array.
 */
package com.alrivo.model;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonSoundData {
	public String result;
	public String error;
	public JSONObject json=null;
	public JSONArray jsonArray=null;
}
