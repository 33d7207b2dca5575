/*
 * Form actions: submit validates first, and sendBillRequest follows user confirmation.
 */
package com.lanbefen.recharge.landline;

public interface LandlinePresenter {
    public void submit();
    public void sendBillRequest();
}
