/*
 * The reply reaches the screen as raw strings through four callbacks: end of progress, failure,
 * success and a plain message.
 */
package com.lanbefen.changeMobileNumber;

/**
 * Receives the replies that ServiceRequestDispatcher routes to this screen; the screen, which lies
 * outside this part, implements it.
 */
public interface ChangeMobileNumberController {
    void hideProgress();
    void onFailureResponse(String response);
    void onSuccessResponse(String response);
    void showMessage(String message);
}
