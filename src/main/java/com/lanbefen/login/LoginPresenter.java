/*
 * Actions the login screen delegates to its presenter: credential login, OTP and app PIN checks,
 * password reset, and handlers for response bodies.
 */
package com.lanbefen.login;

public interface LoginPresenter {

    void hideProgress();

    void showMessage(String message);

    void generateAppPin();

    void verifyOtp(String otp);

    void requestPasswordReset();

    void onLoginSuccessResponse(String body);

    void resetPassword();

    void onForgotPasswordFailure(String body);

    void validateAppPin();

    void onForgotPasswordSuccess(String body);

    void login();

    void onLoginFailureResponse(String body);

}
