/*
 * Every action starts from the view. loadInitialData and confirmTransfer post plain JSON through a
 * new ServiceRequestDispatcher with this presenter attached. finishTransfer encrypts its JSON with
 * CryptoHelper and posts it through TransactionStatusChecker together with the client key.
 * validateInput only checks the form and opens the confirmation, and nothing is sent until
 * confirmTransfer. The view is the only state: it supplies every value that is sent, and progress
 * is shown right before each send.
 */
package com.lanbefen.balanceTransfer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.crypto.CryptoHelper;
import com.lanbefen.crypto.KeyProvider;
import com.lanbefen.logging.ActivityLogger;
import com.lanbefen.model.MemberSearchItem;
import com.lanbefen.servicedispatch.ServiceRequestDispatcher;
import com.lanbefen.transactionStatus.TransactionStatusChecker;
import com.lanbefen.userContent.AppState;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the user's downline members (DownLineForDropDown), checks the transfer form, sends the
 * transfer (BalanceTransfer) and then the cash collected with it (CheckTransfer, encrypted,
 * through TransactionStatusChecker). The dispatcher answers through hideProgress, showMessage and
 * the four onTransfer/onDownLine members; the cash collection answers through
 * onCashCollectionSuccess (success), onCashCollectionFailure (failure) and onCashCollectionError
 * (any other reply).
 */
public class BalanceTransferPresenterImpl implements BalanceTransferPresenter {

    BalanceTransferView view;
    ActivityLogger logger = new ActivityLogger();

    public BalanceTransferPresenterImpl(BalanceTransferView view) {
        this.view = view;
    }

    /**
     * The request name is also passed as the third argument, the one that Login's sender calls
     * fromScreen. Each call makes its own dispatcher, with this presenter set before sending.
     */
    private void send(String request, JSONObject params) {
        ServiceRequestDispatcher dispatcher = new ServiceRequestDispatcher();
        dispatcher.balanceTransferController = this;
        dispatcher.sendRequest(request, params.toString(), request);
    }

