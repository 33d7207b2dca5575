/*
 * Adds hideProgress and showMessage to the usual success and failure pair, so the dispatcher can
 * also drive progress and texts.
 */
package com.lanbefen.report.lasttransaction;

/**
 * What ServiceRequestDispatcher calls with the LastTransaction reply.
 */
public interface LastTransactionController {
    void hideProgress();

    void showMessage(String message);

    void onSuccessResponse(String body);

    void onFailureResponse(String body);
}
