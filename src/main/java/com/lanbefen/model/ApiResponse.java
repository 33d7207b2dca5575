/*
 * Gson's SerializedName annotations tie the capitalised keys Status, Message and Data to these
 * private fields. There are only getters, so nothing here changes a reply once it has been parsed.
 */
package com.lanbefen.model;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every server reply: a status word, a message and a data string (JSON text or
 * ciphertext, depending on the request).
 */
public class ApiResponse {
    @SerializedName("Status")
    private String status;
    @SerializedName("Message")
    private String message;
    /**
     * Data is kept as a raw string, so whoever reads it has to parse or decrypt it.
     */
    @SerializedName("Data")
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
