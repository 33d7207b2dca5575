/*
 * Five one-way text channels that AuthService uses to report each request outcome.
 */
package com.lanbefen.auth;

public interface AuthCallback {

    void showError(String message);

    void showSuccess(String message);

    void showWarning(String message);

    void showPending(String message);

    void showInfo(String message);


}
