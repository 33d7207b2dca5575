/*
 * Drives BalReverseRequestReportActivity through its real views against a fresh StubServer. Each
 * test signs a user in, starts the activity, picks dates and a status, clicks search, and then
 * reads the RecyclerView rows and dialogs that appear. Requests complete asynchronously, so
 * awaitReply idles the looper until the progress dialog hides. Rows are located by the amount text
 * they end with. The server state confirms what an accept changed, and OTPs are read back from the
 * server log.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanbefen.userContent.Messages;

import in.wellazo.R;
import in.wellazo.stub.StubServer;
import in.wellazo.stub.StubState;
import in.wellazo.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The balance reverse request report as a user runs it, against the server stand-in (on a screen
 * tall enough to show every row).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class BalReverseRequestReportActivityTest {
    /**
     * Replaced by open at the start of every test, so no state carries over between tests.
     */
    private StubServer server;
    private BalReverseRequestReportActivity activity;

    @Test
    public void searchListsTheRequestsOfTheDatesAndStatus() {
        open("admin");
        // Uses the same dd/MM/yyyy pattern the screen shows, so both date fields can be compared
        // with today's text.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals(today, activity.binding.fromDateText.getText().toString());
        assertEquals(today, activity.binding.toDateText.getText().toString());

        // Status position 0 finds two requests; the 1000.00 one is Pending, shown in orange, and
        // offers Accept.
        search(0);
        assertEquals(2, rows().size());
        View row = row("1000.00");
        assertEquals("Pending", text(row, R.id.txtStatus));
        assertEquals(color(R.color.orange), ((TextView) row.findViewById(R.id.txtAmount)).getCurrentTextColor());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnAccept).getVisibility());
        // Reject stays hidden even on a pending row.
        assertEquals(View.GONE, row.findViewById(R.id.btnReject).getVisibility());

        // Position 1 finds one row, whose amount is green and which has no Accept button.
        search(1);
        assertEquals(1, rows().size());
        assertEquals(color(R.color.newgreen), ((TextView) row("50.00").findViewById(R.id.txtAmount)).getCurrentTextColor());
        assertEquals(View.GONE, row("50.00").findViewById(R.id.btnAccept).getVisibility());

        // The 250.00 request is found only once the from date moves back seven days, so with today
        // as the from date it lies outside the range.
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        // pick takes a month from 1 to 12, while Calendar.MONTH counts from 0, hence the +1.
        pick(activity.binding.fromDateText, weekAgo.get(Calendar.YEAR),
                weekAgo.get(Calendar.MONTH) + 1, weekAgo.get(Calendar.DAY_OF_MONTH));
        search(2);
        assertEquals(1, rows().size());
        assertEquals(color(R.color.red), ((TextView) row("250.00").findViewById(R.id.txtStatus)).getCurrentTextColor());
    }

    @Test
    public void fromDateAfterToDateIsRefusedAndNoRequestsShowTheNoDataLayout() {
        open("admin");
        pick(activity.binding.toDateText, 2020, 3, 5);
        // Each from date falls after 05/03/2020 in a different way: one day later, a later month
        // with a smaller day, and a later year with a smaller month and day. The check must
        // therefore compare whole dates, not single fields.
        int[][] refused = {{2020, 3, 6}, {2020, 4, 1}, {2021, 1, 1}};
        for (int[] from : refused) {
            pick(activity.binding.fromDateText, from[0], from[1], from[2]);
            activity.binding.btnSearch.performClick();
            assertEquals("Please select valid from date", latestText());
        }

        // 31/01 to 01/02 passes (the months differ); the stand-in holds nothing then.
        pick(activity.binding.fromDateText, 2020, 1, 31);
        pick(activity.binding.toDateText, 2020, 2, 1);
        // The search then succeeds, but nothing is found, so the no-data layout replaces the
        // report.
        search(0);
        assertEquals(View.VISIBLE, activity.binding.noDataLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.reportLayout.getVisibility());
    }

    @Test
    public void acceptWithOtpMovesTheAmountBackAndSearchesAgain() {
        open("dist1");
        search(0);
        View row = row("1000.00");
        row.findViewById(R.id.btnAccept).performClick();
        // The first click asks for confirmation, and btn_dialog is the confirming button.
        assertEquals("Do you want to accept the reverse request?", latestText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();

        Dialog otpDialog = ShadowDialog.getLatestDialog();
        EditText otp = otpDialog.findViewById(R.id.editOTP);
        // Submitting with the OTP empty sets a field error and keeps the dialog open, with no
        // request sent.
        otpDialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals(String.format(Messages.requiredFieldFormat, "OTP"), otp.getError().toString());
        assertTrue(otpDialog.isShowing());

        // The OTP is taken from the SMS the server logged for mobile 9800000002.
        otp.setText(smsOtp("9800000002"));
        otpDialog.findViewById(R.id.btnSubmit).performClick();
        awaitReply();
        assertTrue(latestText().startsWith("Reverse request accepted"));
        StubState.ReverseRequest accepted = request("702");
        assertEquals("Accepted", accepted.status);
        // Both balances are checked, user 1002 and user 1001, so an accept that moved only one
        // side of the 1000.00 would fail.
        assertEquals(9000.0, server.state.user("1002").rechargeBalance, 0.001);
        assertEquals(51000.0, server.state.user("1001").rechargeBalance, 0.001);

        // Closing the result dialog searches again. Only the 500.00 request remains, shown as a
        // currency sign, two spaces and the amount.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        awaitReply();
        assertEquals(1, rows().size());
        assertEquals("\u20B9  500.00", text(rows().get(0), R.id.txtAmount));
    }

    @Test
    public void cancelOnTheOtpDialogLeavesNoDialogShowingAndANewSearchWorks() {
        open("dist1");
        search(0);
        row("1000.00").findViewById(R.id.btnAccept).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        // Every dialog shown so far, including the confirmation, must be hidden after Cancel.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }

        search(0);
        assertEquals(2, rows().size());
        // Cancelling sent nothing, so request 702 stays Pending and both rows come back.
        assertEquals("Pending", request("702").status);
    }

    @Test
    public void refusalsAndNoNetworkShowTheirMessage() {
        open("dist1");
        search(0);
        row("500.00").findViewById(R.id.btnAccept).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        Dialog otpDialog = ShadowDialog.getLatestDialog();
        ((EditText) otpDialog.findViewById(R.id.editOTP)).setText("1234567");
        otpDialog.findViewById(R.id.btnSubmit).performClick();
        awaitReply();
        assertEquals("Invalid OTP", latestText());
        assertEquals("Pending", request("701").status);

        AppTestSupport.goOffline();
        // Offline, search stops with a toast before any progress dialog is shown, so there is no
        // awaitReply here.
        activity.binding.btnSearch.performClick();
        assertEquals(Messages.noInternetMessage, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowReusedForAnAcceptedRequestHidesAccept() {
        open("admin");
        // Gson fills the items from JSON keys Status and Amount.
        List<BalReverseRequestItem> items = Arrays.asList(new Gson().fromJson(
                "[{\"Status\":\"Pending\",\"Amount\":10},{\"Status\":\"Accepted\",\"Amount\":20}]",
                BalReverseRequestItem[].class));
        BalReverseRequestReportAdapter adapter = new BalReverseRequestReportAdapter(activity, activity, items);
        BalReverseRequestReportAdapter.ReportViewHolder holder = adapter.onCreateViewHolder(activity.binding.reportList, 0);
        // Binding one holder first to a pending and then to an accepted item checks that
        // onBindViewHolder sets Accept's visibility both ways, instead of only ever showing it.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.btnAccept.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.btnAccept.getVisibility());
    }

    /**
     * The server is made fresh and the user signed in before the activity is built, so setup sees
     * that user from its first call.
     */
    private void open(String userName) {
        server = AppTestSupport.freshServer();
        AppTestSupport.signIn(server, userName);
        activity = Robolectric.buildActivity(BalReverseRequestReportActivity.class).setup().get();
    }

    /** Picks a status and searches, waiting for the reply. */
    private void search(int statusPosition) {
        // Idling after setSelection lets the spinner's listener run before the search reads the
        // chosen status.
        activity.binding.statusSpinner.setSelection(statusPosition);
        AppTestSupport.idleUntil(() -> true);
        activity.binding.btnSearch.performClick();
        awaitReply();
    }

    /** Waits until the progress dialog that the request showed is hidden again. */
    private void awaitReply() {
        // Takes the latest dialog right after the click, so it relies on the click having shown
        // the progress dialog. The second idle lets the work after the reply finish.
        Dialog progress = ShadowDialog.getLatestDialog();
        AppTestSupport.idleUntil(() -> !progress.isShowing());
        AppTestSupport.idleUntil(() -> true);
    }

    private void pick(TextView field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so a 1-based month such as 3 becomes 2.
        picker.updateDate(year, month - 1, day);
        // Pressing the positive button delivers the date to the screen's listener, which writes
        // the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> true);
    }

    /**
     * Only the children attached to the RecyclerView count, which is why the tall screen qualifier
     * is needed to see every row.
     */
    private List<View> rows() {
        RecyclerView list = activity.binding.reportList;
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private View row(String amount) {
        for (View row : rows()) {
            // Matching on a leading space keeps 500.00 from matching a row of 1500.00.
            if (text(row, R.id.txtAmount).endsWith(" " + amount)) {
                return row;
            }
        }
        // Fails the test when no row shows that amount, instead of returning null.
        throw new AssertionError("no row of " + amount);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return ContextCompat.getColor(activity, id);
    }

    /**
     * Reads the message of the newest dialog: the app's own dialogs use text_dialog, and platform
     * alert dialogs use android.R.id.message.
     */
    private static String latestText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.text_dialog);
        if (text == null) {
            text = dialog.findViewById(android.R.id.message);
        }
        return text.getText().toString();
    }

    private String smsOtp(String mobile) {
        String otp = null;
        // The pattern captures the first run of six digits after the mobile's SMS prefix.
        Pattern sms = Pattern.compile("SMS to " + mobile + ": .*?(\\d{6})");
        for (String line : server.log()) {
            Matcher m = sms.matcher(line);
            // Every line is checked and the last match wins, so the newest SMS to that mobile
            // gives the code, and the result is null if none was sent.
            if (m.find()) {
                otp = m.group(1);
            }
        }
        return otp;
    }

    /**
     * Returns null when no request has the id, so a wrong id fails later at the field access.
     */
    private StubState.ReverseRequest request(String id) {
        for (StubState.ReverseRequest r : server.state.reverseRequests) {
            if (r.requestId.equals(id)) {
                return r;
            }
        }
        return null;
    }
}
