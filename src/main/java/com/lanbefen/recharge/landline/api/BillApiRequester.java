/*
 * Sends the encrypted landline bill request through ApiClient asynchronously and turns the HTTP
 * result into exactly one call on its listener. Transport failures and non-200 codes become
 * onError with a fixed message, and a 200 body is routed by its status and data.
 */
package com.lanbefen.recharge.landline.api;

import com.lanbefen.model.ApiResponse;
import com.lanbefen.logging.ActivityLogger;
import com.lanbefen.servicedispatch.ApiClient;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillApiRequester {

    /**
     * Must be set before requestBill, because every path of both callbacks calls it without a null
     * check.
     */
    public BillResponseListener listener = null;
    ActivityLogger logger = new ActivityLogger();

    public void requestBill(String encString, String publicKey) {
        ApiClient.Factory.create(ApiClient.class).payLandlineBill(encString, publicKey).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                logger.log("onResponseCode", String.valueOf(response.code()));

                try {
                    // 404 and 500 get their own messages; any other non-200 code falls to the
                    // generic request-failed text.
                    if (response.code() == 404) {
                        listener.onError(Messages.notFoundError);
                        return;
                    }
                    if (response.code() == 500) {
                        listener.onError(Messages.serverError);
                        return;
                    }

                    if (response.code() != 200) {
                        listener.onError(Messages.requestFailed);
                        return;
                    }


                    // Non-empty data with status SUCCESS goes to onSuccess, and with FAILURE to
                    // onFailure. Anything else, such as SUCCESS with empty data or another status,
                    // sends the status text itself to onError.
                    if (response.body().getStatus().equals("SUCCESS") && !response.body().getData().equals("")) {
                        logger.log("onResponseBody", response.body().getData());
                        listener.onSuccess(response.body().getData());
                    } else if (response.body().getStatus().equals("FAILURE") && !response.body().getData().equals("")) {
                        logger.log("onResponseBodyF", response.body().getData());
                        listener.onFailure(response.body().getData());
                    } else {
                        logger.log("onResponseBodyElse", response.body().getData());
                        listener.onError(response.body().getStatus());
                    }
                } catch (Exception e) {
                    // Any exception while reading the body, for example a missing body or a null
                    // status, ends here with the default message.
                    e.printStackTrace();
                    listener.onError(Messages.defaultMessage);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                logger.log("err", t.getMessage());
                listener.onError(Messages.connectionError);
            }
        });
    }
}
