/*
 * Sends login, signup and password-reset requests through Retrofit and turns each asynchronous
 * reply into a call on the shared AuthCallback listener. All three methods take the same path. A
 * non-200 code or a transport failure becomes a network error. A SUCCESS or FAILURE status with a
 * non-empty message is passed on as text. Anything else shows the raw status as an error. The
 * listener must be assigned before a reply arrives, because the callbacks run later and read the
 * field at that moment.
 */
package com.lanbefen.auth;

import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportView;
import com.lanbefen.logging.ActivityLogger;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.servicedispatch.ApiClient;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthService {

    /**
     * Read when each callback fires, not when the request is sent, so replacing it redirects the
     * replies of requests already in flight.
     */
    public AuthCallback listener = null;
    public CashCollectionReportView fallbackListener = null;

    /**
     * Returns at once after enqueue; the outcome reaches the caller only through listener.
     */
    public void requestLogin(String user, String pin) {
        Call<ApiResponse> call = ApiClient.retrofit.create(ApiClient.class).login(user, pin);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    ActivityLogger logger = new ActivityLogger();
                    // Any code other than 200, including other 2xx codes, is reported as a network
                    // error without reading or logging the body.
                    if (response.code() != 200) {
                        listener.showError(Messages.networkErrorMessage);
                        return;
                    }
                    // Status is matched ignoring case, but the message must also be non-empty.
                    // Status "success" with message "Welcome" calls showSuccess("Welcome").
                    // "SUCCESS" with an empty message falls to the last branch and shows "SUCCESS"
                    // as an error.
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals("")) {
                        logger.log("onResponseBody", response.body().getMessage());
                        listener.showSuccess(response.body().getMessage());
                    } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals("")) {
                        logger.log("onResponseBodyF", response.body().getMessage());
                        listener.showWarning(response.body().getMessage());
                    } else {
                        logger.log("onResponseBodyElse", response.body().getMessage());
                        listener.showError(response.body().getStatus());
                    }
                } catch (Exception e) {
                    // A null body, status or message throws inside the try and ends here, so the
                    // user sees Messages.defaultMessage instead of the server text.
                    e.printStackTrace();
                    listener.showError(Messages.defaultMessage);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Runs only when no HTTP response was received at all; it is the one path that
                // logs the failure text before showing the network error.
                ActivityLogger logger = new ActivityLogger();
                logger.log("onFailure", t.getMessage());
                listener.showError(Messages.networkErrorMessage);

            }
        });

    }



    /**
     * Uses the same mapping as requestLogin, except that a FAILURE status with a message goes to
     * showPending instead of showWarning.
     */
    public void requestSignup(String mob, String otp) {
        Call<ApiResponse> call = ApiClient.retrofit.create(ApiClient.class).signup(mob, otp);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    ActivityLogger logger = new ActivityLogger();
                    if (response.code() != 200) {
                        listener.showError(Messages.networkErrorMessage);
                        return;
                    }
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals("")) {
                        logger.log("onResponseBody", response.body().getMessage());
                        listener.showSuccess(response.body().getMessage());
                    } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals("")) {
                        logger.log("onResponseBodyF", response.body().getMessage());
                        listener.showPending(response.body().getMessage());
                    } else {
                        logger.log("onResponseBodyElse", response.body().getMessage());
                        listener.showError(response.body().getStatus());
                    }
                } catch (Exception e) {
                    // Reached on a null body, status or message, as in requestLogin.
                    e.printStackTrace();
                    listener.showError(Messages.defaultMessage);

                }

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                ActivityLogger logger = new ActivityLogger();
                logger.log("onFailure", t.getMessage());
                listener.showError(Messages.networkErrorMessage);

            }
        });


    }

    /**
     * Uses the same mapping as requestLogin, except that a SUCCESS status goes to showInfo rather
     * than showSuccess; a FAILURE status still shows a warning.
     */
    public void requestPasswordReset(String mobile,String userType) {
        Call<ApiResponse> call = ApiClient.retrofit.create(ApiClient.class).resetPassword(mobile,userType);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    ActivityLogger logger = new ActivityLogger();
                    if (response.code() != 200) {
                        listener.showError(Messages.networkErrorMessage);
                        return;
                    }
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals("")) {
                        logger.log("onResponseBody", response.body().getMessage());
                        listener.showInfo(response.body().getMessage());
                    } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals("")) {
                        logger.log("onResponseBodyF", response.body().getMessage());
                        listener.showWarning(response.body().getMessage());
                    } else {
                        logger.log("onResponseBodyElse", response.body().getMessage());
                        listener.showError(response.body().getStatus());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showError(Messages.defaultMessage);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                ActivityLogger logger = new ActivityLogger();
                logger.log("onFailure", t.getMessage());
                listener.showError(Messages.networkErrorMessage);

            }
        });


    }


}
