/*
 * Holds the fields of one payment request: callers assign its public fields, then call one of the
 * protected transformMap methods, which checks a set of required fields for one kind of operation
 * and copies a chosen subset into a new HashMap whose keys are the field names. Each call builds a
 * fresh map from the fields as they are at that moment and changes no field, so the same object
 * can be mapped more than once. A null required string raises NullPointerException, and an amt of
 * exactly zero raises NumberFormatException. The two GenerateFGKey builders check nothing and
 * carry only a few identifying fields, while every other builder requires fgkey to be non-null.
 */
package com.zaldelix.mcpsdk;

import java.util.HashMap;

/**
 * Every field is public and mutable except fgkey, which is protected and so can only be assigned
 * from this package or a subclass.
 */
public class RequestObject {

    //**************
    //Static variable
    public static final String AUD = "AUD";
    /**
     * Plain string values that callers can assign to fields such as cur, lang, txntype, tokenize,
     * is3dsecured or frequency; the builders never compare a field against them, so any other
     * string passes validation just as well.
     */
    public static final String USD = "USD";
    public static final String EUR = "EUR";
    public static final String GBP = "GBP";
    public static final String CN = "CN";
    public static final String EN = "EN";
    public static final String SGD = "SGD";
    public static final String HKD = "HKD";
    public static final String MYR = "MYR";
    /**
     * IS_TOKENIZE_Y and IS_3DS_Y are both "Y", and both N constants are "N", so a check by value
     * cannot tell which constant a field was set from.
     */
    public static final String IS_TOKENIZE_Y = "Y";
    public static final String IS_TOKENIZE_N = "N";
    /**
     * txntype is only null-checked, so a value outside these six constants still reaches the map
     * unchanged.
     */
    public static final String TXNTYPE_QUERY = "QUERY";
    public static final String TXNTYPE_SALE = "SALE";
    public static final String TXNTYPE_REFUND = "REFUND";
    public static final String TXNTYPE_AUTH = "AUTHORIZE";
    public static final String TXNTYPE_CAPTURE = "CAPTURE";
    public static final String TXNTYPE_VOID = "VOID";
    public static final String IS_3DS_Y = "Y";
    public static final String IS_3DS_N = "N";
    public static final String JP = "JP";
    public static final String KR = "KR";
    public static final String BRD = "BRD";
    public static final String JPY = "JPY";
    public static final String KRW = "KRW";
    public static final String LCP = "LCP";
    /**
     * Lower-case values, unlike the other constants; frequency is copied only by
     * transformMapPurchase.
     */
    public static final String FREQ_MONTHLY = "monthly";
    public static final String FREQ_QUARTERLY = "quarterly";
    public static final String FREQ_YEARLY = "yearly";

    /**
     * Most string fields start as empty strings, so their null checks pass unless a caller sets
     * them to null explicitly. cardno, cvv, expmonth, expyear, generatenew and stan have no
     * initializer and start as null.
     */
    public String mid = "";
    public String txntype = "";
    public String reference = "";
    public String cur = "";
    /**
     * A double defaulting to 0.0, which the amount check rejects, so amt must be set before any
     * builder that checks it. Those are all builders except transformMapCheck3DS,
     * transformMapTokenizeCard and the two GenerateFGKey maps.
     */
    public double amt;
    public String shop = "";
    public String buyer = "";
    public String tel = "";
    public String email = "";
    public String product = "";
    public String lang = "";
    public String returnurl = "";
    public String statusurl = "";
    public String param1 = "";
    public String param2 = "";
    public String param3 = "";
    public String charset = "";
    /**
     * Starts as an empty string, so it passes the fgkey null checks even when never set.
     */
    protected String fgkey = "";
    public String tokenize = "";
    /**
     * Starts null. transformMapPurchase, transformMapAuthorize, transformMapValidateCard,
     * transformMapCheck3DS and transformMapTokenizeCard require it. transformMapDoPayment3DS
     * copies it without a check, and HashMap accepts null values.
     */
    public String cardno;
    public String cardtoken = "";
    public String cvv;
    public String expmonth;
    public String expyear;
    public String cardholder = "";
    public String generatenew;
    public String city = "";
    public String region = "";
    public String postal = "";
    public String country = "";
    public String frequency = "";
    public String additionalData = "";
    /**
     * Defaults to IS_3DS_N, the only constant the class itself reads. It is sent by the Purchase,
     * Authorize and ValidateCard maps.
     */
    public String is3dsecured = IS_3DS_N;
    public String xid = "";
    public String cavv = "";
    public String eci = "";
    public String transid = "";
    public String authcode = "";
    /**
     * Starts null, unlike authcode. transformMapVoid and transformMapRefund reject a null stan,
     * but transformMapCapture copies it unchecked, so a Capture map can hold stan mapped to null.
     */
    public String stan;
    /**
     * The only int field; it appears only in the transformMapDoPayment3DS map, boxed as an
     * Integer.
     */
    public int mode = 1;

