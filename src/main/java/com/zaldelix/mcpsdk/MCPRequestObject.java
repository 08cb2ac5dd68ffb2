/*
 * Builds a request message as a two-part JSON object and renders it with Gson: a header section
 * for client and authentication values and a data section for the operation's values. The outer
 * class owns one Header and one Data instance, both created in its constructor. Each public getter
 * and setter, apart from toJsonString, forwards to the matching private accessor of one of them,
 * so callers work with a flat list of properties. Every value is a String and is stored exactly as
 * given, with no parsing or checking. A caller sets whatever fields a request needs, in any order,
 * and then calls toJsonString, which writes both sections under the keys header and data.
 */
package com.zaldelix.mcpsdk;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Callers see only flat properties; the nesting appears only in the JSON, where each value lands
 * under header or data depending on which delegate holds it.
 */
public class MCPRequestObject {

    /**
     * Receives every header value. It is assigned once in the constructor and no method here
     * replaces it, so all header accessors read and write the same instance.
     */
    @Expose
    @SerializedName("header")
    private Header header;
    /**
     * Receives every data value. Like header, it is set in the constructor and never reassigned,
     * so values written through different setters accumulate in one object.
     */
    @Expose
    @SerializedName("data")
    private Data data;

    /**
     * Both delegates are created up front so that every forwarding accessor can dereference them
     * without a null check. Without this, the first call such as setVersion would throw
     * NullPointerException. A freshly built object serializes as {"header":{},"data":{}}, because
     * each delegate exists but all of its fields are still null.
     */
    public MCPRequestObject() {
        header = new Header();
        data = new Data();
    }

    /**
     * Returns null until setVersion has been called, since Header fields start out null and
     * nothing here assigns defaults.
     */
    public String getVersion() {
        return header.getVersion();
    }

    /**
     * Stores the reference as passed. Passing null clears the value, and because Gson skips null
     * fields by default, the version key then disappears from the JSON instead of being written as
     * null.
     */
    public void setVersion(String version) {
        header.setVersion(version);
    }

    public String getAppType() {
        return header.getAppType();
    }

    /**
     * Like every setter here, this accepts any string, including an empty one. An empty string is
     * still written to the JSON as "", unlike null, which is left out.
     */
    public void setAppType(String appType) {
        header.setAppType(appType);
    }

    public String getAppVersion() {
        return header.getAppVersion();
    }

    public void setAppVersion(String appVersion) {
        header.setAppVersion(appVersion);
    }

    public String getAppName() {
        return header.getAppName();
    }

    public void setAppName(String appName) {
        header.setAppName(appName);
    }

    public String getAppOS() {
        return header.getAppOS();
    }

    public void setAppOS(String appOS) {
        header.setAppOS(appOS);
    }

    public String getUuid() {
        return header.getUuid();
    }

    /**
     * Nothing generates or formats this value; whatever string the caller supplies is sent as it
     * is.
     */
    public void setUuid(String uuid) {
        header.setUuid(uuid);
    }

    public String getMcpTerminalId() {
        return header.getMcpTerminalId();
    }

    /**
     * Stored in the header section; the data section has no terminal field of its own, so this is
     * the only place the value is carried.
     */
    public void setMcpTerminalId(String mcpTerminalId) {
        header.setMcpTerminalId(mcpTerminalId);
    }

    public String getJwt() {
        return header.getJwt();
    }

    /**
     * The token string is kept opaque: no parsing, splitting or validation is done. Gson escapes
     * only characters such as = and ' inside it.
     */
    public void setJwt(String jwt) {
        header.setJwt(jwt);
    }

    public String getSignature() {
        return header.getSignature();
    }

    /**
     * Writes the header key signature. It is a separate field from signatureData in the data
     * section, and setting one leaves the other untouched.
     */
    public void setSignature(String signature) {
        header.setSignature(signature);
    }

    public String getHmacToken() {
        return header.getHmacToken();
    }

    /**
     * Last header delegate. Every accessor after this forwards to data, so its value is written
     * under the data key.
     */
    public void setHmacToken(String hmacToken) {
        header.setHmacToken(hmacToken);
    }

    /**
     * First data delegate: from here on, each setter writes into the Data instance and therefore
     * under the JSON data object.
     */
    public String getAppKey() {
        return data.getAppKey();
    }

