/*
 * Gson fills the fields by reflection, using the SerializedName keys. Renaming a Java field
 * therefore leaves parsing intact, but changing a key string breaks it. Values are read through
 * getters; there are no setters.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import com.google.gson.annotations.SerializedName;

/**
 * One balance reverse request of the report, as the server lists it. The sender is the member
 * whose balance is reversed (its id arrives as text), the receiver the parent who gets it back;
 * the opening balances are the sender's recharge and other (DMR) balances.
 */
public class BalReverseRequestItem {
    @SerializedName("RequestID")
    private String requestId;
    @SerializedName("Date")
    private String date;
    /**
     * A String field; Gson also accepts a JSON number here and keeps its text.
     */
    @SerializedName("SenderID")
    private String senderId;
    /**
     * A boxed Integer, so a missing or null ReceiverID stays null, and callers must check before
     * unboxing.
     */
    @SerializedName("ReceiverID")
    private Integer receiverId;
    @SerializedName("ReverseFrom")
    private String reverseFrom;
    @SerializedName("ReverseTo")
    private String reverseTo;
    @SerializedName("BalanceType")
    private String balanceType;
    @SerializedName("PayMode")
    private String payMode;
    @SerializedName("Remark")
    private String remark;
    /**
     * A Double, which stays null when Amount is absent. The two opening balances below are
     * primitives and read 0.0 in that case instead.
     */
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("Status")
    private String status;
    @SerializedName("OpeningBalanceRecharge")
    private double openingBalanceRecharge;
    @SerializedName("OpeningBalanceOther")
    private double openingBalanceOther;

    public String getRequestId() {
        return requestId;
    }

    public String getDate() {
        return date;
    }

    public String getSenderId() {
        return senderId;
    }

    public Integer getReceiverId() {
        return receiverId;
    }

    public String getReverseFrom() {
        return reverseFrom;
    }

    public String getReverseTo() {
        return reverseTo;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getRemark() {
        return remark;
    }

    public Double getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public double getOpeningBalanceRecharge() {
        return openingBalanceRecharge;
    }

    public double getOpeningBalanceOther() {
        return openingBalanceOther;
    }
}
