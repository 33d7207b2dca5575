/*
 * Gson fills the one Message key of a notification entry, and getMessage returns it unchanged.
 */
package com.lanbefen.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the GetNotification reply.
 */
public class NotificationItem {
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
