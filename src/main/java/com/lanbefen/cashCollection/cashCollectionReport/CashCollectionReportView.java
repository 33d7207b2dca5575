/*
 * Three text-only callbacks, one for each outcome: an error, a success or a refusal.
 */
package com.lanbefen.cashCollection.cashCollectionReport;

/**
 * The cash collection report's screen, which lies in the larger app and hands itself in.
 */
public interface CashCollectionReportView {
    void showError(String message);
    void showSuccess(String message);
    void showFailure(String message);
}
