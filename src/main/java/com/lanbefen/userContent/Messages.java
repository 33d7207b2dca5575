/*
 * Constant strings only. Two naming styles sit side by side, and some constants share the same
 * text, such as SERVER_ERROR and serverErrorMessage, so pick a constant by its name.
 */
package com.lanbefen.userContent;

/**
 * Fixed texts the screens show.
 */
public class Messages {
    public static final String NETWORK_ERROR = "Network error, please try again";
    public static final String SERVER_ERROR = "Server error, please try again later";
    public static final String connectionError = "Unable to connect to the server";
    public static final String defaultMessage = "Something went wrong, please try again";
    /**
     * This is a String.format pattern with one %s for the field name, so "mobile number" gives
     * "Please enter valid mobile number".
     */
    public static final String enterValidFormat = "Please enter valid %s";
    public static final String insufficientBalance = "Insufficient balance";
    public static final String invalidUserMessage = "Invalid user name or password";
    public static final String networkErrorMessage = "Please check your internet connection";
    public static final String noInternetConnection = "No internet connection";
    public static final String noInternetMessage = "No internet connection, please try again";
    public static final String notFoundError = "Requested service not found";
    public static final String notFoundMessage = "Requested page not found";
    public static final String requestFailed = "Request failed, please try again";
    /**
     * The same one-argument pattern for a choice left unmade, so "operator" gives "Please select
     * operator".
     */
    public static final String requiredFieldFormat = "Please select %s";
    public static final String serverError = "Internal server error";
    public static final String serverErrorMessage = "Server error, please try again later";
}
