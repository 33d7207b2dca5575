/*
 * Bill outcomes: encrypted data goes to onSuccess or onFailure, and plain text goes to onError.
 */
package com.lanbefen.recharge.landline.api;

public interface BillResponseListener {

    public void onFailure(String response);

    public void onError(String message);

    void onSuccess(String respStr);
}
