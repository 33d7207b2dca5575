/*
 * Gson fills this from the login reply's data, and it has getters only. AppState has a public
 * static field of the same name and type for each of these values, from userId through
 * otpRequired. The boolean flags default to false and the numbers to zero when their keys are
 * absent.
 */
package com.lanbefen.model;

import com.google.gson.annotations.SerializedName;

/**
 * One user of the login reply: the account, its balance and the user's settings.
 */
public class UserInfo {
    @SerializedName("UserID")
    private String userId;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("FullName")
    private String fullName;
    @SerializedName("MobileNo")
    private String mobileNo;
    @SerializedName("EmailID")
    private String emailId;
    @SerializedName("FirmName")
    private String firmName;
    @SerializedName("UserType")
    private String userType;
    /**
     * Token is a plain string with no checks here, and AppState.token has the same type.
     */
    @SerializedName("Token")
    private String token;
    /**
     * Balance and CreditLimit are doubles, so a missing key gives 0.0, not null.
     */
    @SerializedName("Balance")
    private double balance;
    @SerializedName("Address")
    private String address;
    @SerializedName("City")
    private String city;
    @SerializedName("State")
    private String state;
    @SerializedName("ParentID")
    private String parentId;
    /**
     * The status word stays the server's raw text. No value is checked or mapped here.
     */
    @SerializedName("Status")
    private String status;
    @SerializedName("CreditLimit")
    private double creditLimit;
    /**
     * PinEnabled and OtpRequired are JSON booleans, and an absent key reads as false.
     */
    @SerializedName("PinEnabled")
    private boolean pinEnabled;
    /**
     * This is an int, not a boolean like the flags beside it, so the reply has to carry a number
     * under CanAcceptReverse. AppState.canAcceptReverse keeps the same int type.
     */
    @SerializedName("CanAcceptReverse")
    private int canAcceptReverse;
    @SerializedName("OtpRequired")
    private boolean otpRequired;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirmName() {
        return firmName;
    }

    public String getUserType() {
        return userType;
    }

    public String getToken() {
        return token;
    }

    public double getBalance() {
        return balance;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getParentId() {
        return parentId;
    }

    public String getStatus() {
        return status;
    }

    public double getCreditLimit() {
        return creditLimit;
    }

    public boolean isPinEnabled() {
        return pinEnabled;
    }

    public int getCanAcceptReverse() {
        return canAcceptReverse;
    }

    public boolean isOtpRequired() {
        return otpRequired;
    }
}