    /**
     * Checks mid, txntype, reference, cur, amt, product and fgkey, then builds a 19-key map with
     * order, contact, URL and pass-through fields but no card data.
     */
    protected HashMap<String, Object> transformMapDoPayment() {
        if (mid == null) {
            throw new NullPointerException("mid is mandatory");
        }

        if (txntype == null) {
            throw new NullPointerException("txntype is mandatory");
        }

        if (reference == null) {
            throw new NullPointerException("reference is mandatory");
        }

        if (cur == null) {
            throw new NullPointerException("cur is mandatory");
        }

        // An exact comparison: 0.0 and -0.0 fail, while 0.01 or a negative such as -5.0 pass. The
        // exception type differs from the null checks, so callers catching only
        // NullPointerException will miss this case.
        if (amt == 0) {
            throw new NumberFormatException("amt is mandatory");
        }

        if (product == null) {
            throw new NullPointerException("product is mandatory");
        }

        if (fgkey == null) {
            throw new NullPointerException("fgkey is mandatory");
        }

        // The keys match the field names exactly. amt is stored as a boxed Double, so 12.5 goes in
        // as the Double value 12.5, not as text.
        HashMap<String, Object> _data = new HashMap<>();
        _data.put("mid", mid);
        _data.put("txntype", txntype);
        _data.put("reference", reference);
        _data.put("cur", cur);
        _data.put("amt", amt);
        _data.put("shop", shop);
        _data.put("buyer", buyer);
        _data.put("tel", tel);
        _data.put("email", email);
        _data.put("product", product);
        _data.put("lang", lang);
        _data.put("returnurl", returnurl);
        _data.put("statusurl", statusurl);
        _data.put("param1", param1);
        _data.put("param2", param2);
        _data.put("param3", param3);
        _data.put("charset", charset);
        _data.put("fgkey", fgkey);
        _data.put("tokenize", tokenize);

        return _data;
    }

    /**
     * Runs the same seven checks as transformMapDoPayment. Its map adds card, cardholder, address
     * and mode keys, and drops no key that the plain version has. The card fields are not
     * validated here, so cardno, cvv, expmonth and expyear can be mapped to null.
     */
    protected HashMap<String, Object> transformMapDoPayment3DS() {
        if (mid == null) {
            throw new NullPointerException("mid is mandatory");
        }

        if (txntype == null) {
            throw new NullPointerException("txntype is mandatory");
        }

        if (reference == null) {
            throw new NullPointerException("reference is mandatory");
        }

        if (cur == null) {
            throw new NullPointerException("cur is mandatory");
        }

        if (amt == 0) {
            throw new NumberFormatException("amt is mandatory");
        }

        if (product == null) {
            throw new NullPointerException("product is mandatory");
        }

        if (fgkey == null) {
            throw new NullPointerException("fgkey is mandatory");
        }

        HashMap<String, Object> _data = new HashMap<>();
        _data.put("mid", mid);
        _data.put("txntype", txntype);
        _data.put("reference", reference);
        _data.put("cur", cur);
        _data.put("amt", amt);
        _data.put("shop", shop);
        _data.put("buyer", buyer);
        _data.put("tel", tel);
        _data.put("email", email);
        _data.put("product", product);
        _data.put("lang", lang);
        _data.put("returnurl", returnurl);
        _data.put("statusurl", statusurl);
        _data.put("param1", param1);
        _data.put("param2", param2);
        _data.put("param3", param3);
        _data.put("charset", charset);
        _data.put("fgkey", fgkey);
        _data.put("cardno", cardno);
        _data.put("cvv", cvv);
        _data.put("expmonth", expmonth);
        _data.put("expyear", expyear);
        _data.put("cardholder", cardholder);
        _data.put("city", city);
        _data.put("region", region);
        _data.put("postal", postal);
        _data.put("country", country);
        _data.put("tokenize", tokenize);
        _data.put("mode", mode);

        return _data;
    }

