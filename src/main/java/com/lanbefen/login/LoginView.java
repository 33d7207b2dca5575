/*
 * Contract that LoginActivity fulfils for its presenter. The getters return the current text of
 * the screen's fields. The show methods report errors against a specific input or as a message.
 * Callbacks such as onLoginSuccess and onLoginFailure switch panels and session state.
 */
package com.lanbefen.login;

import com.lanbefen.model.UserInfo;

import java.util.ArrayList;

public interface LoginView {

    String getConfirmAppPin();

    void showResetPasswordDialog();

    void showPasswordError();

    void showAppPinError();

    String getForgotMobile();

    void onAppPinCreated();

    String getNewAppPin();

    void showUsernameError();

    String getUsername();

    void showMobileError();

    String getUserType();

    void hideLoading();

    void showLoginError(String message);

    void showLoading();

    void showSuccessMessage(String message);



    String getPassword();

    String getAppPin();

    void showOtpDialog();

    void showOtpRequired();

    void checkAppPin();

    void onLoginSuccess(ArrayList<UserInfo> userList);

    void showUpdateDialog();

    void onLoginFailure(String message);

    void showNewAppPinError();

    void showConfirmPinError();
}
