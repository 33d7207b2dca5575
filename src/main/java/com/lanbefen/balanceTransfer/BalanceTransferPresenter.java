/*
 * Declares the presenter the transfer screen drives: steps such as loading, validating, confirming
 * and finishing a transfer, plus callbacks for the results of transfers, downline fetches and cash
 * collection, each carrying a message or response body.
 */
package com.lanbefen.balanceTransfer;

public interface BalanceTransferPresenter {
    void loadBalances();

    void onAmountChanged(String text);

    void refreshData();

    /**
     * The fragment calls this from its transfer button after a network check, confirmTransfer from
     * the summary dialog and finishTransfer from the result dialog.
     */
    void validateInput();

    void loadInitialData();

    void onCashCollectionFailure(String message);

    void onCashCollectionSuccess(String message);

    void finishTransfer();

    void cancelTransfer();

    void clearSelection();

    void confirmTransfer();

    void submitTransfer();

    void onSearchQueryChanged(String query);

    void startSearch();

    void onCashCollectedChanged(String text);

    void onSenderSelected(String itemId);

    void onCashCollectionError(String message);

    void hideProgress();

    void showMessage(String message);

    void onTransferSuccess(String body);

    void onTransferFailure(String body);

    void onDownLineSuccess(String body);

    void onDownLineFailure(String body);
}