    /**
     * Only mid, cardno and fgkey are checked. reference, cur and amt are copied as they are, so
     * amt can be 0.0 here. additionalData is sent by this builder and no other.
     */
    protected HashMap<String, Object> transformMapCheck3DS()
    {
        if (mid == null) {
            throw new NullPointerException("mid is mandatory");
        }

        if (cardno == null) {
            throw new NullPointerException("cardno is mandatory");
        }

        if (fgkey == null) {
            throw new NullPointerException("fgkey is mandatory");
        }

        // A nine-key map with no txntype, contact or URL fields.
        HashMap<String, Object> _data = new HashMap<>();
        _data.put("mid", mid);
        _data.put("reference", reference);
        _data.put("cur", cur);
        _data.put("amt", amt);
        _data.put("cardno", cardno);
        _data.put("expmonth", expmonth);
        _data.put("expyear", expyear);
        _data.put("additionalData", additionalData);
        _data.put("fgkey", fgkey);

        return _data;
    }

    /**
     * The checks run top to bottom and the first failure wins. With both mid and cardno null, the
     * message is "mid is mandatory". cvv is not checked, so it may be mapped to null.
     */
    protected HashMap<String, Object> transformMapPurchase() {
        if (mid == null) {
            throw new NullPointerException("mid is mandatory");
        }

        if (txntype == null) {
            throw new NullPointerException("txntype is mandatory");
        }

        if (reference == null) {
            throw new NullPointerException("reference is mandatory");
        }

        if (cur == null) {
            throw new NullPointerException("cur is mandatory");
        }

        if (amt == 0) {
            throw new NumberFormatException("amt is mandatory");
        }

        if (product == null) {
            throw new NullPointerException("product is mandatory");
        }

        if (cardno == null) {
            throw new NullPointerException("cardno is mandatory");
        }

        if (expmonth == null) {
            throw new NullPointerException("expmonth is mandatory");
        }

        if (expyear == null) {
            throw new NullPointerException("expyear is mandatory");
        }

        if (cardholder == null) {
            throw new NullPointerException("cardholder is mandatory");
        }

        if (fgkey == null) {
            throw new NullPointerException("fgkey is mandatory");
        }

        // Carries card, token, address, 3DS and frequency fields but neither returnurl nor
        // statusurl.
        HashMap<String, Object> _data = new HashMap<>();
        _data.put("mid", mid);
        _data.put("txntype", txntype);
        _data.put("reference", reference);
        _data.put("cur", cur);
        _data.put("amt", amt);
        _data.put("shop", shop);
        _data.put("buyer", buyer);
        _data.put("tel", tel);
        _data.put("email", email);
        _data.put("product", product);
        _data.put("lang", lang);
        _data.put("param1", param1);
        _data.put("param2", param2);
        _data.put("param3", param3);
        _data.put("tokenize", tokenize);
        _data.put("cardtoken", cardtoken);
        _data.put("cardno", cardno);
        _data.put("cvv", cvv);
        _data.put("expmonth", expmonth);
        _data.put("expyear", expyear);
        _data.put("cardholder", cardholder);
        _data.put("city", city);
        _data.put("region", region);
        _data.put("postal", postal);
        _data.put("country", country);
        _data.put("charset", charset);
        _data.put("fgkey", fgkey);
        _data.put("frequency", frequency);
        _data.put("is3dsecured", is3dsecured);
        _data.put("xid", xid);
        _data.put("cavv", cavv);
        _data.put("eci", eci);

        return _data;
    }

