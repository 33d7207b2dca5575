/*
 * Two outcomes for the screen: the parsed transaction list, or an error text that is either a
 * server message or a raw failure body.
 */
package com.lanbefen.report.lasttransaction;

import com.lanbefen.model.TransactionItem;

import java.util.ArrayList;

/**
 * A screen that lists the user's latest transactions.
 */
public interface LastTransactionView {
    /**
     * The list comes straight from Gson, so a null reply body would give null here.
     */
    void showLastTransactions(ArrayList<TransactionItem> transactionItems);

    /**
     * Receives texts from both showMessage and onFailureResponse.
     */
    void onError(String error);
}
