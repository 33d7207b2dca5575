/*
 * Callers invoke only fetchBalance. The other four members are reply callbacks, and each receives
 * its reply or message as a String.
 */
package com.lanbefen.balance;

/**
 * The balance check: fetchBalance sends CheckAvailableBalance, and ServiceRequestDispatcher
 * answers through the other four members.
 */
public interface BalancePresenter {
    void fetchBalance();

    void hideProgress();

    void showMessage(String message);

    void onSuccessResponse(String body);

    void onFailureResponse(String body);
}