    public void setAppKey(String appKey) {
        data.setAppKey(appKey);
    }

    public String getApiAccessKey() {
        return data.getApiAccessKey();
    }

    public void setApiAccessKey(String apiAccessKey) {
        data.setApiAccessKey(apiAccessKey);
    }

    public String getIpAddress() {
        return data.getIpAddress();
    }

    public void setIpAddress(String ipAddress) {
        data.setIpAddress(ipAddress);
    }

    public String getUserId() {
        return data.getUserId();
    }

    public void setUserId(String userId) {
        data.setUserId(userId);
    }

    public String getPassword() {
        return data.getPassword();
    }

    /**
     * The string is placed in the JSON unchanged apart from Gson's standard escaping. This class
     * applies no hashing or masking.
     */
    public void setPassword(String password) {
        data.setPassword(password);
    }

    public String getTimeStamp() {
        return data.getTimeStamp();
    }

    /**
     * Kept independently of requestTime; nothing here keeps the two time values consistent or
     * checks their format.
     */
    public void setTimeStamp(String timeStamp) {
        data.setTimeStamp(timeStamp);
    }

    public String getSerialNo() {
        return data.getSerialNo();
    }

    public void setSerialNo(String serialNo) {
        data.setSerialNo(serialNo);
    }

    public String getFcmTokenId() {
        return data.getFcmTokenId();
    }

    /**
     * Holds a single token string. Calling the setter again replaces the earlier value rather than
     * collecting several.
     */
    public void setFcmTokenId(String fcmTokenId) {
        data.setFcmTokenId(fcmTokenId);
    }

    public String getAdditionalText() {
        return data.getAdditionalText();
    }

    public void setAdditionalText(String additionalText) {
        data.setAdditionalText(additionalText);
    }

    public String getApplicationIdentifier() {
        return data.getApplicationIdentifier();
    }

    public void setApplicationIdentifier(String applicationIdentifier) {
        data.setApplicationIdentifier(applicationIdentifier);
    }

    public String getBrandName() {
        return data.getBrandName();
    }

    public void setBrandName(String brandName) {
        data.setBrandName(brandName);
    }

    /**
     * Any entry-mode string is accepted; no list of allowed values is enforced in this class.
     */
    public String getCardEntryMode() {
        return data.getCardEntryMode();
    }

    public void setCardEntryMode(String cardEntryMode) {
        data.setCardEntryMode(cardEntryMode);
    }

    public String getCardHolderName() {
        return data.getCardHolderName();
    }

    public void setCardHolderName(String cardHolderName) {
        data.setCardHolderName(cardHolderName);
    }

    public String getMasterpassTxnId() {
        return data.getMasterpassTxnId();
    }

    public void setMasterpassTxnId(String masterpassTxnId) {
        data.setMasterpassTxnId(masterpassTxnId);
    }

    /**
     * The JSON key is the all-lowercase cardno, taken from the annotation on the Data field rather
     * than from this method's name.
     */
    public String getCardno() {
        return data.getCardno();
    }

    public void setCardno(String cardno) {
        data.setCardno(cardno);
    }

    public String getCardExpiryDate() {
        return data.getCardExpiryDate();
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        data.setCardExpiryDate(cardExpiryDate);
    }

    public String getCvv() {
        return data.getCvv();
    }

    /**
     * Stored like every other field, as a plain String that is serialized whenever it is non-null.
     */
    public void setCvv(String cvv) {
        data.setCvv(cvv);
    }

    public String getCardtype() {
        return data.getCardtype();
    }

    /**
     * The JSON key is the lowercase cardtype, which differs in case from the cardEntryMode and
     * cardHolderName keys around it.
     */
    public void setCardtype(String cardtype) {
        data.setCardtype(cardtype);
    }

    public String getTransactionReference() {
        return data.getTransactionReference();
    }

    public void setTransactionReference(String transactionReference) {
        data.setTransactionReference(transactionReference);
    }

    public String getCurrency() {
        return data.getCurrency();
    }

    public void setCurrency(String currency) {
        data.setCurrency(currency);
    }

    /**
     * Amounts are strings, so no rounding or number formatting happens. For example, "10.50" is
     * written as the JSON string "10.50", not as the number 10.5.
     */
    public String getGstAmount() {
        return data.getGstAmount();
    }