    /**
     * Same eleven checks and keys as transformMapPurchase, except that frequency is left out of
     * the map.
     */
    protected HashMap<String, Object> transformMapAuthorize() {
        if (mid == null) {
            throw new NullPointerException("mid is mandatory");
        }

        if (txntype == null) {
            throw new NullPointerException("txntype is mandatory");
        }

        if (reference == null) {
            throw new NullPointerException("reference is mandatory");
        }

        if (cur == null) {
            throw new NullPointerException("cur is mandatory");
        }

        if (amt == 0) {
            throw new NumberFormatException("amt is mandatory");
        }

        if (product == null) {
            throw new NullPointerException("product is mandatory");
        }

        if (cardno == null) {
            throw new NullPointerException("cardno is mandatory");
        }

        if (expmonth == null) {
            throw new NullPointerException("expmonth is mandatory");
        }

        if (expyear == null) {
            throw new NullPointerException("expyear is mandatory");
        }

        if (cardholder == null) {
            throw new NullPointerException("cardholder is mandatory");
        }

        if (fgkey == null) {
            throw new NullPointerException("fgkey is mandatory");
        }

        // Differs from the Purchase map only by the missing frequency key.
        HashMap<String, Object> _data = new HashMap<>();
        _data.put("mid", mid);
        _data.put("txntype", txntype);
        _data.put("reference", reference);
        _data.put("cur", cur);
        _data.put("amt", amt);
        _data.put("shop", shop);
        _data.put("buyer", buyer);
        _data.put("tel", tel);
        _data.put("email", email);
        _data.put("product", product);
        _data.put("lang", lang);
        _data.put("param1", param1);
        _data.put("param2", param2);
        _data.put("param3", param3);
        _data.put("tokenize", tokenize);
        _data.put("cardtoken", cardtoken);
        _data.put("cardno", cardno);
        _data.put("cvv", cvv);
        _data.put("expmonth", expmonth);
        _data.put("expyear", expyear);
        _data.put("cardholder", cardholder);
        _data.put("city", city);
        _data.put("region", region);
        _data.put("postal", postal);
        _data.put("country", country);
        _data.put("charset", charset);
        _data.put("fgkey", fgkey);
        _data.put("is3dsecured", is3dsecured);
        _data.put("xid", xid);
        _data.put("cavv", cavv);
        _data.put("eci", eci);

        return _data;
    }

    /**
     * Requires transid rather than card fields. authcode and stan are copied without checks, so
     * stan may be null.
     */
    protected HashMap<String, Object> transformMapCapture() {
        if (mid == null) {
            throw new NullPointerException("mid is mandatory");
        }

        if (txntype == null) {
            throw new NullPointerException("txntype is mandatory");
        }

        if (reference == null) {
            throw new NullPointerException("reference is mandatory");
        }

        if (cur == null) {
            throw new NullPointerException("cur is mandatory");
        }

        if (amt == 0) {
            throw new NumberFormatException("amt is mandatory");
        }

        // A null transid fails here with the message text shown below.
        if (transid == null) {
            throw new NullPointerException("cardno is mandatory");
        }

        if (fgkey == null) {
            throw new NullPointerException("fgkey is mandatory");
        }

        // A 19-key map that omits product, returnurl and all card fields but includes transid,
        // authcode and stan. The same keys appear in the Void and Refund maps.
        HashMap<String, Object> _data = new HashMap<>();
        _data.put("mid", mid);
        _data.put("txntype", txntype);
        _data.put("reference", reference);
        _data.put("cur", cur);
        _data.put("amt", amt);
        _data.put("shop", shop);
        _data.put("buyer", buyer);
        _data.put("tel", tel);
        _data.put("email", email);
        _data.put("lang", lang);
        _data.put("statusurl", statusurl);
        _data.put("param1", param1);
        _data.put("param2", param2);
        _data.put("param3", param3);
        _data.put("charset", charset);
        _data.put("transid", transid);
        _data.put("authcode", authcode);
        _data.put("stan", stan);
        _data.put("fgkey", fgkey);

        return _data;
    }

