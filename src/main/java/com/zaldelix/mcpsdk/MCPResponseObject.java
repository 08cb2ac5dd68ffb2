/*
 * Carries the header and data JSON objects of an answer and writes them back out as one JSON
 * string with Gson.
 */
package com.zaldelix.mcpsdk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MCPResponseObject {

    @Expose
    @SerializedName("header")
    private JsonObject header;
    @Expose
    @SerializedName("data")
    private JsonObject data;

    public String toJsonString() {
        return new Gson().toJson(this);
    }
}