    public void setGstAmount(String gstAmount) {
        data.setGstAmount(gstAmount);
    }

    public String getIccData() {
        return data.getIccData();
    }

    public void setIccData(String iccData) {
        data.setIccData(iccData);
    }

    /**
     * Carried alongside iccData as a separate string; the two are not linked, so each must be set
     * on its own.
     */
    public String getIccKSN() {
        return data.getIccKSN();
    }

    public void setIccKSN(String iccKSN) {
        data.setIccKSN(iccKSN);
    }

    public String getPinBlock() {
        return data.getPinBlock();
    }

    public void setPinBlock(String pinBlock) {
        data.setPinBlock(pinBlock);
    }

    /**
     * Paired with pinBlock only by convention of the caller; setting pinBlock does not set or
     * clear this value.
     */
    public String getPinBlockKSN() {
        return data.getPinBlockKSN();
    }

    public void setPinBlockKSN(String pinBlockKSN) {
        data.setPinBlockKSN(pinBlockKSN);
    }

    public String getPosConditionCode() {
        return data.getPosConditionCode();
    }

    /**
     * A string like any other, so a code such as "00" keeps its leading zero in the JSON.
     */
    public void setPosConditionCode(String posConditionCode) {
        data.setPosConditionCode(posConditionCode);
    }

    public String getRequestTime() {
        return data.getRequestTime();
    }

    public void setRequestTime(String requestTime) {
        data.setRequestTime(requestTime);
    }

    public String getSalesAmount() {
        return data.getSalesAmount();
    }

    /**
     * Not combined with tip, service or GST amounts. Each amount field is an independent string.
     */
    public void setSalesAmount(String salesAmount) {
        data.setSalesAmount(salesAmount);
    }

    public String getServiceAmount() {
        return data.getServiceAmount();
    }

    public void setServiceAmount(String serviceAmount) {
        data.setServiceAmount(serviceAmount);
    }

    public String getSignatureData() {
        return data.getSignatureData();
    }

    public void setSignatureData(String signatureData) {
        data.setSignatureData(signatureData);
    }

    public String getTerminalOPTValue() {
        return data.getTerminalOPTValue();
    }

    public void setTerminalOPTValue(String terminalOPTValue) {
        data.setTerminalOPTValue(terminalOPTValue);
    }

    public String getTipAmount() {
        return data.getTipAmount();
    }

    public void setTipAmount(String tipAmount) {
        data.setTipAmount(tipAmount);
    }

    /**
     * No arithmetic ties this to the other amounts. For example, sales "10.00", tip "1.00" and
     * total "9.00" are all written exactly as given, and nothing flags the mismatch.
     */
    public String getTotalAmount() {
        return data.getTotalAmount();
    }

    public void setTotalAmount(String totalAmount) {
        data.setTotalAmount(totalAmount);
    }

    public String getTrack2() {
        return data.getTrack2();
    }

    /**
     * Stored and emitted verbatim. The class does not mask, trim or reformat the value before it
     * reaches the JSON.
     */
    public void setTrack2(String track2) {
        data.setTrack2(track2);
    }

    public String getTrack2KSN() {
        return data.getTrack2KSN();
    }

    public void setTrack2KSN(String track2KSN) {
        data.setTrack2KSN(track2KSN);
    }

    public String getTruncatedPan() {
        return data.getTruncatedPan();
    }

    /**
     * Independent of cardno: setting either one does not derive or overwrite the other.
     */
    public void setTruncatedPan(String truncatedPan) {
        data.setTruncatedPan(truncatedPan);
    }

    public String getUserNricNo() {
        return data.getUserNricNo();
    }

    public void setUserNricNo(String userNricNo) {
        data.setUserNricNo(userNricNo);
    }

    public String getWorkingKey() {
        return data.getWorkingKey();
    }

    /**
     * Like the other data values, written into the JSON whenever it is non-null, with no
     * transformation.
     */
    public void setWorkingKey(String workingKey) {
        data.setWorkingKey(workingKey);
    }

    public String getOriginalTransactionId() {
        return data.getOriginalTransactionId();
    }

    /**
     * Separate from transactionId; a request can carry both, and the class does not relate them.
     */
    public void setOriginalTransactionId(String originalTransactionId) {
        data.setOriginalTransactionId(originalTransactionId);
    }

