/*
 * Opens the BankDetails activity after signing dist1 in on a fresh stub server, then checks the
 * header, the toolbar balance line, the up button and ten text views for two bank accounts.
 * accounts and ids are parallel tables in which row a is an account and column f a field, in the
 * order number, bank, branch, type and IFSC code, so a change to a layout id or to the order has
 * to be made in both.
 */
package com.lanbefen.userContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import in.wellazo.R;
import in.wellazo.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bank details screen: its two accounts and the signed-in user's balances. */
@RunWith(RobolectricTestRunner.class)
public class BankDetailsTest {

    @Test
    public void showsBothAccountsAndTheBalances() {
        AppTestSupport.signIn(AppTestSupport.freshServer(), "dist1");
        BankDetails activity = Robolectric.buildActivity(BankDetails.class).setup().get();

        assertEquals("Bank Details", text(activity, R.id.txtHeader));
        // The rupee sign comes before each balance with two decimals, and the RCH line has two
        // spaces after its colon while the DMT line has one.
        assertEquals("\u20B9 10000.00 :  RCH\n\u20B9 5000.00 : DMT", text(activity, R.id.txtToolbarBalance));
        // The display options are masked to check that the home-as-up flag is set.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        String[][] accounts = {
                {"0000 0000 0000", "ICICI", "PUNE", "Current", "ICIC0000001"},
                {"0000 0000 0000", "AXIS BANK", "PUNE", "Saving", "AXIS0000001"}};
        int[][] ids = {
                {R.id.txtAccountNo1, R.id.txtBankName1, R.id.txtBranchName1, R.id.txtAccountType1, R.id.txtIFSCode1},
                {R.id.txtAccountNo2, R.id.txtBankName2, R.id.txtBranchName2, R.id.txtAccountType2, R.id.txtIFSCode2}};
        for (int a = 0; a < 2; a++) {
            for (int f = 0; f < 5; f++) {
                assertEquals(accounts[a][f], text(activity, ids[a][f]));
            }
        }
    }

    /**
     * Casts without checking, so every id passed in must belong to a TextView.
     */
    private static String text(BankDetails activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
