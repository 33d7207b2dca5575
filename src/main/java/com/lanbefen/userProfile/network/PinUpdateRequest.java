/*
 * Sends an encrypted PIN-setting body and key through the shared Retrofit ApiClient and sorts the
 * asynchronous reply into the three callback methods. Each of these ends in onError with its own
 * message: a non-200 code, a reply that is neither a success nor a failure with a message, a
 * thrown exception, or a transport failure.
 */
package com.lanbefen.userProfile.network;

import com.lanbefen.logging.ActivityLogger;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.servicedispatch.ApiClient;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PinUpdateRequest {
    /**
     * Must be set before sendPinUpdate, since every branch below calls it directly.
     */
    public PinUpdateCallback callback=null;

    public void sendPinUpdate(String params,String key){
        Retrofit retrofit = ApiClient.retrofit;
        ApiClient client = retrofit.create(ApiClient.class);
        Call<ApiResponse> call = client.updatePinSetting(params,key);
        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread by default, which lets the view update its widgets from them.
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    ActivityLogger activityLogger=new ActivityLogger();
                    // Any code other than 200, including other 2xx codes, reports the server error
                    // message without reading the body.
                    if (response.code() != 200) {
                        callback.onError(Messages.serverErrorMessage);
                        return;
                    }
                    // Status is compared case-insensitively. An empty message sends the reply to
                    // onError with the status text, and a null body or field throws and reports
                    // the default message.
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals("")) {
                        activityLogger.log("onResponseBody",response.body().getMessage());
                        callback.onSuccess(response.body().getMessage());
                    }
                    else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals("")) {
                        activityLogger.log("onResponseBodyF",response.body().getMessage());
                        callback.onFailure(response.body().getMessage());
                    }
                    else {
                        activityLogger.log("onResponseBodyElse",response.body().getMessage());
                        callback.onError(response.body().getStatus());
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                    callback.onError(Messages.defaultMessage);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                ActivityLogger activityLogger=new ActivityLogger();
                activityLogger.log("onFailure",t.getMessage());
                callback.onError(Messages.networkErrorMessage);
            }
        });
    }
}
