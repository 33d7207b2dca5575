/*
 * Gets the whole parsed balance list in one call after each successful balance check.
 */
package com.lanbefen.balance;

import com.lanbefen.model.BalanceInfo;

import java.util.ArrayList;

/**
 * A screen that shows the balances the balance check brings.
 */
public interface BalanceUpdateListener {
    void updateBalances(ArrayList<BalanceInfo> balanceInfos);
}
