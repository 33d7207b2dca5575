/*
 * Hooks the PIN-update request calls with a success, failure or error message.
 */
package com.lanbefen.userProfile.network;

public interface PinUpdateCallback {
    void onSuccess(String message);
    void onFailure(String message);
    void onError(String message);
}
