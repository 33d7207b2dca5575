/*
 * Holds one transaction row filled through the annotated keys, with getters only.
 * LastTransactionPresenter parses the reply as a list of these.
 */
package com.lanbefen.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the LastTransaction reply, as a row of TransactionAdapter shows it.
 */
public class TransactionItem {
    @SerializedName("TransactionId")
    private String transactionId;
    @SerializedName("Number")
    private String number;
    @SerializedName("Operator")
    private String operator;
    /**
     * A primitive double, so a missing Amount gives 0.0 and fractional amounts keep their
     * decimals.
     */
    @SerializedName("Amount")
    private double amount;
    @SerializedName("Status")
    private String status;
    /**
     * Kept as the text the server sends. Nothing here parses it as a date.
     */
    @SerializedName("Date")
    private String date;

    public String getTransactionId() {
        return transactionId;
    }

    public String getNumber() {
        return number;
    }

    public String getOperator() {
        return operator;
    }

    public double getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
