package com.lanbefen.login;

public interface LoginPresenter {

    void cancelRequest();

    void setAppPin(String pin);

    void requestOtp();

    void verifyOtp(String otp);

    void requestPasswordReset();

    void setPassword(String password);

    void resetPassword();

    void setUsername(String username);

    void checkForUpdate();

    void setMobile(String mobile);

    void login();

    void setUserType(String userType);

}