    public String getSecondGenState() {
        return data.getSecondGenState();
    }

    public void setSecondGenState(String secondGenState) {
        data.setSecondGenState(secondGenState);
    }

    public String getStartDate() {
        return data.getStartDate();
    }

    /**
     * No check that this comes before endDate. A start of "2" and an end of "1" both pass through
     * unchanged.
     */
    public void setStartDate(String startDate) {
        data.setStartDate(startDate);
    }

    public String getEndDate() {
        return data.getEndDate();
    }

    public void setEndDate(String endDate) {
        data.setEndDate(endDate);
    }

    public String getCurrentPage() {
        return data.getCurrentPage();
    }

    /**
     * Kept as text, so "3" is written as the JSON string "3" rather than the number 3.
     */
    public void setCurrentPage(String currentPage) {
        data.setCurrentPage(currentPage);
    }

    public String getFilter() {
        return data.getFilter();
    }

    public void setFilter(String filter) {
        data.setFilter(filter);
    }

    public String getReceiptNumber() {
        return data.getReceiptNumber();
    }

    public void setReceiptNumber(String receiptNumber) {
        data.setReceiptNumber(receiptNumber);
    }

    public String getQueryType() {
        return data.getQueryType();
    }

    public void setQueryType(String queryType) {
        data.setQueryType(queryType);
    }

    public String getTransactionId() {
        return data.getTransactionId();
    }

    /**
     * Only stores the identifier. Nothing here generates one or checks that it is unique.
     */
    public void setTransactionId(String transactionId) {
        data.setTransactionId(transactionId);
    }

    public String getTransactionType() {
        return data.getTransactionType();
    }

    public void setTransactionType(String transactionType) {
        data.setTransactionType(transactionType);
    }

    public String getReferenceText() {
        return data.getReferenceText();
    }

    public void setReferenceText(String referenceText) {
        data.setReferenceText(referenceText);
    }

    /**
     * Forwards to the private Data.getEType. Data also has a public geteType/seteType pair on the
     * same eType field, so a value written through either pair is visible through the other.
     */
    public String getEType() {
        return data.getEType();
    }

    /**
     * The JSON key is eType, as set by the annotation on the Data field.
     */
    public void setEType(String eType) {
        data.setEType(eType);
    }

    public String getDescription() {
        return data.getDescription();
    }

    public void setDescription(String description) {
        data.setDescription(description);
    }

    public String getItemDetails() {
        return data.getItemDetails();
    }

    public void setItemDetails(String itemDetails) {
        data.setItemDetails(itemDetails);
    }

    public String getBody() {
        return data.getBody();
    }

    public void setBody(String body) {
        data.setBody(body);
    }

    public String getAuthCode() {
        return data.getAuthCode();
    }

    public void setAuthCode(String authCode) {
        data.setAuthCode(authCode);
    }

    public String getItemLabel() {
        return data.getItemLabel();
    }

    /**
     * One label string per request; a later call overwrites the earlier value.
     */
    public void setItemLabel(String itemLabel) {
        data.setItemLabel(itemLabel);
    }

    public String getReferenceNo() {
        return data.getReferenceNo();
    }

    public void setReferenceNo(String referenceNo) {
        data.setReferenceNo(referenceNo);
    }

    public String getAmountSettled() {
        return data.getAmountSettled();
    }

    public void setAmountSettled(String amountSettled) {
        data.setAmountSettled(amountSettled);
    }

    public String getAmountInCNY() {
        return data.getAmountInCNY();
    }

    /**
     * Stored as text like the other amounts. No currency conversion or link to the currency field
     * is performed here.
     */
    public void setAmountInCNY(String amountInCNY) {
        data.setAmountInCNY(amountInCNY);
    }

    public String getTradeNo() {
        return data.getTradeNo();
    }

    public void setTradeNo(String tradeNo) {
        data.setTradeNo(tradeNo);
    }

    public String getTokenize() {
        return data.getTokenize();
    }

    /**
     * Despite the name, this is a plain String, so "true" is written as the JSON string "true",
     * not the boolean true.
     */
    public void setTokenize(String tokenize) {
        data.setTokenize(tokenize);
    }

    /**
     * Reads the Data field whose JSON key is the all-lowercase cardtoken, which differs in case
     * from the accessor name.
     */
    public String getCardToken() {
        return data.getCardToken();
    }