    @Override
    public void loadInitialData() {
        JSONObject params = new JSONObject();
        try {
            params.put("UserId", AppState.userId);
            // Progress is shown only after the params are built, so a JSON failure leaves no
            // spinner up.
            view.showProgress();
            send("DownLineForDropDown", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After a completed transfer the members are loaded again, so their balances are current.
     */
    @Override
    public void refreshData() {
        loadInitialData();
    }

    @Override
    public void validateInput() {
        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // error at a time.
        if (view.getMemberId() == null || view.getMemberId().isEmpty()) {
            view.showMemberRequiredError();
            return;
        }
        // Position 0 of the type spinner counts as no choice.
        if (view.getSelectedTypeIndex() == 0) {
            view.showTypeRequiredError();
            return;
        }
        double amount;
        try {
            // trim allows surrounding spaces. Empty text or text such as "abc" throws here and is
            // reported as an invalid amount.
            amount = Double.parseDouble(view.getAmount().trim());
        } catch (NumberFormatException e) {
            view.showInvalidAmountError();
            return;
        }
        // Zero and negative amounts are refused; for example, "-5" parses but stops here.
        if (amount <= 0) {
            view.showInvalidAmountError();
            return;
        }
        // Position 1 transfers recharge balance, position 2 DMR balance.
        String balance = view.getSelectedTypeIndex() == 1 ? view.getSenderOpeningBalance() : view.getSecondaryBalance();
        // The chosen balance text must be a number, since it is parsed without a catch. For
        // example, amount 500 against balance "450.00" stops with the insufficient-balance toast.
        if (amount > Double.parseDouble(balance)) {
            view.showToast(view.getInsufficientBalanceMessage());
            return;
        }
        // The PIN is required only when login has set AppState.pinEnabled; otherwise an empty PIN
        // passes.
        if (AppState.pinEnabled && view.getTransactionPin().isEmpty()) {
            view.showPinError();
            return;
        }
        // Cash collected needs its remark, and a cash remark needs an amount above zero.
        String cash = view.getCashCollectedAmount();
        // An empty field or "0" both count as no cash, and any other text must parse. For example,
        // "0" with remark "paid" gives the cash collection error, and "200" with no remark gives
        // the remark error.
        boolean cashCollected = !cash.isEmpty() && Double.parseDouble(cash) > 0;
        boolean remarkGiven = !view.getCashRemark().isEmpty();
        if (cashCollected && !remarkGiven) {
            view.showCashRemarkError();
            return;
        }
        if (!cashCollected && remarkGiven) {
            view.showCashCollectionError();
            return;
        }
        // Passing every check only opens the confirmation.
        view.showTransferConfirmation();
    }

    @Override
    public void confirmTransfer() {
        JSONObject params = new JSONObject();
        try {
            // The sender id comes from the view here, not from AppState.userId as in
            // loadInitialData.
            params.put("UserId", view.getSenderUserId());
            params.put("MemberId", view.getMemberId());
            params.put("BalanceType", view.getTransferType());
            // The trimmed text is sent, not the parsed number, so "100.50" goes as a string.
            params.put("Amount", view.getAmount().trim());
            params.put("TransactionPin", view.getTransactionPin());
            // A null default remark falls back to the view's empty hint text.
            params.put("Remark", view.getDefaultRemark() == null ? view.getEmptyHint() : view.getDefaultRemark());
            view.showProgress();
            send("BalanceTransfer", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the cash collected with the transfer, encrypted, with the client key.
     */
    @Override
    public void finishTransfer() {
        JSONObject params = new JSONObject();
        try {
            params.put("UserId", view.getSenderUserId());
            params.put("MemberId", view.getMemberId());
            params.put("BalanceType", view.getTransferType());
            // These keys differ from BalanceTransfer's: the amount goes as TransferAmount, beside
            // CashAmount, which is sent as typed and not trimmed.
            params.put("TransferAmount", view.getAmount().trim());
            params.put("CashAmount", view.getCashCollectedAmount());
            params.put("Remark", view.getCashRemark());
            String request = params.toString();
            logger.log("CheckTransfer Request", request);
            String encrypted = new CryptoHelper().encrypt(request);
            TransactionStatusChecker checker = new TransactionStatusChecker();
            // Must be set before the query, so the checker's reply reaches the onCashCollection
            // methods.
            checker.transferListener = this;
            view.showProgress();
            // The client key travels beside the Base64 ciphertext, not inside it.
            checker.queryTransfer(new KeyProvider().getKey(), encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void showMessage(String message) {
        view.showErrorMessage(message);
    }

    @Override
    public void onTransferSuccess(String body) {
        view.showConfirmationDialog(body);
    }

    @Override
    public void onTransferFailure(String body) {
        view.showErrorMessage(body);
    }

    @Override
    public void onDownLineSuccess(String body) {
        // The down-line reply is a JSON array of members. Gson gives null for an empty body, and
        // that null reaches setSearchResults unchanged.
        ArrayList<MemberSearchItem> members = new Gson().fromJson(body, new TypeToken<ArrayList<MemberSearchItem>>() {
        }.getType());
        view.setSearchResults(members);
    }

    @Override
    public void onDownLineFailure(String body) {
        view.showToast(body);
    }

    /**
     * The cash collection was recorded: its message is shown with the form cleared, and the
     * members are loaded again.
     */
    @Override
    public void onCashCollectionSuccess(String message) {
        view.showErrorMessage(message);
        view.onTransferComplete();
    }

    /**
     * The cash collection was refused.
     */
    @Override
    public void onCashCollectionFailure(String message) {
        view.showErrorMessage(message);
    }

    /**
     * Any other cash collection reply, or no reply.
     */
    @Override
    public void onCashCollectionError(String message) {
        view.showToast(message);
    }

    @Override
    public void loadBalances() {
    }

    @Override
    public void onAmountChanged(String text) {
    }

    @Override
    public void onSenderSelected(String itemId) {
    }

    @Override
    public void cancelTransfer() {
    }

    @Override
    public void clearSelection() {
    }

    @Override
    public void submitTransfer() {
    }

    @Override
    public void onSearchQueryChanged(String query) {
    }

    @Override
    public void startSearch() {
    }

    @Override
    public void onCashCollectedChanged(String text) {
    }
}
