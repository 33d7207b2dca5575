/*
 * Two request kinds each get a success and a failure callback, the electricity fetch and the bill
 * payment, alongside hooks for hiding progress and showing a message.
 */
package com.lanbefen.recharge.electricity;

/**
 * Receives the replies that ServiceRequestDispatcher routes to this screen; the screen, which lies
 * outside this part, implements it.
 */
public interface ElectricityController {
    void hideProgress();
    void onBillPayFailure(String response);
    void onBillPaySuccess(String response);
    void onElectricityFailure(String response);
    void onElectricitySuccess(String response);
    void showMessage(String message);
}
