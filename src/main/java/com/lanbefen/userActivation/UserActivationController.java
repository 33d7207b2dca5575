/*
 * Two flows land here: the state list reply, which has its own success and failure, and the
 * activation reply, plus progress and message hooks.
 */
package com.lanbefen.userActivation;

/**
 * Receives the replies that ServiceRequestDispatcher routes to this screen; the screen, which lies
 * outside this part, implements it.
 */
public interface UserActivationController {
    void hideProgress();
    void onActivationResponse(String response);
    void onStateListFailure(String response);
    void onStateListSuccess(String response);
    void showMessage(String message);
}
