/*
 * Checks the transfer rules at three levels. The real form is checked for its validation messages
 * and amount words, AmountToWords is called directly, and BalanceTransferPresenterImpl runs
 * against a reflective proxy view. The proxy answers getter calls from the form map and records
 * every void call in calls, so a test changes the inputs by putting new values before calling the
 * presenter. Replies are routed through ServiceRequestDispatcher and TransactionStatusChecker by
 * pointing their listener fields at the presenter, which shows the view call each reply ends in.
 */
package com.lanbefen.balanceTransfer;

import static com.lanbefen.balanceTransfer.Screens.dialogText;
import static in.wellazo.testing.AppTestSupport.idleUntil;
import static in.wellazo.testing.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.lanbefen.MainActivity;
import com.lanbefen.crypto.CryptoHelper;
import com.lanbefen.model.MemberSearchItem;
import com.lanbefen.servicedispatch.ServiceRequestDispatcher;
import com.lanbefen.transactionStatus.TransactionStatusChecker;
import com.lanbefen.userContent.AmountToWords;
import com.lanbefen.userContent.Messages;

import in.wellazo.databinding.ComplexFormBinding;
import in.wellazo.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rules the transfer jobs rest on: the form's checks, the amounts in words, and where each
 * reply of the stand-in is routed on the view.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceTransferRulesTest {

    @Test
    public void eachCheckRefusesTheFormWithItsMessage() {
        StubServer server = Screens.signedIn("dist1");
        MainActivity activity = Screens.openMain();
        ComplexFormBinding form = Screens.fragment(activity, BalanceTransferFragment.class).binding;

        // The checks run in a fixed order, and each step below fills one more field so that the
        // next check is reached.
        form.btnTransfer.performClick();
        assertEquals("Please select member from downline", form.editMemberId.getError().toString());

        // Picks member 1004 the same way pickMember does in the fragment test.
        form.editMemberId.setText("1004");
        idleUntil(() -> form.editMemberId.getAdapter().getCount() == 1);
        ListView list = new ListView(activity);
        list.setAdapter(form.editMemberId.getAdapter());
        form.editMemberId.getOnItemClickListener().onItemClick(list, null, 0, 0);
        form.btnTransfer.performClick();
        // A missing type is reported in a dialog, not as a field error.
        assertEquals("Please select type", dialogText());

        form.spType.setSelection(1);
        form.btnTransfer.performClick();
        assertEquals("Please enter valid amount", form.editAmount.getError().toString());
        // Amounts that no int holds leave the words as they were.
        form.editAmount.setText("12");
        // 99999999999 is above Integer.MAX_VALUE (2147483647), so the words typed for 12 stay as
        // they were.
        form.editAmount.setText("99999999999");
        assertEquals("Twelve Only", form.txtBalanceTxAmountInWords.getText().toString());
        form.editCashCollectedAmount.setText("12");
        form.editCashCollectedAmount.setText("99999999999");
        assertEquals("Twelve Only", form.txtCashCollectedAmountInWords.getText().toString());
        form.editCashCollectedAmount.setText("");
        // Zero is refused like an empty amount. The earlier error is cleared first, so the
        // assertion sees a freshly set one.
        form.editAmount.setText("0");
        form.editAmount.setError(null);
        form.btnTransfer.performClick();
        assertEquals("Please enter valid amount", form.editAmount.getError().toString());

        // 6000 is within the recharge balance (10000) but above the DMR balance (5000).
        form.editAmount.setText("6000");
        // Position 2 is checked against the DMR balance of 5000, so 6000 fails with a toast.
        form.spType.setSelection(2);
        form.btnTransfer.performClick();
        assertEquals("Insufficient balance to transfer amount", ShadowToast.getTextOfLatestToast());

        // Back on position 1, 6000 fits within 10000 and the checks move on to the empty PIN.
        form.spType.setSelection(1);
        form.btnTransfer.performClick();
        assertEquals("Please enter valid transaction pin", form.editTransactionPin.getError().toString());
    }

    @Test
    public void amountsAreSpelledInIndianGrouping() {
        String[][] cases = {{"0", "Zero"}, {"7", "Seven"}, {"15", "Fifteen"}, {"40", "Forty"},
                {"99", "Ninety Nine"}, {"105", "One Hundred Five"}, {"1250", "One Thousand Two Hundred Fifty"},
                {"100000", "One Lakh"}, {"2500075", "Twenty Five Lakh Seventy Five"},
                {"10000000", "One Crore"}, {"-5", "Minus Five"},
                {"2147483647", "Two Hundred Fourteen Crore Seventy Four Lakh Eighty Three Thousand Six Hundred Forty Seven"}};
        for (String[] c : cases) {
            // Indian grouping: 2500075 splits into 25 lakh, 0 thousand, 0 hundred and 75, and the
            // zero groups are left out of the words. Negative numbers get a Minus prefix, and
            // Integer.MAX_VALUE is the largest case.
            assertEquals(c[1], AmountToWords.convert(Integer.parseInt(c[0])));
        }
    }

    /** A view that records what the presenter calls on it and answers the form's values. */
    final List<String> calls = new ArrayList<>();
    /**
     * Maps a getter name to its value. The proxy reads it for every non-void view method, so a
     * getter that was never put answers null.
     */
    final Map<String, Object> form = new HashMap<>();

    BalanceTransferPresenterImpl presenter() {
        form.put("getSenderUserId", "1002");
        form.put("getMemberId", "1003");
        form.put("getTransferType", "Recharge");
        form.put("getTransactionPin", "2222");
        form.put("getEmptyHint", "");
        form.put("getCashRemark", "");
        // Any method with a return type is treated as a getter and answered from form by its name.
        // Void methods are recorded as name or name(firstArg), so only the first argument ever
        // shows up in calls.
        BalanceTransferView view = (BalanceTransferView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BalanceTransferView.class}, (proxy, method, args) -> {
                    if (method.getReturnType() != void.class) {
                        return form.get(method.getName());
                    }
                    calls.add(method.getName() + (args == null ? "" : "(" + args[0] + ")"));
                    return null;
                });
        return new BalanceTransferPresenterImpl(view);
    }

    void await(String call) {
        // Polls until the exact call string is recorded. If it never comes, the assert message
        // prints every call that was recorded.
        idleUntil(() -> calls.contains(call));
        assertTrue(calls.toString(), calls.contains(call));
    }

    @Test
    public void dispatcherRepliesReachTheirViewCalls() {
        StubServer server = Screens.signedIn("dist1");
        BalanceTransferPresenterImpl presenter = presenter();

        // The start-up load shows and hides progress around the downline search and calls nothing
        // else.
        presenter.loadInitialData();
        idleUntil(() -> calls.stream().anyMatch(c -> c.startsWith("setSearchResults")));
        assertEquals("[showProgress, hideProgress, setSearchResults([1003 - Ravi Retailer - 9800000003, "
                + "1004 - Rina Retailer - 9800000004])]", calls.toString());

        // 99999 is above the 10000 recharge balance, so the presenter refuses it.
        form.put("getAmount", "99999");
        presenter.confirmTransfer();
        await("showErrorMessage(Insufficient balance)");
        form.put("getAmount", "100");
        presenter.confirmTransfer();
        idleUntil(() -> calls.stream().anyMatch(c -> c.startsWith("showConfirmationDialog(Rs. 100.00")));
        // The 100 transfer goes through on the server: 10000 - 100 = 9900.
        assertEquals(9900.0, server.state.userByName("dist1").rechargeBalance, 0.001);

        ServiceRequestDispatcher dispatcher = new ServiceRequestDispatcher();
        dispatcher.balanceTransferController = presenter;
        // An unknown request name reaches the presenter, registered as the BalanceTransfer
        // controller, as the not-found message.
        dispatcher.sendRequest("NoSuchRequest", "{}", "BalanceTransfer");
        await("showErrorMessage(" + Messages.notFoundMessage + ")");

        // ret1 has no downline, so the same load ends in a toast instead of search results.
        signIn(server, "ret1");
        presenter.loadInitialData();
        await("showToast(No downline member found)");
    }

    @Test
    public void cashCollectionRepliesReachTheirViewCalls() throws Exception {
        StubServer server = Screens.signedIn("dist1");
        BalanceTransferPresenterImpl presenter = presenter();
        form.put("getAmount", "100");

        // A cash amount of 0 is refused before any request goes out.
        form.put("getCashCollectedAmount", "0");
        presenter.finishTransfer();
        await("showErrorMessage(Invalid cash amount)");

        form.put("getCashCollectedAmount", "40");
        presenter.finishTransfer();
        // The recorded message arrives through showErrorMessage before onTransferComplete. On the
        // server, 100 outstanding less 40 collected leaves 60.
        await("onTransferComplete");
        assertTrue(calls.contains("showErrorMessage(Cash collection of Rs. 40.00 recorded for Ravi Retailer (1003))"));
        assertEquals(60.0, server.state.userByName("ret1").outstandingAmount, 0.001);

        // A wrong client key is refused (HTTP 401): any reply but SUCCESS or FAILURE is a toast.
        TransactionStatusChecker checker = new TransactionStatusChecker();
        checker.transferListener = presenter;
        checker.queryTransfer("WRONG-KEY", new CryptoHelper().encrypt("{}"));
        await("showToast(" + Messages.SERVER_ERROR + ")");
        // The refused query recorded nothing, so only the earlier collection is on the server.
        assertEquals(1, server.state.cashCollections.size());
    }
}
