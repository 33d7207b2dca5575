/*
 * Each outcome arrives as message text only. Reversal and refund each have their own success and
 * failure callbacks, and there is one further onError.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequest;

/**
 * Told the results of the reversal and refund queries of TransactionStatusChecker. Its screen is
 * in the larger app, which hands it in.
 */
public interface BalanceReverseListener {
    void onReverseSuccess(String message);
    void onReverseFailure(String message);
    void onRefundSuccess(String message);
    void onRefundFailure(String message);
    void onError(String message);
}
