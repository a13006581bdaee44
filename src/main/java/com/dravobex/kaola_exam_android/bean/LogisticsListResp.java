/*
 * Describes one logistics entry from a JSON response: order number, object name, a query URL, bill
 * number, receiver info and express address. Unknown keys are ignored, so extra server fields do
 * not break parsing. Every field is a String, so any key the server omits leaves its field null.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LogisticsListResp implements Serializable {
    @JsonProperty("OrderNO")
    private String orderNO;
    @JsonProperty("ObjectName")
    private String objectName;
    /**
     * QueryURL is held as a plain string; nothing in this class checks its form before callers use
     * it.
     */
    @JsonProperty("QueryURL")
    private String queryURL;
    @JsonProperty("BillNumber")
    private String billNumber;
    @JsonProperty("ReceiverInfo")
    private String receiverInfo;
    @JsonProperty("ExpressAddress")
    private String expressAddress;

    public String getOrderNO() {
        return orderNO;
    }

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getQueryURL() {
        return queryURL;
    }

    public void setQueryURL(String queryURL) {
        this.queryURL = queryURL;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getReceiverInfo() {
        return receiverInfo;
    }

    public void setReceiverInfo(String receiverInfo) {
        this.receiverInfo = receiverInfo;
    }

    public String getExpressAddress() {
        return expressAddress;
    }

    public void setExpressAddress(String expressAddress) {
        this.expressAddress = expressAddress;
    }
}
