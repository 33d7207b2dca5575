/*
 * Holds one member read through the annotated keys, with getters only. toString turns the id, name
 * and mobile into the single line the autocomplete matches typed text against.
 */
package com.lanbefen.model;

import com.google.gson.annotations.SerializedName;

/**
 * One downline member of the DownLineForDropDown reply, as the transfer screen's member
 * autocomplete lists it.
 */
public class MemberSearchItem {
    @SerializedName("MemberKey")
    private String memberKey;
    @SerializedName("Name")
    private String name;
    /**
     * MemberId is boxed, unlike the numeric fields below, so a reply without MemberId leaves it
     * null instead of 0, and toString then prints null in its place.
     */
    @SerializedName("MemberId")
    private Integer memberId;
    @SerializedName("Mobile")
    private String mobile;
    /**
     * These three amounts are primitive doubles, so each one is 0.0 when its key is absent.
     */
    @SerializedName("RechargeBalance")
    private double rechargeBalance;
    @SerializedName("DMRBalance")
    private double dmrBalance;
    @SerializedName("OutstandingAmount")
    private double outstandingAmount;
    @SerializedName("MemberType")
    private String memberType;

    public String getMemberKey() {
        return memberKey;
    }

    public String getName() {
        return name;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public double getRechargeBalance() {
        return rechargeBalance;
    }

    public double getDmrBalance() {
        return dmrBalance;
    }

    public double getOutstandingAmount() {
        return outstandingAmount;
    }

    public String getMemberType() {
        return memberType;
    }

    /**
     * What the autocomplete shows and filters on: a typed member id, name or mobile finds the
     * member.
     */
    @Override
    public String toString() {
        // String concatenation joins the three parts with " - ", so id 105, name "Shop One" and
        // mobile "9800000000" give "105 - Shop One - 9800000000". A null part appears as the text
        // null.
        return memberId + " - " + name + " - " + mobile;
    }
}
