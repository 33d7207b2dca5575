/*
 * Checks and sends a landline bill payment for a LandlineView. submit validates the form text,
 * parses the amount, compares it with AppState.rechargeBalance and then asks the view to confirm.
 * Only after confirmation does the view call sendBillRequest, which builds a JSON body, encrypts
 * it and hands it to BillApiRequester with this presenter as the listener. The outcome comes back
 * through onSuccess, onFailure or onError, which decrypt where needed and pass the text to a view
 * dialog.
 */
package com.lanbefen.recharge.landline;

import com.lanbefen.logging.ActivityLogger;
import com.lanbefen.crypto.CryptoHelper;
import com.lanbefen.crypto.KeyProvider;
import com.lanbefen.recharge.landline.api.BillApiRequester;
import com.lanbefen.recharge.landline.api.BillResponseListener;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import org.json.JSONException;
import org.json.JSONObject;

public class LandlineBillPresenter implements LandlinePresenter, BillResponseListener {

    LandlineView view;
    ActivityLogger logger = new ActivityLogger();
    /**
     * Holds the last amount parsed by submit; sendBillRequest reads the amount text from the view
     * again instead of using this field.
     */
    Double amount = 0.0d;

    public LandlineBillPresenter(LandlineView v) {
        this.view = v;
    }

    /**
     * Checks run in order and stop at the first problem, so only one error is shown at a time;
     * operator position 0 counts as nothing chosen.
     */
    private boolean validateInputs() {
        if (view.getConsumerNumber().trim().isEmpty() || view.getConsumerNumber().trim().length() <= 0) {
            view.showNumberError();
            return false;
        }
        if (view.getOperatorPosition() == 0) {
            view.showOperatorError();
            return false;
        }
        if (view.getAmount().trim().isEmpty() || view.getAmount().trim().length() <= 0) {
            view.showAmountError();
            return false;
        }
        return true;
    }

    @Override
    public void submit() {
        if (!validateInputs()) {
            return;
        }
        try {
            amount = Double.parseDouble(view.getAmount());
        } catch (NumberFormatException e) {
            view.showAmountError();
            return;
        }

        // Balance is checked before sign. With a balance of 100, "150" shows the
        // insufficient-balance dialog, while "-5" passes this check and is rejected as an amount
        // error below; text that does not parse, such as "abc", never gets here.
        if (amount > AppState.rechargeBalance) {
            view.showMessageDialog(Messages.insufficientBalance);
            return;
        }
        if (amount <= 0) {
            view.showAmountError();
            return;
        }
        view.showConfirmDialog();
    }

    @Override
    public void sendBillRequest() {
        KeyProvider keyProvider = new KeyProvider();
        // The key is sent unchanged beside the encrypted body in requestBill.
        String publicKey = keyProvider.getKey();
        CryptoHelper cryptoHelper = new CryptoHelper();
        JSONObject params = new JSONObject();
        try {
            params.put("OperatorId", view.getOperatorId());
            params.put("Amount", view.getAmount());
            params.put("ConsumerNo", view.getConsumerNumber());
            params.put("ServiceID", view.getServiceId());
            params.put("DeviceId", AppState.deviceId);
            params.put("RechargePin", view.getTransactionPin());

            // The request body is sent encrypted together with the key
            String requestString = params.toString();
            logger.log("LandlineBill Request",requestString );
            String encryptedString = cryptoHelper.encrypt(requestString);
            logger.log("Encrypted String",encryptedString );

            BillApiRequester billRequester = new BillApiRequester();
            // The listener must be set before requestBill, because the callbacks call it directly.
            billRequester.listener = this;
            billRequester.requestBill(encryptedString, publicKey);
        } catch (JSONException e) {
            e.printStackTrace();
            view.showMessageDialog(Messages.defaultMessage);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            view.showMessageDialog(Messages.defaultMessage);
        }
    }

    @Override
    public void onFailure(String response) {

        // A failure reply still carries encrypted data, so it is decrypted and its text shown; if
        // decryption throws, the default message is shown instead.
        CryptoHelper cryptoHelper = new CryptoHelper();
        String decString = null;
        try {
            decString = cryptoHelper.decrypt(response);
            logger.log("Decrypt Bill Response", decString);
            view.showMessageDialog(decString);
        } catch (Exception e) {
            e.printStackTrace();
            view.showMessageDialog(Messages.defaultMessage);
        }
    }

    /**
     * Messages here come from the requester as plain text, so they are shown without decrypting.
     */
    @Override
    public void onError(String message) {
        view.showMessageDialog(message);
    }

    @Override
    public void onSuccess(String response) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        String decString = null;
        try {
            decString = cryptoHelper.decrypt(response);
            logger.log("Decrypt Bill Response", decString);
            view.showSuccessDialog(decString);
        } catch (Exception e) {
            e.printStackTrace();
            view.showMessageDialog(Messages.defaultMessage);
        }
    }
}
