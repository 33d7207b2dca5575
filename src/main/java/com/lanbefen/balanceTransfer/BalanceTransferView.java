/*
 * Lists what the presenter may do with the transfer screen: read form inputs through getters,
 * toggle progress, show messages and per-field validation errors, open the summary and result
 * dialogs, and deliver search results and transfer completion.
 */
package com.lanbefen.balanceTransfer;

import com.lanbefen.model.MemberSearchItem;

import java.util.ArrayList;

public interface BalanceTransferView {
    void hideProgress();

    void showErrorMessage(String message);

    void showProgress();

    void setSearchResults(ArrayList<MemberSearchItem> membersArrayList);

    void showToast(String message);

    void onTransferComplete();

    void showConfirmationDialog(String message);

    String getSenderUserId();

    String getTransferType();

    String getSenderOpeningBalance();

    String getSecondaryBalance();

    String getAmount();

    String getEmptyHint();

    String getTransactionPin();

    String getCashRemark();

    String getCashCollectedAmount();

    String getDefaultRemark();

    String getInsufficientBalanceMessage();

    void showMemberRequiredError();

    void showInvalidAmountError();

    void showTypeRequiredError();

    void showCashRemarkError();

    void showCashCollectionError();

    void showTransferConfirmation();

    void showPinError();

    String getMemberId();

    String getScreenTitle();

    void onStatusUpdate(String message);

    /**
     * Returns the spinner position of the transfer type. The fragment treats 0 as the placeholder
     * entry.
     */
    Integer getSelectedTypeIndex();
}
