/*
 * Response values held as public string fields, with no methods or validation.
 */
package com.zaldelix.mcpsdk;

public class ResponseObject {

    public String rescode;
    public String resmsg;
    public String transid;
    public String authcode;
    public String stan;
    public String cardtoken;
    public String xid;
    public String cavv;
    public String eci;
}
