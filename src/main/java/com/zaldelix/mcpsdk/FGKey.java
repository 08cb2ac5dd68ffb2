/*
 * Plain Gson model of four strings, each bound by @SerializedName to the JSON key of the same
 * name, with a getter and setter apiece; @Expose marks every field, so a Gson built to require
 * that annotation still reads and writes all four.
 */
package com.zaldelix.mcpsdk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FGKey {

  @Expose
  @SerializedName("requestFgkey")
  private String requestFgkey;

  @Expose
  @SerializedName("responseFgkey")
  private String responseFgkey;

  @Expose
  @SerializedName("rescode")
  private String rescode;

  @Expose
  @SerializedName("resmsg")
  private String resmsg;

  public String getRequestFgkey() {
    return requestFgkey;
  }

  public void setRequestFgkey(String requestFgkey) {
    this.requestFgkey = requestFgkey;
  }

  public String getResponseFgkey() {
    return responseFgkey;
  }

  public void setResponseFgkey(String responseFgkey) {
    this.responseFgkey = responseFgkey;
  }

  public String getRescode() {
    return rescode;
  }

  public void setRescode(String rescode) {
    this.rescode = rescode;
  }

  public String getResmsg() {
    return resmsg;
  }

  public void setResmsg(String resmsg) {
    this.resmsg = resmsg;
  }

}
