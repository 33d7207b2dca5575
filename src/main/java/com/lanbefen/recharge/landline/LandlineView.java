/*
 * Form contract for LandlineBillPresenter: getters return the current input text, and show methods
 * report errors, request confirmation or display the reply.
 */
package com.lanbefen.recharge.landline;

public interface LandlineView {
    String getConsumerNumber();

    void showAmountError();

    void showMessageDialog(String message);

    void showSuccessDialog(String text);

    String getServiceId();

    void showConfirmDialog();

    void showNumberError();

    void showOperatorError();

    Integer getOperatorPosition();

    String getAmount();

    String getOperatorId();

    String getTransactionPin();

}
