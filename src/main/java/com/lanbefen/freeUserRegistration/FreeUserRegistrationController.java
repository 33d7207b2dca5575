package com.lanbefen.freeUserRegistration;

/**
 * Receives the replies that ServiceRequestDispatcher routes to this screen; the screen, which lies
 * outside this part, implements it.
 */
public interface FreeUserRegistrationController {
    void hideProgress();
    void onRegistrationResponse(String response);
    void showMessage(String message);
}
