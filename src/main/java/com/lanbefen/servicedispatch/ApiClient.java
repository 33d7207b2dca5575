/*
 * Declares the POST calls that Retrofit turns into HTTP requests, each returning a Call of
 * ApiResponse. Most take their whole relative path through @Url, so one method shape serves many
 * endpoints. DownLineList and GetNotification fix the path and send the caller's string as query
 * parameter q. SignUp and ResetPassword send only query parameters. The last six fix the path and
 * carry a Key header. The shared retrofit field and Factory.create differ only in base URL, and
 * Retrofit rejects a base URL whose path does not end in a slash.
 */
package com.lanbefen.servicedispatch;

import app.net.json.JsonConverterFactory;

import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.ApiUrls;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The server's requests. The screen requests of ServiceRequestDispatcher take a URL relative to
 * ApiUrls.webServicesUrl and a JSON body; the encrypted requests take the ciphertext as body and
 * the client key as a header.
 */
public interface ApiClient {

    /** Built on ApiUrls.webServicesUrl when ApiClient is first used. */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ApiUrls.webServicesUrl)
            .addConverterFactory(JsonConverterFactory.create())
            .build();

    /** The billing service, on ApiUrls.billingUrl. */
    final class Factory {
        /**
         * The private constructor means Factory is used only through its static create.
         */
        private Factory() {
        }

        /**
         * Builds a new Retrofit on every call, so each service gets its own instance.
         * ApiUrls.billingUrl is read at that moment, so a later change to it affects only services
         * created afterwards.
         */
        public static <T> T create(Class<T> service) {
            return new Retrofit.Builder()
                    .baseUrl(ApiUrls.billingUrl)
                    .addConverterFactory(JsonConverterFactory.create())
                    .build()
                    .create(service);
        }
    }

    @POST Call<ApiResponse> login(@Url String url, @Body String body);
    @POST Call<ApiResponse> loginWithOtp(@Url String url, @Body String body);
    @POST Call<ApiResponse> forgotPassword(@Url String url, @Body String body);
    @POST Call<ApiResponse> getOperators(@Url String url, @Body String body);
    @POST Call<ApiResponse> recharge(@Url String url, @Body String body);
    @POST Call<ApiResponse> registerFreeUser(@Url String url, @Body String body);
    @POST Call<ApiResponse> activateUser(@Url String url, @Body String body);
    @POST Call<ApiResponse> getStateList(@Url String url, @Body String body);
    @POST Call<ApiResponse> getLastTransactions(@Url String url, @Body String body);
    @POST Call<ApiResponse> getDayReport(@Url String url, @Body String body);
    @POST Call<ApiResponse> getPurchaseReport(@Url String url, @Body String body);
    @POST Call<ApiResponse> getPurchaseReportCredit(@Url String url, @Body String body);
    @POST Call<ApiResponse> changePassword(@Url String url, @Body String body);
    @POST Call<ApiResponse> transferBalance(@Url String url, @Body String body);
    @POST Call<ApiResponse> getDownLineForDropDown(@Url String url, @Body String body);
    @POST Call<ApiResponse> checkAvailableBalance(@Url String url, @Body String body);
    /**
     * The path is fixed to DownLineList and the url argument goes out as ?q=. A null argument
     * leaves the parameter out.
     */
    @POST("DownLineList") Call<ApiResponse> getDownLineList(@Query("q") String url, @Body String body);
    @POST Call<ApiResponse> getBalanceTransferReport(@Url String url, @Body String body);
    @POST Call<ApiResponse> getBalanceReceiveReport(@Url String url, @Body String body);
    @POST Call<ApiResponse> getWalletTransactionReport(@Url String url, @Body String body);
    @POST Call<ApiResponse> requestBalance(@Url String url, @Body String body);
    @POST Call<ApiResponse> getBalanceRequestReport(@Url String url, @Body String body);
    @POST Call<ApiResponse> viewUser(@Url String url, @Body String body);
    @POST Call<ApiResponse> changePin(@Url String url, @Body String body);
    @POST Call<ApiResponse> reverseBalance(@Url String url, @Body String body);
    @POST Call<ApiResponse> searchNumber(@Url String url, @Body String body);
    /**
     * Same shape as DownLineList: the path is fixed to GetNotification and the caller's string is
     * sent as q.
     */
    @POST("GetNotification") Call<ApiResponse> getNotifications(@Query("q") String url, @Body String body);
    @POST Call<ApiResponse> fetchElectricity(@Url String url, @Body String body);
    @POST Call<ApiResponse> payElectricityBill(@Url String url, @Body String body);
    @POST Call<ApiResponse> getCommissionStructure(@Url String url, @Body String body);
    @POST Call<ApiResponse> addComplaint(@Url String url, @Body String body);
    @POST Call<ApiResponse> viewComplaints(@Url String url, @Body String body);
    @POST Call<ApiResponse> changeMobileNumber(@Url String url, @Body String body);

    /**
     * SignUp has no body, so the mobile number and OTP both travel in the query string.
     */
    @POST("SignUp") Call<ApiResponse> signup(@Query("MobileNo") String mobile, @Query("OTP") String otp);
    /**
     * Also body-less: the mobile number and user type go out as query parameters.
     */
    @POST("ResetPassword") Call<ApiResponse> resetPassword(@Query("MobileNo") String mobile, @Query("UserType") String userType);

    /**
     * The key goes in the Key header while the body carries the request text.
     */
    @POST("CheckTransfer") Call<ApiResponse> checkTransfer(@Header("Key") String key, @Body String body);
    @POST("CheckReversal") Call<ApiResponse> checkReversal(@Header("Key") String key, @Body String body);
    /**
     * From here the body comes first and the key second. Retrofit goes by the annotations, so only
     * callers need to keep each method's order.
     */
    @POST("BalanceReverseReport") Call<ApiResponse> getReverseReport(@Body String body, @Header("Key") String key);
    @POST("AcceptReverseRequest") Call<ApiResponse> acceptReverseRequest(@Body String body, @Header("Key") String key);
    @POST("UpdateTransactionPinSetting") Call<ApiResponse> updatePinSetting(@Body String body, @Header("Key") String key);
    @POST("LandlineBillPay") Call<ApiResponse> payLandlineBill(@Body String body, @Header("Key") String key);
}