    public void setCardToken(String cardToken) {
        data.setCardToken(cardToken);
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }


    /**
     * A non-static inner class, so each instance holds a hidden reference to its outer object.
     * Gson leaves that synthetic reference out of the output, so only the declared fields are
     * serialized.
     */
    private class Header {

        @Expose
        @SerializedName("version")
        private String version;
        @Expose
        @SerializedName("appType")
        private String appType;
        @Expose
        @SerializedName("appVersion")
        private String appVersion;
        @Expose
        @SerializedName("appName")
        private String appName;
        @Expose
        @SerializedName("appOS")
        private String appOS;
        /**
         * Starts null like every Header field; it reaches the JSON only after setUuid stores a
         * non-null value.
         */
        @Expose
        @SerializedName("uuid")
        private String uuid;
        @Expose
        @SerializedName("mcpTerminalId")
        private String mcpTerminalId;
        @Expose
        @SerializedName("jwt")
        private String jwt;
        @Expose
        @SerializedName("signature")
        private String signature;
        /**
         * Last header field. No other Header field exists, so the header object can hold at most
         * these ten keys.
         */
        @Expose
        @SerializedName("hmacToken")
        private String hmacToken;

        /**
         * Private, yet the outer constructor can still call it, because Java allows a top-level
         * class to access private members of its nested classes. No other class can create a
         * Header.
         */
        private Header() {
        }

        /**
         * The private accessors exist only for the outer class's forwarding methods. Gson reads
         * and writes the fields directly and does not call them.
         */
        private String getVersion() {
            return version;
        }

        private void setVersion(String version) {
            this.version = version;
        }

        private String getAppType() {
            return appType;
        }

        private void setAppType(String appType) {
            this.appType = appType;
        }

        private String getAppVersion() {
            return appVersion;
        }

        private void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        private String getAppName() {
            return appName;
        }

        private void setAppName(String appName) {
            this.appName = appName;
        }

        private String getAppOS() {
            return appOS;
        }

        private void setAppOS(String appOS) {
            this.appOS = appOS;
        }

        private String getUuid() {
            return uuid;
        }

        private void setUuid(String uuid) {
            this.uuid = uuid;
        }

        private String getMcpTerminalId() {
            return mcpTerminalId;
        }

        private void setMcpTerminalId(String mcpTerminalId) {
            this.mcpTerminalId = mcpTerminalId;
        }

        private String getJwt() {
            return jwt;
        }

        private void setJwt(String jwt) {
            this.jwt = jwt;
        }

        private String getSignature() {
            return signature;
        }

        private void setSignature(String signature) {
            this.signature = signature;
        }

        private String getHmacToken() {
            return hmacToken;
        }

        private void setHmacToken(String hmacToken) {
            this.hmacToken = hmacToken;
        }
    }

    /**
     * Also a non-static inner class, constructed only by the outer constructor. It carries every
     * non-header value in a flat set of string fields.
     */
    private class Data {

        @Expose
        @SerializedName("appKey")
        private String appKey;
        @Expose
        @SerializedName("apiAccessKey")
        private String apiAccessKey;
        @Expose
        @SerializedName("ipAddress")
        private String ipAddress;
        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("password")
        private String password;
        @Expose
        @SerializedName("timeStamp")
        private String timeStamp;
        @Expose
        @SerializedName("serialNo")
        private String serialNo;
        @Expose
        @SerializedName("fcmTokenId")
        private String fcmTokenId;

