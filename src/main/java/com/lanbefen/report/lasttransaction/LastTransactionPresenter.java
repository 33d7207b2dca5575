/*
 * Sends AppState.userId as a LastTransaction request through a fresh dispatcher that calls back
 * into this presenter. A successful body is parsed into TransactionItem objects for the view.
 * Every text that comes back, from showMessage or from a failure, ends up in the view's onError.
 */
package com.lanbefen.report.lasttransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.model.TransactionItem;
import com.lanbefen.servicedispatch.ServiceRequestDispatcher;
import com.lanbefen.userContent.AppState;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Asks for the logged-in user's latest transactions and hands them to the view; messages and
 * failures go to the view's onError.
 */
public class LastTransactionPresenter implements LastTransactionController {
    private LastTransactionView view;

    public LastTransactionPresenter(LastTransactionView view) {
        this.view = view;
    }

    public void fetchLastTransactions() {
        JSONObject params = new JSONObject();
        try {
            // A JSONException from put falls to the catch, which prints the trace and skips the
            // request.
            params.put("UserId", AppState.userId);
            ServiceRequestDispatcher dispatcher = new ServiceRequestDispatcher();
            // Set before sendRequest so that every reply callback reaches this presenter and not
            // some other one.
            dispatcher.lastTransactionController = this;
            // Both the URL and the method name are LastTransaction here, whereas the notification
            // request passes an empty URL.
            dispatcher.sendRequest("LastTransaction", params.toString(), "LastTransaction");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        // The list shows no progress of its own.
    }

    @Override
    public void showMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onSuccessResponse(String body) {
        // Expects a JSON array of transaction objects, and malformed JSON throws from fromJson.
        ArrayList<TransactionItem> transactionItems = new Gson().fromJson(body, new TypeToken<ArrayList<TransactionItem>>() {
        }.getType());
        view.showLastTransactions(transactionItems);
    }

    @Override
    public void onFailureResponse(String body) {
        // The raw failure body is shown as the error text, unparsed.
        view.onError(body);
    }
}
