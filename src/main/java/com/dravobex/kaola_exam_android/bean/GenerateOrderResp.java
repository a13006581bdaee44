/*
 * Carries the response to an order-generation request: the Alipay order string, a nested
 * BizContentData, a nested ReceivingAddressData and an int flag. Jackson fills them from
 * capitalized keys and skips any key it does not know.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Description 支付宝生成订单返回格式
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class GenerateOrderResp implements Serializable{

    @JsonProperty("AlipayOrderString")
    private String alipayOrderString;

    @JsonProperty("BizContent")
    private BizContentData bizContent;

    /**
     * Primitive int, so it reads 0 when the key is missing, and no value is checked here.
     * receivingAddress is set independently and may be null whatever this flag holds.
     */
    @JsonProperty("IsNeedReceivingAddress")
    private int isNeedReceivingAddress;

    @JsonProperty("ReceivingAddress")
    private ReceivingAddressData receivingAddress;

    public int getIsNeedReceivingAddress() {
        return isNeedReceivingAddress;
    }

    public void setIsNeedReceivingAddress(int isNeedReceivingAddress) {
        this.isNeedReceivingAddress = isNeedReceivingAddress;
    }

    public String getAlipayOrderString() {
        return alipayOrderString;
    }

    public void setAlipayOrderString(String alipayOrderString) {
        this.alipayOrderString = alipayOrderString;
    }

    public BizContentData getBizContent() {
        return bizContent;
    }

    public void setBizContent(BizContentData bizContent) {
        this.bizContent = bizContent;
    }

    public ReceivingAddressData getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(ReceivingAddressData receivingAddress) {
        this.receivingAddress = receivingAddress;
    }
}