        /**
         * Every data field, from here to the end, is a String that starts as null and is left out
         * of the JSON until set.
         */
        @Expose
        @SerializedName("additionalText")
        private String additionalText;
        @Expose
        @SerializedName("applicationIdentifier")
        private String applicationIdentifier;
        @Expose
        @SerializedName("brandName")
        private String brandName;
        @Expose
        @SerializedName("cardEntryMode")
        private String cardEntryMode;
        @Expose
        @SerializedName("cardHolderName")
        private String cardHolderName;
        @Expose
        @SerializedName("masterpassTxnId")
        private String masterpassTxnId;
        @Expose
        @SerializedName("cardno")
        private String cardno;
        @Expose
        @SerializedName("cardExpiryDate")
        private String cardExpiryDate;
        @Expose
        @SerializedName("cvv")
        private String cvv;
        @Expose
        @SerializedName("cardtype")
        private String cardtype;
        /**
         * Declared among the card fields, but it has two accessor pairs in this class,
         * geteType/seteType and getEType/setEType, which both act on this single field.
         */
        @Expose
        @SerializedName("eType")
        private String eType;
        @Expose
        @SerializedName("transactionReference")
        private String transactionReference;
        @Expose
        @SerializedName("currency")
        private String currency;
        @Expose
        @SerializedName("gstAmount")
        private String gstAmount;
        @Expose
        @SerializedName("iccData")
        private String iccData;
        @Expose
        @SerializedName("iccKSN")
        private String iccKSN;
        @Expose
        @SerializedName("pinBlock")
        private String pinBlock;
        @Expose
        @SerializedName("pinBlockKSN")
        private String pinBlockKSN;
        @Expose
        @SerializedName("posConditionCode")
        private String posConditionCode;
        @Expose
        @SerializedName("requestTime")
        private String requestTime;
        @Expose
        @SerializedName("salesAmount")
        private String salesAmount;
        @Expose
        @SerializedName("serviceAmount")
        private String serviceAmount;
        @Expose
        @SerializedName("signatureData")
        private String signatureData;
        @Expose
        @SerializedName("terminalOPTValue")
        private String terminalOPTValue;
        @Expose
        @SerializedName("tipAmount")
        private String tipAmount;
        @Expose
        @SerializedName("totalAmount")
        private String totalAmount;
        @Expose
        @SerializedName("track2")
        private String track2;
        @Expose
        @SerializedName("track2KSN")
        private String track2KSN;
        @Expose
        @SerializedName("truncatedPan")
        private String truncatedPan;
        /**
         * Written under the data key userNricNo once set; its value is not validated or masked.
         */
        @Expose
        @SerializedName("userNricNo")
        private String userNricNo;
        @Expose
        @SerializedName("workingKey")
        private String workingKey;
        @Expose
        @SerializedName("originalTransactionId")
        private String originalTransactionId;
        @Expose
        @SerializedName("secondGenState")
        private String secondGenState;
        @Expose
        @SerializedName("startDate")
        private String startDate;
        @Expose
        @SerializedName("endDate")
        private String endDate;
        @Expose
        @SerializedName("currentPage")
        private String currentPage;
        @Expose
        @SerializedName("filter")
        private String filter;
        @Expose
        @SerializedName("receiptNumber")
        private String receiptNumber;
        @Expose
        @SerializedName("queryType")
        private String queryType;
        @Expose
        @SerializedName("transactionId")
        private String transactionId;
        /**
         * Each field stands alone: no field's setter changes any other field, so a request's
         * content is exactly the set of values the caller supplied.
         */
        @Expose
        @SerializedName("transactionType")
        private String transactionType;

        @Expose
        @SerializedName("referenceText")
        private String referenceText;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("itemDetails")
        private String itemDetails;
        @Expose
        @SerializedName("body")
        private String body;
        @Expose
        @SerializedName("authCode")
        private String authCode;
        @Expose
        @SerializedName("itemLabel")
        private String itemLabel;
        @Expose
        @SerializedName("referenceNo")
        private String referenceNo;
        @Expose
        @SerializedName("amountSettled")
        private String amountSettled;
        @Expose
        @SerializedName("amountInCNY")
        private String amountInCNY;
        @Expose
        @SerializedName("tradeNo")
        private String tradeNo;
        @Expose
        @SerializedName("tokenize")
        private String tokenize;
        /**
         * The annotation gives the lowercase key cardtoken, while the field and its accessors use
         * cardToken. A reader of the JSON must look for the lowercase key.
         */
        @Expose
        @SerializedName("cardtoken")
        private String cardToken;

        /**
         * Private like the Header constructor; only the outer class creates a Data instance, and
         * it does so exactly once per request object.
         */
        private Data() {
        }

        private String getAppKey() {
            return appKey;
        }

        private void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        private String getApiAccessKey() {
            return apiAccessKey;
        }

        private void setApiAccessKey(String apiAccessKey) {
            this.apiAccessKey = apiAccessKey;
        }

        private String getIpAddress() {
            return ipAddress;
        }

        private void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        private String getUserId() {
            return userId;
        }

