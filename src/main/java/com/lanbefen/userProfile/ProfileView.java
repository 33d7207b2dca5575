/*
 * Callbacks through which the PIN presenter reports request outcomes to the profile screen.
 */
package com.lanbefen.userProfile;

public interface ProfileView {
    void showMessage(String message);
    void showFetchError(String errorMessage);
    void showUpdateSuccess(String successMessage);
    void showUpdateFailure(String failureMessage);
}
