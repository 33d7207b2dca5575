/*
 * Turns view input into encrypted JSON requests and turns encrypted replies back into view calls.
 * requestReport and sendAcceptRequest build a JSONObject, encrypt it with CryptoHelper and hand
 * it, with the KeyProvider key, to a TransactionStatusChecker whose reportListener is this
 * presenter. The on… handlers take an encrypted reply, hide progress first, decrypt it and call
 * showList, showResult or showError on the view. Exceptions from JSON, crypto or parsing are
 * printed and not passed to the view.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.crypto.CryptoHelper;
import com.lanbefen.crypto.KeyProvider;
import com.lanbefen.logging.ActivityLogger;
import com.lanbefen.transactionStatus.TransactionStatusChecker;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BalReverseRequestReportPresenter {
    /**
     * The activity, through which every user-visible effect of this class goes.
     */
    BalReverseRequestReportView view;
    ActivityLogger logger = new ActivityLogger();

    /**
     * hideProgress and hideLoading both just call view.hideProgress.
     */
    public void hideProgress() {
        view.hideProgress();
    }

    public BalReverseRequestReportPresenter(BalReverseRequestReportView view) {
        this.view = view;
    }

    public void hideLoading() {
        view.hideProgress();
    }

    public void showProgress() {
        view.showProgress();
    }

    /**
     * The decrypted reply is shown through onError, so it goes through the no-data check before
     * any dialog. A decryption failure is only printed, and progress is already hidden.
     */
    public void onAcceptFailure(String responseString) {
        hideProgress();
        CryptoHelper crypto = new CryptoHelper();
        try {

            String decryptedString = crypto.decrypt(responseString);

            onError(decryptedString);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onAcceptSuccess(String responseString) {
        hideLoading();
        CryptoHelper crypto = new CryptoHelper();
        try {
            // A reply that decrypts to "Unknown Error" in any case is replaced by a downline
            // message shown through onError; any other reply is decrypted again and shown in the
            // result dialog, whose OK button reloads the report.
            if (crypto.decrypt(responseString).equalsIgnoreCase("Unknown Error")) {
                onError("Please select member from downline.");
            } else {
                String decryptedString = crypto.decrypt(responseString);
                view.showResult(decryptedString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same path as onAcceptFailure: the decrypted text goes through onError.
     */
    public void onReportFailure(String responseString) {
        hideLoading();
        CryptoHelper crypto = new CryptoHelper();
        try {

            String decryptedString = crypto.decrypt(responseString);

            onError(decryptedString);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onError(String message) {
        view.showError(message);

    }

    /**
     * Sends the accept as type "RE" with ParentID equal to receiverId and a fixed remark;
     * rechargePin carries the OTP, or "" when AppState.otpRequired is off.
     */
    public void sendAcceptRequest(final String requestId, final Integer senderId, final Integer receiverId, Integer amount, String balanceType, double openingBalance, String rechargePin) {
        KeyProvider keyProvider = new KeyProvider();

        String key = keyProvider.getKey();
        CryptoHelper crypto = new CryptoHelper();
        try {
            JSONObject json = new JSONObject();
            json.put("SenderID", senderId);
            json.put("ReceiverID", receiverId);
            json.put("Amount", amount);
            json.put("Type", "RE");
            json.put("BalanceType", balanceType);
            json.put("SenderOpeningBalance", openingBalance);
            json.put("RechargePin", rechargePin);
            json.put("ParentID", receiverId);
            json.put("RequestID", requestId);
            json.put("Remark", "Accept reverse request.");
            String requestString = json.toString();

            String sendingString = crypto.encrypt(requestString);
            logger.log("encrypted Request",sendingString);
            TransactionStatusChecker statusChecker = new TransactionStatusChecker();
            statusChecker.reportListener = this;
            statusChecker.queryAcceptRequest(sendingString, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void rejectRequest(final String requestId) {
        KeyProvider keyProvider = new KeyProvider();

        String key = keyProvider.getKey();

        CryptoHelper crypto = new CryptoHelper();
        // The payload holds only the request ID and the fixed reason "Rejected", and it is
        // encrypted with the same CryptoHelper as the other requests.
        JSONObject json = new JSONObject();
        try {
            json.put("RequestID", requestId);
            json.put("Reason", "Rejected");

            String requestString = json.toString();

            String sendingString = crypto.encrypt(requestString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestReport(final String status) {
        // The from date is checked first, so with both fields empty only the from-date error
        // shows; either failure returns before any request or progress.
        if (view.getFromDate().equals("") || view.getFromDate().isEmpty()) {
            view.showFromDateError();
            return;
        }

        if (view.getToDate().equals("") || view.getToDate().isEmpty()) {
            view.showToDateError();
            return;
        }
        KeyProvider keyProvider = new KeyProvider();

        String key = keyProvider.getKey();
        CryptoHelper crypto = new CryptoHelper();
        JSONObject json = new JSONObject();
        try {
            // Dates go out as the field text in dd/MM/yyyy form, and Status is "" when no status
            // has been selected.
            json.put("Date", view.getFromDate());
            json.put("ToDate", view.getToDate());
            json.put("Status", status);
            String requestString = json.toString();
            logger.log("Report Request",requestString);
            String sendingString = crypto.encrypt(requestString);
            logger.log("encrypted String",sendingString);
            TransactionStatusChecker statusChecker = new TransactionStatusChecker();
            statusChecker.reportListener = this;
            statusChecker.queryReport(sendingString, key);

            // Progress is shown only after the query has been handed to the checker; a thrown
            // exception skips it.
            showProgress();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onReportSuccess(String responseString) {
        hideProgress();
        CryptoHelper crypto = new CryptoHelper();
        Gson gson = new Gson();
        try {
            String decryptedString = crypto.decrypt(responseString);

            // The TypeToken keeps the element type, so Gson builds BalReverseRequestItem objects
            // from the decrypted JSON array; a null result leaves the screen unchanged.
            Type listType = new TypeToken<ArrayList<BalReverseRequestItem>>() {
            }.getType();
            ArrayList<BalReverseRequestItem> items = gson.fromJson(decryptedString, listType);
            if (items != null)
                view.showList(items);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