        private void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Returns the reference that was stored, unchanged; the class keeps no separate or masked
         * form of it.
         */
        private String getPassword() {
            return password;
        }

        private void setPassword(String password) {
            this.password = password;
        }

        private String getTimeStamp() {
            return timeStamp;
        }

        private void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        private String getSerialNo() {
            return serialNo;
        }

        private void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        private String getFcmTokenId() {
            return fcmTokenId;
        }

        private void setFcmTokenId(String fcmTokenId) {
            this.fcmTokenId = fcmTokenId;
        }

        private String getAdditionalText() {
            return additionalText;
        }

        private void setAdditionalText(String additionalText) {
            this.additionalText = additionalText;
        }

        private String getApplicationIdentifier() {
            return applicationIdentifier;
        }

        private void setApplicationIdentifier(String applicationIdentifier) {
            this.applicationIdentifier = applicationIdentifier;
        }

        private String getBrandName() {
            return brandName;
        }

        private void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        private String getCardEntryMode() {
            return cardEntryMode;
        }

        private void setCardEntryMode(String cardEntryMode) {
            this.cardEntryMode = cardEntryMode;
        }

        private String getCardHolderName() {
            return cardHolderName;
        }

        private void setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
        }

        private String getMasterpassTxnId() {
            return masterpassTxnId;
        }

        private void setMasterpassTxnId(String masterpassTxnId) {
            this.masterpassTxnId = masterpassTxnId;
        }

        private String getCardno() {
            return cardno;
        }

        private void setCardno(String cardno) {
            this.cardno = cardno;
        }

        private String getCardExpiryDate() {
            return cardExpiryDate;
        }

        private void setCardExpiryDate(String cardExpiryDate) {
            this.cardExpiryDate = cardExpiryDate;
        }

        private String getCvv() {
            return cvv;
        }

        private void setCvv(String cvv) {
            this.cvv = cvv;
        }

        private String getCardtype() {
            return cardtype;
        }

        private void setCardtype(String cardtype) {
            this.cardtype = cardtype;
        }

        /**
         * A public accessor on a private inner class, so code outside MCPRequestObject cannot
         * reach it through a Data reference. It reads the same field as the private getEType.
         */
        public String geteType() {
            return eType;
        }

        /**
         * Writes the same eType field as the private setEType; whichever pair is called last
         * decides the serialized value.
         */
        public void seteType(String eType) {
            this.eType = eType;
        }

        private String getTransactionReference() {
            return transactionReference;
        }

        private void setTransactionReference(String transactionReference) {
            this.transactionReference = transactionReference;
        }

        private String getCurrency() {
            return currency;
        }

        private void setCurrency(String currency) {
            this.currency = currency;
        }

        private String getGstAmount() {
            return gstAmount;
        }

        private void setGstAmount(String gstAmount) {
            this.gstAmount = gstAmount;
        }

        private String getIccData() {
            return iccData;
        }

        private void setIccData(String iccData) {
            this.iccData = iccData;
        }

        private String getIccKSN() {
            return iccKSN;
        }

        private void setIccKSN(String iccKSN) {
            this.iccKSN = iccKSN;
        }

        private String getPinBlock() {
            return pinBlock;
        }

        private void setPinBlock(String pinBlock) {
            this.pinBlock = pinBlock;
        }

        private String getPinBlockKSN() {
            return pinBlockKSN;
        }

        private void setPinBlockKSN(String pinBlockKSN) {
            this.pinBlockKSN = pinBlockKSN;
        }

        private String getPosConditionCode() {
            return posConditionCode;
        }

        private void setPosConditionCode(String posConditionCode) {
            this.posConditionCode = posConditionCode;
        }

        private String getRequestTime() {
            return requestTime;
        }

        private void setRequestTime(String requestTime) {
            this.requestTime = requestTime;
        }

        private String getSalesAmount() {
            return salesAmount;
        }

        private void setSalesAmount(String salesAmount) {
            this.salesAmount = salesAmount;
        }

        private String getServiceAmount() {
            return serviceAmount;
        }

