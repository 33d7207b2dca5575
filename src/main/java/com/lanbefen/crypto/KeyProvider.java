/*
 * Returns the same constant on every call; nothing is derived or stored per device or user.
 */
package com.lanbefen.crypto;

/**
 * The client key sent beside each encrypted body; the server refuses a request without it.
 */
public class KeyProvider {
    private static final String CLIENT_KEY = "WZ-ANDROID-CLIENT-01";

    public String getKey() {
        return CLIENT_KEY;
    }
}
