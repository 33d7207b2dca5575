/*
 * Gson fills the two doubles through the annotated keys, and a key missing from the reply leaves
 * its balance at 0.0.
 */
package com.lanbefen.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the CheckAvailableBalance reply: the user's recharge and DMR balances.
 */
public class BalanceInfo {
    @SerializedName("RechargeBalance")
    private double rechargeBalance;
    @SerializedName("DMRBalance")
    private double dmrBalance;

    public double getRechargeBalance() {
        return rechargeBalance;
    }

    public double getDmrBalance() {
        return dmrBalance;
    }
}
