/*
 * Each request uses a new dispatcher with this presenter attached. It is sent to a URL built from
 * the view's fields, with every value passed through Uri.encode. The OTP step repeats the full
 * login query and appends the code. The app PIN steps never reach the server and only report back
 * to the view. A successful login copies the user's flags into AppState, where the balance
 * transfer presenter, for one, reads pinEnabled.
 */
package com.lanbefen.login;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.model.UserInfo;
import com.lanbefen.servicedispatch.ServiceRequestDispatcher;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.InputValidator;

import java.util.ArrayList;

/**
 * Checks the login screen's input and sends its Login, LoginWithOTP and ForgotPassword requests
 * (credentials, user type and app version in the URL, an empty body). The dispatcher answers
 * through the LoginPresenter members: success data to onLoginSuccessResponse (Login,
 * LoginWithOTP) or onForgotPasswordSuccess (ForgotPassword), failure data to
 * onLoginFailureResponse or onForgotPasswordFailure, plain message text to showMessage, and
 * hideProgress first for every reply. Data is JSON: the user list, an object that asks for the OTP
 * or says the app is outdated, or a message string.
 */
public class LoginPresenterImpl implements LoginPresenter {

    LoginView view;
    InputValidator validator = new InputValidator();

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
    }

    private void send(String url, String fromScreen) {
        ServiceRequestDispatcher dispatcher = new ServiceRequestDispatcher();
        dispatcher.loginController = this;
        dispatcher.sendRequest(url, "", fromScreen);
    }

    private String loginUrl(String request) {
        // Uri.encode escapes reserved characters, so the password "a&b=c" is sent as "a%26b%3Dc"
        // and stays inside its own parameter.
        return request + "?UserName=" + Uri.encode(view.getUsername())
                + "&Password=" + Uri.encode(view.getPassword())
                + "&UserType=" + Uri.encode(view.getUserType())
                + "&AppVersion=" + Uri.encode(AppState.appVersion);
    }

    @Override
    public void login() {
        // Username is checked before password, so only the first missing field is reported.
        if (!validator.isNotEmpty(view.getUsername())) {
            view.showUsernameError();
            return;
        }
        if (!validator.isNotEmpty(view.getPassword())) {
            view.showPasswordError();
            return;
        }
        send(loginUrl("Login"), "Login");
    }

    @Override
    public void verifyOtp(String otp) {
        if (!validator.isNotEmpty(otp)) {
            view.showOtpRequired();
            return;
        }
        // The credentials are read from the view again, so the view must still hold them when the
        // OTP is entered.
        send(loginUrl("LoginWithOTP") + "&OTP=" + Uri.encode(otp), "LoginWithOTP");
    }

    @Override
    public void generateAppPin() {
        // Creates the app PIN: at least four characters, and the confirmation the same.
        if (!validator.isAtLeastFourChars(view.getNewAppPin())) {
            view.showNewAppPinError();
            return;
        }
        // Compared as exact strings, so "1234" and "1234 " do not match.
        if (!view.getNewAppPin().equals(view.getConfirmAppPin())) {
            view.showConfirmPinError();
            return;
        }
        // Nothing is stored or sent here; keeping the PIN is left to the view.
        view.onAppPinCreated();
    }

    @Override
    public void validateAppPin() {
        if (!validator.isNotEmpty(view.getAppPin())) {
            view.showAppPinError();
            return;
        }
        // Only emptiness is checked here; matching against the saved PIN is left to the view's
        // checkAppPin.
        view.checkAppPin();
    }

    @Override
    public void requestPasswordReset() {
        // A mobile that fails isTenChars stops here. Otherwise only the dialog opens, and the
        // request waits for resetPassword.
        if (!validator.isTenChars(view.getForgotMobile())) {
            view.showMobileError();
            return;
        }
        view.showResetPasswordDialog();
    }

    @Override
    public void resetPassword() {
        // Makes no checks of its own and relies on requestPasswordReset having passed first. It
        // sends only the mobile and the user type.
        send("ForgotPassword?MobileNo=" + Uri.encode(view.getForgotMobile())
                + "&UserType=" + Uri.encode(view.getUserType()), "ForgotPassword");
    }

    @Override
    public void hideProgress() {
        view.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // Message text of a reply with no data (its status word) or of a failed request.
        view.showLoginError(message);
    }

    @Override
    public void onLoginSuccessResponse(String body) {
        // Login success data: the users, or an object saying the OTP was sent to the mobile.
        JsonElement data = JsonParser.parseString(body);
        // Any success data that is not an array, such as the OTP notice object, opens the OTP
        // dialog without its contents being read.
        if (!data.isJsonArray()) {
            view.showOtpDialog();
            return;
        }
        ArrayList<UserInfo> userList = new Gson().fromJson(data, new TypeToken<ArrayList<UserInfo>>() {
        }.getType());
        // Each user overwrites the same AppState fields, so with several users the last one's
        // values stay. An empty list leaves AppState unchanged but still reaches onLoginSuccess.
        for (UserInfo user : userList) {
            AppState.fullName = user.getFullName();
            AppState.pinEnabled = user.isPinEnabled();
            AppState.canAcceptReverse = user.getCanAcceptReverse();
            AppState.otpRequired = user.isOtpRequired();
            AppState.creditLimit = user.getCreditLimit();
        }
        view.onLoginSuccess(userList);
    }

    @Override
    public void onLoginFailureResponse(String body) {
        // Login failure data: an object naming the oldest app version still served, or a message.
        JsonElement data = JsonParser.parseString(body);
        // Only an object carrying MinAppVersion counts as outdated, and its value is not read.
        if (data.isJsonObject() && data.getAsJsonObject().has("MinAppVersion")) {
            view.showUpdateDialog();
            return;
        }
        // getAsString unwraps a JSON string, so "Wrong password" in quotes reaches the view
        // without its quotes.
        view.onLoginFailure(data.getAsString());
    }

    @Override
    public void onForgotPasswordSuccess(String body) {
        // ForgotPassword success data: the server's message.
        view.showSuccessMessage(JsonParser.parseString(body).getAsString());
    }

    @Override
    public void onForgotPasswordFailure(String body) {
        // ForgotPassword failure data, as sent: the view turns "Invalid User" into its own text.
        view.showLoginError(body);
    }
}
