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

/**
 * Sends status queries through ApiClient and reports each outcome to one of three public listener
 * fields. Each listener must be assigned before its query's response arrives. A null listener
 * throws inside the try blocks, and the exception is only printed, so no callback fires.
 */
public class TransactionStatusChecker {

    public BalanceReverseListener reverseRequestListener = null;
    public BalReverseRequestReportPresenter reportListener = null;
    public BalanceTransferPresenter transferListener = null;

    /**
     * Routes the checkTransfer result to transferListener. SUCCESS goes to onRemarkChanged,
     * FAILURE or FAIL goes to onPinEntered, and any other status goes to onMemberSelected with the
     * server's message.
     */
    public void queryTransfer(String clientKey, String requestReport) {
        Call<ApiResponse> call = ApiClient.retrofit.create(ApiClient.class).checkTransfer
                (clientKey, requestReport);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                String StatusCode = response.code() + "";
                try {
                    // Only a code() value of exactly 200 reads the body; every other value reports
                    // Messages.SERVER_ERROR through onMemberSelected.
                    if (response.code()==200) {
                        // Status matching ignores case, so "success" and "Success" both count. A
                        // null status throws here and is caught, so no listener is told.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                            response.body().getMessage();
                            transferListener.onRemarkChanged(response.body().getMessage());
                        }  else if (response.body().getStatus().equalsIgnoreCase("FAILURE") || response.body().getStatus().equalsIgnoreCase("FAIL")) {
                            response.body().getMessage();
                            transferListener.onPinEntered(response.body().getMessage());
                        } else {
                            response.body().getMessage();
                            transferListener.onMemberSelected(response.body().getMessage());
                        }

                    } else {
                        transferListener.onMemberSelected(Messages.SERVER_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                String message = t.getMessage();
                try {
                   transferListener.onMemberSelected(Messages.NETWORK_ERROR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Same flow as queryTransfer against checkReversal, reporting to reverseRequestListener:
     * onReverseSuccess, onReverseFailure, or onError for any other status or value.
     */
    public void queryReversal(String clientKey, String requestReport) {
        Call<ApiResponse> call = ApiClient.retrofit.create(ApiClient.class).checkReversal
                (clientKey, requestReport);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                String StatusCode = response.code() + "";
                try {
                    if (response.code()==200) {
                        response.body().getMessage();
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                            response.body().getMessage();
                            reverseRequestListener.onReverseSuccess(response.body().getMessage());
                        }  else if (response.body().getStatus().equalsIgnoreCase("FAILURE") || response.body().getStatus().equalsIgnoreCase("FAIL")) {
                            response.body().getMessage();
                            reverseRequestListener.onReverseFailure(response.body().getMessage());
                        } else {
                            response.body().getMessage();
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
                String message = t.getMessage();
                try {
                    reverseRequestListener.onError(Messages.NETWORK_ERROR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Queries getReport and reports to reportListener: onReportSuccess, onReportFailure, or
     * onError for any other status.
     */
    public void queryReport(String e, String device) {
        Call<ApiResponse> call = ApiClient.retrofit.create(ApiClient.class).getReport
                (e, device);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Hiding progress comes first, outside the try, so it runs before anything below
                // can throw.
                reportListener.hideProgress();
                String StatusCode = response.code() + "";
                try {
                    if (response.code()!=200) {

                        reportListener.onError(Messages.SERVER_ERROR);
                        return;
                    }
                    response.body().getMessage();

                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        response.body().getMessage();
                        reportListener.onReportSuccess(response.body().getMessage());
                    }  else if (response.body().getStatus().equalsIgnoreCase("FAILURE") || response.body().getStatus().equalsIgnoreCase("FAIL")) {
                        response.body().getMessage();
                        reportListener.onReportFailure(response.body().getMessage());
                    } else  {
                        response.body().getMessage();
                        reportListener.onError(response.body().getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // The failure path also hides progress first, so both outcomes clear it.
                reportListener.hideProgress();
                String message = t.getMessage();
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
    public void queryRefund(String clientKey, String requestReport) {

        Call<ApiResponse> call = ApiClient.retrofit.create(ApiClient.class).checkTransfer
                (clientKey, requestReport);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                String StatusCode = response.code() + "";
                try {
                    if (response.code()==200) {

                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                            response.body().getMessage();
                            reverseRequestListener.onRefundSuccess(response.body().getMessage());
                        }  else if (response.body().getStatus().equalsIgnoreCase("FAILURE") || response.body().getStatus().equalsIgnoreCase("FAIL")) {
                            response.body().getMessage();
                            reverseRequestListener.onRefundFailure(response.body().getMessage());
                        } else {
                            response.body().getMessage();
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
                String message = t.getMessage();
                try {
                    reverseRequestListener.onError(Messages.NETWORK_ERROR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Statement counterpart of queryReport on getStatement, calling onStatementSuccess,
     * onStatementFailure or onError.
     */
    public void queryStatement(String e, String device) {
        Call<ApiResponse> call = ApiClient.retrofit.create(ApiClient.class).getStatement
                (e, device);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // As in queryReport, progress is hidden before any parsing can throw.
                reportListener.hideProgress();
                String StatusCode = response.code() + "";

                try {
                    if (response.code()!=200) {

                        reportListener.onError(Messages.SERVER_ERROR);
                        return;
                    }
                        response.body().getMessage();
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        response.body().getMessage();
                        reportListener.onStatementSuccess(response.body().getMessage());
                    }  else if (response.body().getStatus().equalsIgnoreCase("FAILURE") || response.body().getStatus().equalsIgnoreCase("FAIL")) {
                        response.body().getMessage();
                        reportListener.onStatementFailure(response.body().getMessage());
                    } else {
                        response.body().getMessage();
                        reportListener.onError(response.body().getMessage());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                reportListener.hideProgress();
                String message = t.getMessage();
                try {
                    reportListener.onError(Messages.NETWORK_ERROR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