        private void setServiceAmount(String serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        private String getSignatureData() {
            return signatureData;
        }

        private void setSignatureData(String signatureData) {
            this.signatureData = signatureData;
        }

        private String getTerminalOPTValue() {
            return terminalOPTValue;
        }

        private void setTerminalOPTValue(String terminalOPTValue) {
            this.terminalOPTValue = terminalOPTValue;
        }

        /**
         * Returns exactly the stored string. Nothing here converts it to a number or checks it
         * against totalAmount.
         */
        private String getTipAmount() {
            return tipAmount;
        }

        private void setTipAmount(String tipAmount) {
            this.tipAmount = tipAmount;
        }

        private String getTotalAmount() {
            return totalAmount;
        }

        private void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        private String getTrack2() {
            return track2;
        }

        private void setTrack2(String track2) {
            this.track2 = track2;
        }

        private String getTrack2KSN() {
            return track2KSN;
        }

        private void setTrack2KSN(String track2KSN) {
            this.track2KSN = track2KSN;
        }

        private String getTruncatedPan() {
            return truncatedPan;
        }

        private void setTruncatedPan(String truncatedPan) {
            this.truncatedPan = truncatedPan;
        }

        private String getUserNricNo() {
            return userNricNo;
        }

        private void setUserNricNo(String userNricNo) {
            this.userNricNo = userNricNo;
        }

        private String getWorkingKey() {
            return workingKey;
        }

        private void setWorkingKey(String workingKey) {
            this.workingKey = workingKey;
        }

        private String getOriginalTransactionId() {
            return originalTransactionId;
        }

        private void setOriginalTransactionId(String originalTransactionId) {
            this.originalTransactionId = originalTransactionId;
        }

        private String getSecondGenState() {
            return secondGenState;
        }

        private void setSecondGenState(String secondGenState) {
            this.secondGenState = secondGenState;
        }

        private String getStartDate() {
            return startDate;
        }

        private void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        private String getEndDate() {
            return endDate;
        }

        private void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        private String getCurrentPage() {
            return currentPage;
        }

        private void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        private String getFilter() {
            return filter;
        }

        private void setFilter(String filter) {
            this.filter = filter;
        }

        private String getReceiptNumber() {
            return receiptNumber;
        }

        private void setReceiptNumber(String receiptNumber) {
            this.receiptNumber = receiptNumber;
        }

        private String getQueryType() {
            return queryType;
        }

        private void setQueryType(String queryType) {
            this.queryType = queryType;
        }

        private String getTransactionId() {
            return transactionId;
        }

        private void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        private String getTransactionType() {
            return transactionType;
        }

        private void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        private String getReferenceText() {
            return referenceText;
        }

        private void setReferenceText(String referenceText) {
            this.referenceText = referenceText;
        }

        /**
         * This private pair is the one the outer getEType and setEType call.
         */
        private String getEType() {
            return eType;
        }

        private void setEType(String eType) {
            this.eType = eType;
        }

        private String getDescription() {
            return description;
        }

        private void setDescription(String description) {
            this.description = description;
        }

        private String getItemDetails() {
            return itemDetails;
        }

        private void setItemDetails(String itemDetails) {
            this.itemDetails = itemDetails;
        }

        private String getBody() {
            return body;
        }

        private void setBody(String body) {
            this.body = body;
        }

        private String getAuthCode() {
            return authCode;
        }

        private void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        private String getItemLabel() {
            return itemLabel;
        }

        private void setItemLabel(String itemLabel) {
            this.itemLabel = itemLabel;
        }

        private String getReferenceNo() {
            return referenceNo;
        }

        private void setReferenceNo(String referenceNo) {
            this.referenceNo = referenceNo;
        }

        private String getAmountSettled() {
            return amountSettled;
        }

        private void setAmountSettled(String amountSettled) {
            this.amountSettled = amountSettled;
        }

        private String getAmountInCNY() {
            return amountInCNY;
        }

        private void setAmountInCNY(String amountInCNY) {
            this.amountInCNY = amountInCNY;
        }

        private String getTradeNo() {
            return tradeNo;
        }

        private void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        private String getTokenize() {
            return tokenize;
        }

        private void setTokenize(String tokenize) {
            this.tokenize = tokenize;
        }

        /**
         * Returns the value that is serialized under the lowercase key cardtoken.
         */
        private String getCardToken() {
            return cardToken;
        }

        /**
         * The last Data setter. As with the others, passing null removes the cardtoken key from
         * the next toJsonString output.
         */
        private void setCardToken(String cardToken) {
            this.cardToken = cardToken;
        }
    }

}