    /**
     * Same map as transformMapCapture, but authcode and stan are also required. A default stan of
     * null therefore fails here unless the caller sets it.
     */
    protected HashMap<String, Object> transformMapVoid() {
        if (mid == null) {
            throw new NullPointerException("mid is mandatory");
        }

        if (txntype == null) {
            throw new NullPointerException("txntype is mandatory");
        }

        if (reference == null) {
            throw new NullPointerException("reference is mandatory");
        }

        if (cur == null) {
            throw new NullPointerException("cur is mandatory");
        }

        if (amt == 0) {
            throw new NumberFormatException("amt is mandatory");
        }

        if (transid == null) {
            throw new NullPointerException("cardno is mandatory");
        }

        if (authcode == null) {
            throw new NullPointerException("authcode is mandatory");
        }

        if (stan == null) {
            throw new NullPointerException("stan is mandatory");
        }

        if (fgkey == null) {
            throw new NullPointerException("fgkey is mandatory");
        }

        // Built from the same fields, in the same order, as the Capture and Refund maps.
        HashMap<String, Object> _data = new HashMap<>();
        _data.put("mid", mid);
        _data.put("txntype", txntype);
        _data.put("reference", reference);
        _data.put("cur", cur);
        _data.put("amt", amt);
        _data.put("shop", shop);
        _data.put("buyer", buyer);
        _data.put("tel", tel);
        _data.put("email", email);
        _data.put("lang", lang);
        _data.put("statusurl", statusurl);
        _data.put("param1", param1);
        _data.put("param2", param2);
        _data.put("param3", param3);
        _data.put("charset", charset);
        _data.put("transid", transid);
        _data.put("authcode", authcode);
        _data.put("stan", stan);
        _data.put("fgkey", fgkey);

        return _data;
    }

    /**
     * Checks and keys are identical to transformMapVoid, so both produce equal maps for the same
     * field values.
     */
    protected HashMap<String, Object> transformMapRefund() {
        if (mid == null) {
            throw new NullPointerException("mid is mandatory");
        }

        if (txntype == null) {
            throw new NullPointerException("txntype is mandatory");
        }

        if (reference == null) {
            throw new NullPointerException("reference is mandatory");
        }

        if (cur == null) {
            throw new NullPointerException("cur is mandatory");
        }

        if (amt == 0) {
            throw new NumberFormatException("amt is mandatory");
        }

        if (transid == null) {
            throw new NullPointerException("cardno is mandatory");
        }

        if (authcode == null) {
            throw new NullPointerException("authcode is mandatory");
        }

        if (stan == null) {
            throw new NullPointerException("stan is mandatory");
        }

        if (fgkey == null) {
            throw new NullPointerException("fgkey is mandatory");
        }

        // Carries transid, authcode and stan from the earlier transaction alongside the amount
        // being refunded.
        HashMap<String, Object> _data = new HashMap<>();
        _data.put("mid", mid);
        _data.put("txntype", txntype);
        _data.put("reference", reference);
        _data.put("cur", cur);
        _data.put("amt", amt);
        _data.put("shop", shop);
        _data.put("buyer", buyer);
        _data.put("tel", tel);
        _data.put("email", email);
        _data.put("lang", lang);
        _data.put("statusurl", statusurl);
        _data.put("param1", param1);
        _data.put("param2", param2);
        _data.put("param3", param3);
        _data.put("charset", charset);
        _data.put("transid", transid);
        _data.put("authcode", authcode);
        _data.put("stan", stan);
        _data.put("fgkey", fgkey);

        return _data;
    }

    /**
     * transid is checked before cur and amt, and reference is not checked at all, so a null
     * reference is mapped through as null.
     */
    protected HashMap<String, Object> transformMapQuery() {
        if (mid == null) {
            throw new NullPointerException("mid is mandatory");
        }

        if (txntype == null) {
            throw new NullPointerException("txntype is mandatory");
        }

        if (transid == null) {
            throw new NullPointerException("cardno is mandatory");
        }

        if (cur == null) {
            throw new NullPointerException("cur is mandatory");
        }

        if (amt == 0) {
            throw new NumberFormatException("amt is mandatory");
        }

        if (fgkey == null) {
            throw new NullPointerException("fgkey is mandatory");
        }

        // A nine-key map carrying both reference and transid.
        HashMap<String, Object> _data = new HashMap<>();
        _data.put("mid", mid);
        _data.put("txntype", txntype);
        _data.put("reference", reference);
        _data.put("transid", transid);
        _data.put("cur", cur);
        _data.put("amt", amt);
        _data.put("lang", lang);
        _data.put("charset", charset);
        _data.put("fgkey", fgkey);

        return _data;
    }

