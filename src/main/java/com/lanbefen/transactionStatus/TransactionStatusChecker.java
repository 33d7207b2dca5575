package com.lanbefen.transactionStatus;

import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseListener;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportPresenter;
import com.lanbefen.balanceTransfer.BalanceTransferPresenter;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.servicedispatch.ApiClient;
import com.lanbefen.userContent.Messages;

import i.b_2;
import i.d_2;
import i.r;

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
        b_2<ApiResponse> call = ApiClient.client.a(ApiClient.class).checkTransfer
                (clientKey, requestReport);
        call.a(new d_2<ApiResponse>() {
            @Override
            public void a(b_2<ApiResponse> call, r<ApiResponse> response) {
                String StatusCode = response.b() + "";
                try {
                    // Only a b() value of exactly 200 reads the body; every other value reports
                    // Messages.SERVER_ERROR through onMemberSelected.
                    if (response.b()==200) {
                        // Status matching ignores case, so "success" and "Success" both count. A
                        // null status throws here and is caught, so no listener is told.
                        if (response.a().getStatus().equalsIgnoreCase("SUCCESS")) {
                            response.a().getMessage();
                            transferListener.onRemarkChanged(response.a().getMessage());
                        }  else if (response.a().getStatus().equalsIgnoreCase("FAILURE") || response.a().getStatus().equalsIgnoreCase("FAIL")) {
                            response.a().getMessage();
                            transferListener.onPinEntered(response.a().getMessage());
                        } else {
                            response.a().getMessage();
                            transferListener.onMemberSelected(response.a().getMessage());
                        }

                    } else {
                        transferListener.onMemberSelected(Messages.SERVER_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(b_2<ApiResponse> call, Throwable t) {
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
        b_2<ApiResponse> call = ApiClient.client.a(ApiClient.class).checkReversal
                (clientKey, requestReport);
        call.a(new d_2<ApiResponse>() {
            @Override
            public void a(b_2<ApiResponse> call, r<ApiResponse> response) {
                String StatusCode = response.b() + "";
                try {
                    if (response.b()==200) {
                        response.a().getMessage();
                        if (response.a().getStatus().equalsIgnoreCase("SUCCESS")) {
                            response.a().getMessage();
                            reverseRequestListener.onReverseSuccess(response.a().getMessage());
                        }  else if (response.a().getStatus().equalsIgnoreCase("FAILURE") || response.a().getStatus().equalsIgnoreCase("FAIL")) {
                            response.a().getMessage();
                            reverseRequestListener.onReverseFailure(response.a().getMessage());
                        } else {
                            response.a().getMessage();
                            reverseRequestListener.onError(response.a().getMessage());
                        }

                    } else {
                        reverseRequestListener.onError(Messages.SERVER_ERROR);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(b_2<ApiResponse> call, Throwable t) {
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
        b_2<ApiResponse> call = ApiClient.client.a(ApiClient.class).getReport
                (e, device);
        call.a(new d_2<ApiResponse>() {
            @Override
            public void a(b_2<ApiResponse> call, r<ApiResponse> response) {
                // Hiding progress comes first, outside the try, so it runs before anything below
                // can throw.
                reportListener.hideProgress();
                String StatusCode = response.b() + "";
                try {
                    if (response.b()!=200) {

                        reportListener.onError(Messages.SERVER_ERROR);
                    }
                    response.a().getMessage();

                    if (response.a().getStatus().equalsIgnoreCase("SUCCESS")) {
                        response.a().getMessage();
                        reportListener.onReportSuccess(response.a().getMessage());
                    }  else if (response.a().getStatus().equalsIgnoreCase("FAILURE") || response.a().getStatus().equalsIgnoreCase("FAIL")) {
                        response.a().getMessage();
                        reportListener.onReportFailure(response.a().getMessage());
                    } else  {
                        response.a().getMessage();
                        reportListener.onError(response.a().getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(b_2<ApiResponse> call, Throwable t) {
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
     * or onError for any other status or a b() value other than 200.
     */
    public void queryRefund(String clientKey, String requestReport) {

        b_2<ApiResponse> call = ApiClient.client.a(ApiClient.class).checkTransfer
                (clientKey, requestReport);
        call.a(new d_2<ApiResponse>() {
            @Override
            public void a(b_2<ApiResponse> call, r<ApiResponse> response) {
                String StatusCode = response.b() + "";
                try {
                    if (response.b()==200) {

                        if (response.a().getStatus().equalsIgnoreCase("SUCCESS")) {
                            response.a().getMessage();
                            reverseRequestListener.onRefundSuccess(response.a().getMessage());
                        }  else if (response.a().getStatus().equalsIgnoreCase("FAILURE") || response.a().getStatus().equalsIgnoreCase("FAIL")) {
                            response.a().getMessage();
                            reverseRequestListener.onRefundFailure(response.a().getMessage());
                        } else {
                            response.a().getMessage();
                            reverseRequestListener.onError(response.a().getMessage());
                        }

                    } else {
                        reverseRequestListener.onError(Messages.SERVER_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(b_2<ApiResponse> call, Throwable t) {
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
        b_2<ApiResponse> call = ApiClient.client.a(ApiClient.class).getStatement
                (e, device);
        call.a(new d_2<ApiResponse>() {
            @Override
            public void a(b_2<ApiResponse> call, r<ApiResponse> response) {
                // As in queryReport, progress is hidden before any parsing can throw.
                reportListener.hideProgress();
                String StatusCode = response.b() + "";

                try {
                    if (response.b()!=200) {

                        reportListener.onError(Messages.SERVER_ERROR);
                    }
                        response.a().getMessage();
                    if (response.a().getStatus().equalsIgnoreCase("SUCCESS")) {
                        response.a().getMessage();
                        reportListener.onStatementSuccess(response.a().getMessage());
                    }  else if (response.a().getStatus().equalsIgnoreCase("FAILURE") || response.a().getStatus().equalsIgnoreCase("FAIL")) {
                        response.a().getMessage();
                        reportListener.onStatementFailure(response.a().getMessage());
                    } else {
                        response.a().getMessage();
                        reportListener.onError(response.a().getMessage());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(b_2<ApiResponse> call, Throwable t) {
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
