/*
 * Drives the landline bill screen end to end under Robolectric. open() signs ret1 in on the stub
 * server, opens MainActivity, selects the fourth tab and keeps the fragment's form binding, and
 * fill() types a number, picks an operator position and an amount, then presses pay. The tests
 * read the confirmation and result dialogs, the server's balance and transaction records, and the
 * shared AppState. The server state and ApiUrls.billingUrl are statics that a test changes, so the
 * URL is put back in a finally block.
 */
package com.lanbefen.recharge.landline;

import static com.lanbefen.balanceTransfer.Screens.awaitDialog;
import static com.lanbefen.balanceTransfer.Screens.dialogText;
import static com.lanbefen.balanceTransfer.Screens.tap;
import static in.wellazo.testing.AppTestSupport.goOffline;
import static in.wellazo.testing.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;
import com.lanbefen.MainActivity;
import com.lanbefen.balanceTransfer.Screens;
import com.lanbefen.userContent.ApiUrls;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.wellazo.R;
import in.wellazo.databinding.RechargeFormBinding;
import in.wellazo.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The landline bill jobs, run through MainActivity's "Landline" tab as a retailer (1500 recharge
 * balance) runs them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LandlineFragmentTest {
    StubServer server;
    RechargeFormBinding form;

    void open() {
        server = Screens.signedIn("ret1");
        // The server accepts bill requests only for this session user; setting it to null later is
        // what brings the session-expired refusal.
        server.state.sessionUserId = "1003";
        MainActivity activity = Screens.openMain();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Index 3 is the fourth tab, which every test here takes to be the landline screen;
        // reordering the tabs breaks them all.
        tabs.getTabAt(3).view.performClick();
        form = Screens.fragment(activity, LandlineFragment.class).binding;
    }

    /**
     * The operator argument is a spinner position, not an id, and position 0 is refused as no
     * operator. Each call presses pay, and the fields keep their values between calls.
     */
    void fill(String number, int operator, String amount) {
        form.landlineNumberField.setText(number);
        form.operatorSpinner.setSelection(operator);
        form.amountField.setText(amount);
        form.payButton.performClick();
    }

    @Test
    public void payingABillDebitsTheUserShowsTheMessageAndReloadsTheBalances() {
        open();
        // The PIN is switched on for the server's user and typed into the form before paying, so
        // the payment goes through with a PIN.
        server.state.userByName("ret1").pinEnabled = true;
        form.transactionPinField.setText("3333");
        fill("02024567890", 1, "560");
        // The confirmation dialog appears before any request is sent; the tap on its button below
        // is what sends the payment.
        assertEquals("Number: 02024567890\nAmount: 560", dialogText());
        tap(R.id.btn_dialog);

        assertEquals("Bill of Rs. 560.00 paid for 02024567890 (BSNL Landline). Txn ID T5005", awaitDialog("Bill of"));
        // The starting balance of 1500 minus the 560 bill leaves 940.
        assertEquals(940.0, server.state.userByName("ret1").rechargeBalance, 0.001);
        assertEquals("02024567890 BSNL Landline", server.state.transactions.get(4).number + " "
                + server.state.transactions.get(4).operator);
        // A successful payment empties the number and amount fields.
        assertEquals("", form.landlineNumberField.getText().toString());
        assertEquals("", form.amountField.getText().toString());

        tap(R.id.btn_dialog);
        // Closing the result dialog reloads the balances asynchronously, so the test waits until
        // AppState matches the server's 940.
        idleUntil(() -> AppState.rechargeBalance == 940.0);
        assertEquals(940.0, AppState.rechargeBalance, 0.001);
    }

    @Test
    public void eachRefusalShowsItsMessage() {
        open();
        fill("", 1, "100");
        assertEquals("Please enter valid landline number", form.landlineNumberField.getError().toString());
        fill("02024567890", 0, "100");
        assertEquals("Please select operator", dialogText());
        fill("02024567890", 1, "");
        assertEquals("Please enter valid amount", form.amountField.getError().toString());
        // The error is cleared so that the next assertion sees the error set by the next fill and
        // not the one left from this step.
        form.amountField.setError(null);
        fill("02024567890", 1, ".");
        assertEquals("Please enter valid amount", form.amountField.getError().toString());
        // 2000 is more than the 1500 balance, so the screen refuses it with a dialog and sends
        // nothing.
        fill("02024567890", 1, "2000");
        assertEquals(Messages.insufficientBalance, dialogText());
        tap(R.id.btn_dialog);
        form.amountField.setError(null);
        fill("02024567890", 1, "0");
        assertEquals("Please enter valid amount", form.amountField.getError().toString());

        // A refusal of the stand-in comes encrypted and is shown decrypted.
        server.state.sessionUserId = null;
        fill("02024567890", 1, "100");
        // This tap confirms the payment, so the request goes out without a session user.
        tap(R.id.btn_dialog);
        assertEquals("Session expired, please login again", awaitDialog("Session"));
        tap(R.id.btn_dialog);

        // The real URL is saved so the finally block can restore it for the later steps and for
        // other tests.
        String billingUrl = ApiUrls.billingUrl;
        try {
            // The stub server serves no bill route under this path, so the reply is not found.
            ApiUrls.billingUrl = server.baseUrl() + "elsewhere/";
            fill("02024567890", 1, "100");
            tap(R.id.btn_dialog);
            assertEquals(Messages.notFoundError, awaitDialog(Messages.notFoundError));
        } finally {
            ApiUrls.billingUrl = billingUrl;
        }
        tap(R.id.btn_dialog);

        // Offline, the pay press is refused with a toast before any dialog, so no confirmation tap
        // follows.
        goOffline();
        form.payButton.performClick();
        assertEquals(Messages.connectionError, ShadowToast.getTextOfLatestToast());
    }
}
