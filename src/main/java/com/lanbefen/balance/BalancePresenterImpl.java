/*
 * Builds a one-field request from the user id held in AppState and sends it through a fresh
 * dispatcher, with this presenter attached. Success data is parsed as a JSON array of BalanceInfo
 * and passed to the listener. Messages and failures are only logged under the request name, so the
 * screen gets no call for them.
 */
package com.lanbefen.balance;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.logging.ActivityLogger;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.servicedispatch.ServiceRequestDispatcher;
import com.lanbefen.userContent.AppState;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Asks for the logged-in user's balances and hands the reply's entries to the listener.
 */
public class BalancePresenterImpl implements BalancePresenter {
    private BalanceUpdateListener listener;
    private ActivityLogger logger = new ActivityLogger();

    public BalancePresenterImpl(BalanceUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void fetchBalance() {
        JSONObject params = new JSONObject();
        try {
            params.put("UserId", AppState.userId);
            ServiceRequestDispatcher dispatcher = new ServiceRequestDispatcher();
            // Set before sendRequest, so the reply has a presenter to come back to.
            dispatcher.checkBalanceController = this;
            dispatcher.sendRequest("CheckAvailableBalance", params.toString(), "CheckAvailableBalance");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        // The balance check shows no progress of its own.
    }

    @Override
    public void showMessage(String message) {
        logger.log("CheckAvailableBalance", message);
    }

    @Override
    public void onSuccessResponse(String body) {
        // Gson returns null for an empty body, and that null reaches updateBalances unchanged.
        ArrayList<BalanceInfo> balanceInfos = new Gson().fromJson(body, new TypeToken<ArrayList<BalanceInfo>>() {
        }.getType());
        listener.updateBalances(balanceInfos);
    }

    @Override
    public void onFailureResponse(String body) {
        logger.log("CheckAvailableBalance", body);
    }
}
