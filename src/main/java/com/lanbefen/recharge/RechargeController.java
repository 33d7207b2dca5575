/*
 * Six callbacks for the recharge screen: success and failure for the last-transaction list, single
 * handlers for the operator and recharge replies, plus progress and message hooks.
 */
package com.lanbefen.recharge;

/**
 * Receives the replies that ServiceRequestDispatcher routes to this screen; the screen, which lies
 * outside this part, implements it.
 */
public interface RechargeController {
    void hideProgress();
    void onLastTransactionFailure(String response);
    void onLastTransactionSuccess(String response);
    void onOperatorResponse(String response);
    void onRechargeResponse(String response);
    void showMessage(String message);
}