    /**
     * Does not check txntype, reference, cur or amt, so amt can stay 0.0. generatenew has no check
     * and starts null, so it is mapped to null unless set.
     */
    protected HashMap<String, Object> transformMapTokenizeCard() {
        if (mid == null) {
            throw new NullPointerException("mid is mandatory");
        }

        if (cardno == null) {
            throw new NullPointerException("cardno is mandatory");
        }

        if (expmonth == null) {
            throw new NullPointerException("expmonth is mandatory");
        }

        if (expyear == null) {
            throw new NullPointerException("expyear is mandatory");
        }

        if (cardholder == null) {
            throw new NullPointerException("cardholder is mandatory");
        }

        if (fgkey == null) {
            throw new NullPointerException("fgkey is mandatory");
        }

        // The only map that carries generatenew. It has no amount or order fields.
        HashMap<String, Object> _data = new HashMap<>();
        _data.put("mid", mid);
        _data.put("cardtoken", cardtoken);
        _data.put("cardno", cardno);
        _data.put("expmonth", expmonth);
        _data.put("expyear", expyear);
        _data.put("cardholder", cardholder);
        _data.put("generatenew", generatenew);
        _data.put("param1", param1);
        _data.put("param2", param2);
        _data.put("param3", param3);
        _data.put("lang", lang);
        _data.put("charset", charset);
        _data.put("fgkey", fgkey);

        return _data;
    }

    /**
     * Same checks and the same 31 keys as transformMapAuthorize, so the two maps differ only if
     * the fields change between calls.
     */
    protected HashMap<String, Object> transformMapValidateCard() {
        if (mid == null) {
            throw new NullPointerException("mid is mandatory");
        }

        if (txntype == null) {
            throw new NullPointerException("txntype is mandatory");
        }

        if (reference == null) {
            throw new NullPointerException("reference is mandatory");
        }

        if (cur == null) {
            throw new NullPointerException("cur is mandatory");
        }

        if (amt == 0) {
            throw new NumberFormatException("amt is mandatory");
        }

        if (product == null) {
            throw new NullPointerException("product is mandatory");
        }

        if (cardno == null) {
            throw new NullPointerException("cardno is mandatory");
        }

        if (expmonth == null) {
            throw new NullPointerException("expmonth is mandatory");
        }

        if (expyear == null) {
            throw new NullPointerException("expyear is mandatory");
        }

        if (cardholder == null) {
            throw new NullPointerException("cardholder is mandatory");
        }

        if (fgkey == null) {
            throw new NullPointerException("fgkey is mandatory");
        }

        // txntype is copied as given, whatever value the caller chose.
        HashMap<String, Object> _data = new HashMap<>();
        _data.put("mid", mid);
        _data.put("txntype", txntype);
        _data.put("reference", reference);
        _data.put("cur", cur);
        _data.put("amt", amt);
        _data.put("shop", shop);
        _data.put("buyer", buyer);
        _data.put("tel", tel);
        _data.put("email", email);
        _data.put("product", product);
        _data.put("lang", lang);
        _data.put("param1", param1);
        _data.put("param2", param2);
        _data.put("param3", param3);
        _data.put("tokenize", tokenize);
        _data.put("cardtoken", cardtoken);
        _data.put("cardno", cardno);
        _data.put("cvv", cvv);
        _data.put("expmonth", expmonth);
        _data.put("expyear", expyear);
        _data.put("cardholder", cardholder);
        _data.put("city", city);
        _data.put("region", region);
        _data.put("postal", postal);
        _data.put("country", country);
        _data.put("charset", charset);
        _data.put("fgkey", fgkey);
        _data.put("is3dsecured", is3dsecured);
        _data.put("xid", xid);
        _data.put("cavv", cavv);
        _data.put("eci", eci);

        return _data;
    }

    //Hash Data need for generating FGKey
    protected HashMap<String, Object> transformMapGenerateFGKey() {
        // Checks nothing, so null fields or an amt of 0.0 pass into the map. It holds only the
        // first five keys shared by the payment maps, and fgkey is not among them.
        HashMap<String, Object> _data = new HashMap<>();
        _data.put("mid", mid);
        _data.put("txntype", txntype);
        _data.put("reference", reference);
        _data.put("cur", cur);
        _data.put("amt", amt);

        return _data;
    }

    protected HashMap<String, Object> transformMapGenerateFGKeyTokenizeCard() {
        // Also unchecked. Its five keys are mid plus the four card fields that
        // transformMapTokenizeCard requires besides fgkey.
        HashMap<String, Object> _data = new HashMap<>();
        _data.put("mid", mid);
        _data.put("cardno", cardno);
        _data.put("expmonth", expmonth);
        _data.put("expyear", expyear);
        _data.put("cardholder", cardholder);

        return _data;
    }

}
