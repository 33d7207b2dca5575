/*
 * Sends status checks for transfers, reversals, refunds, reverse-request reports and request
 * acceptance through Retrofit, and reports each result to a listener held in a public field. Each
 * query method builds an ApiClient call, enqueues it and maps the callback. A code of 200 with
 * status SUCCESS, with FAILURE or FAIL, or with any other status each goes to a different listener
 * method. Any other code goes to an error with Messages.SERVER_ERROR, and a transport failure to
 * an error with Messages.NETWORK_ERROR. The listener a method uses starts as null and must be
 * assigned before that method is called.
 */
package com.lanbefen.transactionStatus;

import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseListener;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportPresenter;
import com.lanbefen.balanceTransfer.BalanceTransferPresenter;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.servicedispatch.ApiClient;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionStatusChecker {

    /**
     * Receives the results of queryReversal and queryRefund.
     */
    public BalanceReverseListener reverseRequestListener = null;
    /**
     * Receives the results of queryReport and queryAcceptRequest, including a hideProgress call on
     * every response or failure.
     */
    public BalReverseRequestReportPresenter reportListener = null;
    /**
     * Receives the results of queryTransfer.
     */
    public BalanceTransferPresenter transferListener = null;

    /**
     * Routes the checkTransfer result to transferListener. SUCCESS goes to
     * onCashCollectionSuccess, FAILURE or FAIL goes to onCashCollectionFailure, and any other status
     * goes to onCashCollectionError with the server's message.
     */
    public void queryTransfer(String clientKey, String requestBody) {
        Call<ApiResponse> call = ApiClient.retrofit.create(ApiClient.class).checkTransfer
                (clientKey, requestBody);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    // Only a code() value of exactly 200 reads the body; every other value reports
                    // Messages.SERVER_ERROR through onCashCollectionError.
                    if (response.code()==200) {
                        // Status checks ignore case, so "success" or "Fail" match too. A null body
                        // or status throws here, and the catch below only prints it, so no
                        // listener method is called.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                            transferListener.onCashCollectionSuccess(response.body().getMessage());
                        }  else if (response.body().getStatus().equalsIgnoreCase("FAILURE") || response.body().getStatus().equalsIgnoreCase("FAIL")) {
                            transferListener.onCashCollectionFailure(response.body().getMessage());
                        } else {
                            transferListener.onCashCollectionError(response.body().getMessage());
                        }

                    } else {
                        transferListener.onCashCollectionError(Messages.SERVER_ERROR);
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the listener methods themselves also end here and are
                    // only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                try {
                   // Reached when the request produced no HTTP response, such as on a lost
                   // connection, rather than on an error status code.
                   transferListener.onCashCollectionError(Messages.NETWORK_ERROR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Queries checkReversal and reports to reverseRequestListener. Results go to onReverseSuccess
     * or onReverseFailure, and to onError for any other status, a code() value other than 200, or
     * a network failure.
     */
    public void queryReversal(String clientKey, String requestBody) {
        Call<ApiResponse> call = ApiClient.retrofit.create(ApiClient.class).checkReversal
                (clientKey, requestBody);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    // As in queryTransfer, the body is read only after an exact 200 code.
                    if (response.code()==200) {
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                            reverseRequestListener.onReverseSuccess(response.body().getMessage());
                        }  else if (response.body().getStatus().equalsIgnoreCase("FAILURE") || response.body().getStatus().equalsIgnoreCase("FAIL")) {
                            reverseRequestListener.onReverseFailure(response.body().getMessage());
                        } else {
                            reverseRequestListener.onError(response.body().getMessage());
                        }

                    } else {
                        reverseRequestListener.onError(Messages.SERVER_ERROR);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                try {
                    reverseRequestListener.onError(Messages.NETWORK_ERROR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Queries getReverseReport and reports to reportListener: onReportSuccess, onReportFailure, or
     * onError for any other status.
     */
    public void queryReport(String requestBody, String key) {
        // Arguments are passed as requestBody then key, the reverse of the clientKey, requestBody
        // order used by queryTransfer.
        Call<ApiResponse> call = ApiClient.retrofit.create(ApiClient.class).getReverseReport
                (requestBody, key);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // hideProgress runs before any status check, so the progress indicator clears on
                // every response, error codes included.
                reportListener.hideProgress();
                try {
                    // Returns early on any code other than 200, so only a 200 response reaches the
                    // status branches.
                    if (response.code()!=200) {

                        reportListener.onError(Messages.SERVER_ERROR);
                        return;
                    }

                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        reportListener.onReportSuccess(response.body().getMessage());
                    }  else if (response.body().getStatus().equalsIgnoreCase("FAILURE") || response.body().getStatus().equalsIgnoreCase("FAIL")) {
                        reportListener.onReportFailure(response.body().getMessage());
                    } else  {
                        reportListener.onError(response.body().getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Progress is also cleared here, so it is hidden whether or not a response
                // arrives.
                reportListener.hideProgress();
                try {
                    reportListener.onError(Messages.NETWORK_ERROR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reports to the refund callbacks of reverseRequestListener: onRefundSuccess, onRefundFailure,
     * or onError for any other status or a code() value other than 200.
     */
    public void queryRefund(String clientKey, String requestBody) {

        // Uses the same checkTransfer call as queryTransfer. Only the listener methods it reports
        // to differ.
        Call<ApiResponse> call = ApiClient.retrofit.create(ApiClient.class).checkTransfer
                (clientKey, requestBody);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    if (response.code()==200) {

                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                            reverseRequestListener.onRefundSuccess(response.body().getMessage());
                        }  else if (response.body().getStatus().equalsIgnoreCase("FAILURE") || response.body().getStatus().equalsIgnoreCase("FAIL")) {
                            reverseRequestListener.onRefundFailure(response.body().getMessage());
                        } else {
                            reverseRequestListener.onError(response.body().getMessage());
                        }

                    } else {
                        reverseRequestListener.onError(Messages.SERVER_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                try {
                    reverseRequestListener.onError(Messages.NETWORK_ERROR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Accept counterpart of queryReport on acceptReverseRequest, calling onAcceptSuccess,
     * onAcceptFailure or onError.
     */
    public void queryAcceptRequest(String requestBody, String key) {
        // Arguments follow the same requestBody, key order as queryReport.
        Call<ApiResponse> call = ApiClient.retrofit.create(ApiClient.class).acceptReverseRequest
                (requestBody, key);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // As in queryReport, progress is hidden before the result is examined.
                reportListener.hideProgress();

                try {
                    // Codes such as 201 or 204 also count as server errors here, since only
                    // exactly 200 passes.
                    if (response.code()!=200) {

                        reportListener.onError(Messages.SERVER_ERROR);
                        return;
                    }
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        reportListener.onAcceptSuccess(response.body().getMessage());
                    }  else if (response.body().getStatus().equalsIgnoreCase("FAILURE") || response.body().getStatus().equalsIgnoreCase("FAIL")) {
                        reportListener.onAcceptFailure(response.body().getMessage());
                    } else {
                        reportListener.onError(response.body().getMessage());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                reportListener.hideProgress();
                try {
                    reportListener.onError(Messages.NETWORK_ERROR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
