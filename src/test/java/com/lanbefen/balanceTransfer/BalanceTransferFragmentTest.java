/*
 * Drives the balance transfer tab of MainActivity through its real widgets, against a freshly
 * seeded StubServer signed in as dist1. Each test first calls open(), which fills the server,
 * activity and form fields that the helpers share. pickMember and transfer then work on a form
 * that is already showing. Assertions read the form's views and AppState as well as the server's
 * own state, so a transfer is checked on both the sender's and the receiver's side. Dialogs are
 * found, read and tapped through Screens.
 */
package com.lanbefen.balanceTransfer;

import static com.lanbefen.balanceTransfer.Screens.awaitDialog;
import static com.lanbefen.balanceTransfer.Screens.dialogText;
import static com.lanbefen.balanceTransfer.Screens.tap;
import static in.wellazo.testing.AppTestSupport.goOffline;
import static in.wellazo.testing.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.MainActivity;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.wellazo.R;
import in.wellazo.databinding.ComplexFormBinding;
import in.wellazo.stub.StubServer;
import in.wellazo.stub.StubState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The balance transfer jobs, run through MainActivity's "Balance Tx." tab as a distributor runs
 * them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceTransferFragmentTest {
    /**
     * Each test sets these anew through open(), and every helper below assumes open() has already
     * run.
     */
    StubServer server;
    MainActivity activity;
    /**
     * The fragment's view binding, through which all typing, selecting and clicking on the form
     * goes.
     */
    ComplexFormBinding form;

    /** Signs in the distributor (PIN on, 10000 recharge); the tab opens with its downline members. */
    void open() {
        server = Screens.signedIn("dist1");
        activity = Screens.openMain();
        form = Screens.fragment(activity, BalanceTransferFragment.class).binding;
    }

    /**
     * Types into the member field and taps the one suggestion left. (The test window has no focus,
     * so the drop-down is not drawn; the tap reaches the field's listener as the list hands it on.)
     */
    void pickMember(String typed) {
        form.editMemberId.setText(typed);
        // The adapter filters asynchronously, so this waits until the typed text narrows the
        // downline to exactly one entry. Position 0 below then means that entry.
        idleUntil(() -> form.editMemberId.getAdapter().getCount() == 1);
        // A throwaway ListView carries the same adapter, so the listener can look up the item at
        // position 0 as a drop-down would hand it.
        ListView list = new ListView(activity);
        list.setAdapter(form.editMemberId.getAdapter());
        form.editMemberId.getOnItemClickListener().onItemClick(list, null, 0, 0);
    }

    /** Fills a recharge transfer of 200 to Ravi Retailer with the PIN, and confirms it. */
    void transfer(String pin) {
        // Position 1 of the type spinner is the type checked against the recharge balance;
        // position 2 is checked against the DMR balance, as the rules test shows.
        form.spType.setSelection(1);
        pickMember("Ravi");
        form.editAmount.setText("200");
        form.editTransactionPin.setText(pin);
        form.btnTransfer.performClick();
        // The confirmation dialog must name the member, member ID and amount. Tapping its button
        // is what sends the transfer.
        assertEquals("Name : Ravi Retailer\nMember ID: 1003\nAmount: 200", dialogText());
        tap(R.id.btn_dialog);
    }

    @Test
    public void downlineMembersFillTheAutocompleteAndPickingOneShowsTheMember() {
        open();
        // Two downline members arrive with the start-up data, before anything is typed.
        assertEquals(2, form.editMemberId.getAdapter().getCount());
        form.spType.setSelection(1);
        pickMember("Ravi");

        assertEquals("1003", AppState.receiverMemberId);
        assertEquals("Ravi Retailer - 9800000003", form.txtReceiverName.getText().toString());
        // These labels hold the picked member's own balances and outstanding amount, not the
        // sender's.
        assertEquals("RCH : 1500.0", form.txtCurrentBalance.getText().toString());
        assertEquals("DMR : 800.0", form.txtDMRBalance.getText().toString());
        assertEquals("Receiver OS Amt : 100.0", form.txtReceiverOSAmount.getText().toString());
        assertEquals(View.VISIBLE, form.layoutViewBalance.getVisibility());
    }

    @Test
    public void transferMovesTheMoneyShowsTheResultAndRefreshesTheBalances() {
        open();
        form.spType.setSelection(1);
        // The opening balance is the signed-in distributor's recharge balance, 10000.
        assertEquals("Sender Op. Bal : 10000.0", form.txtSenderOpeningBalance.getText().toString());
        form.editAmount.setText("1250");
        assertEquals("One Thousand Two Hundred Fifty Only", form.txtBalanceTxAmountInWords.getText().toString());
        // The closing balance is recomputed as the amount changes: 10000 - 1250 = 8750.
        assertEquals("Sender Cl Bal : 8750.0", form.txtSenderClosingBalance.getText().toString());

        // transfer() overwrites the amount with 200, so only 200 actually moves.
        transfer("2222");
        String result = awaitDialog("transferred");
        assertTrue(result, result.startsWith("Rs. 200.00 Recharge balance transferred to Ravi Retailer (1003)"));
        // The server moves 200 on both sides: 10000 - 200 = 9800 for the sender and 1500 + 200 =
        // 1700 for the receiver.
        assertEquals(9800.0, server.state.userByName("dist1").rechargeBalance, 0.001);
        assertEquals(1700.0, server.state.userByName("ret1").rechargeBalance, 0.001);
        // AppState's balance is set by a later balance reply, so it is polled rather than read at
        // once.
        idleUntil(() -> AppState.rechargeBalance == 9800.0);
        assertEquals(9800.0, AppState.rechargeBalance, 0.001);

        // No cash collected: OK clears the form.
        tap(R.id.btn_dialog);
        assertEquals("", AppState.receiverMemberId);
        assertEquals("Receiver Name", form.txtReceiverName.getText().toString());
        // With no cash amount typed, no cash collection reaches the server.
        assertEquals(0, server.state.cashCollections.size());
    }

    @Test
    public void cashCollectedWithTheTransferIsSentEncryptedAfterTheResult() {
        open();
        // Cash is typed before transfer(), which leaves these two fields as they are.
        form.editCashCollectedAmount.setText("250");
        assertEquals("Two Hundred Fifty Only", form.txtCashCollectedAmountInWords.getText().toString());
        form.editCashCollectionRemark.setText("Paid in cash");
        transfer("2222");
        awaitDialog("transferred");
        // The cash collection goes out only after the transfer result is dismissed, so its dialog
        // is awaited after this tap.
        tap(R.id.btn_dialog);

        awaitDialog("Cash collection of Rs. 250.00 recorded for Ravi Retailer (1003)");
        StubState.CashCollection c = server.state.cashCollections.get(0);
        // 1002 is the sending user's ID and 1003 the receiving member's ID.
        assertEquals("1002 1003 250.0 Paid in cash", c.userId + " " + c.memberId + " " + c.amount + " " + c.remark);
        // 100 outstanding, 200 transferred on credit, 250 collected.
        assertEquals(50.0, server.state.userByName("ret1").outstandingAmount, 0.001);
        assertEquals("", AppState.receiverMemberId);
    }

    @Test
    public void refusedTransferShowsTheStandInsMessageAndOfflineShowsTheToast() {
        open();
        // 9999 is not the distributor's PIN, so the server refuses. The form is still cleared, and
        // no balance moves.
        transfer("9999");
        assertEquals("Invalid transaction PIN", awaitDialog("PIN"));
        assertEquals("", AppState.receiverMemberId);
        assertEquals(10000.0, server.state.userByName("dist1").rechargeBalance, 0.001);

        // Once offline, the click stops before any request and only the toast appears.
        goOffline();
        form.btnTransfer.performClick();
        assertEquals(Messages.noInternetMessage, ShadowToast.getTextOfLatestToast());
    }

    /** The rows the down-line search list shows. */
    String searchRows(String query) {
        ((EditText) activity.findViewById(R.id.editSearch)).setText(query);
        // Rows are read as TextViews and each is followed by ';', so an empty result comes back as
        // ''.
        RecyclerView list = activity.findViewById(R.id.listView);
        // Waits until every adapter item has a child view, so the rows read are the whole filtered
        // list. With no matches, both counts are 0.
        idleUntil(() -> list.getChildCount() == list.getAdapter().getItemCount());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i)).getText()).append(';');
        }
        return rows.toString();
    }

    @Test
    public void downLineSearchListsTheMatchingMembersOrTheNoDataImage() {
        open();
        View noData = activity.findViewById(R.id.imgDataNotFound);
        // Matching works on the name text, here from a lower-case fragment, and on the mobile
        // number.
        assertEquals("1003 - Ravi Retailer - 9800000003;", searchRows("rav"));
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals("1004 - Rina Retailer - 9800000004;", searchRows("9800000004"));
        // No match leaves no rows and shows the no-data image; an empty query brings back the full
        // list and hides the image again.
        assertEquals("", searchRows("Sunil"));
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals("1003 - Ravi Retailer - 9800000003;1004 - Rina Retailer - 9800000004;", searchRows(""));
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void cashWithoutItsRemarkOrARemarkWithoutCashIsRefusedAndNothingIsSent() {
        open();
        form.spType.setSelection(1);
        pickMember("Ravi");
        form.editAmount.setText("200");
        form.editTransactionPin.setText("2222");
        form.editCashCollectedAmount.setText("250");
        // A cash amount without a remark is refused at the remark field, before any dialog opens.
        form.btnTransfer.performClick();
        assertEquals("Please enter cash collection remark", form.editCashCollectionRemark.getError().toString());

        // A zero cash amount is refused like a missing one, so a remark on its own fails at the
        // amount field.
        form.editCashCollectedAmount.setText("0");
        form.editCashCollectionRemark.setText("Paid in cash");
        form.btnTransfer.performClick();
        assertEquals("Please enter cash collection amount", form.editCashCollectedAmount.getError().toString());
        // Neither refusal opened a confirmation dialog or moved any money.
        assertNull(Screens.topDialog());
        assertEquals(10000.0, server.state.userByName("dist1").rechargeBalance, 0.001);
    }
}
