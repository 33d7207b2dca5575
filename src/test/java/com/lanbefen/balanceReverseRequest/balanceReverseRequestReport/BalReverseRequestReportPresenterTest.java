/*
 * Checks how BalReverseRequestReportPresenter hands each reply kind to its view. A RecordingView
 * turns every showing call into a string in shown, and returns the dates the test last set. Report
 * and accept requests run through the presenter against a fresh StubServer signed in as admin. For
 * key and ciphertext errors, the test builds its own TransactionStatusChecker, points its
 * reportListener at the presenter and sends a hand-made body. awaitShown idles the looper until
 * one more entry lands.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import static org.junit.Assert.assertEquals;

import com.lanbefen.crypto.CryptoHelper;
import com.lanbefen.crypto.KeyProvider;
import com.lanbefen.transactionStatus.TransactionStatusChecker;
import com.lanbefen.userContent.Messages;

import in.wellazo.stub.StubServer;
import in.wellazo.testing.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each reply kind of TransactionStatusChecker's report and accept queries, as the presenter
 * hands it to its view.
 */
@RunWith(RobolectricTestRunner.class)
public class BalReverseRequestReportPresenterTest {
    /**
     * Formatted as dd/MM/yyyy, the same pattern the date fields use.
     */
    private final String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    private final List<String> shown = new ArrayList<>();
    /**
     * Returned by the view's getFromDate and getToDate. report sets these before each request.
     */
    private String fromDate;
    private String toDate;
    private BalReverseRequestReportPresenter presenter;
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.freshServer();
        AppTestSupport.signIn(server, "admin");
        presenter = new BalReverseRequestReportPresenter(new RecordingView());
    }

    @Test
    public void reportReplies() throws Exception {
        // Two pending requests today, listed by id in the order received.
        assertEquals("list 701 702", report(today, today, "Pending"));
        assertEquals("error Unable to find data for the selected dates and status", report(today, today, "Rejected"));
        assertEquals("error From date must not be after To date", report("02/01/2020", "01/01/2020", ""));
        // 31/02/2020 is not a real date, so it is refused before any range check.
        assertEquals("error Invalid date", report("31/02/2020", "31/03/2020", ""));

        // A well-formed encrypted body sent with a wrong key gives Invalid key. Plain text sent
        // with the real key gives the generic server error.
        String body = new CryptoHelper().encrypt("{\"Date\":\"" + today + "\",\"ToDate\":\"" + today + "\",\"Status\":\"\"}");
        assertEquals("error Invalid key", query(true, body, "WRONG-KEY"));
        assertEquals("error " + Messages.SERVER_ERROR, query(true, "not ciphertext", new KeyProvider().getKey()));
    }

    @Test
    public void acceptReplies() throws Exception {
        presenter.sendAcceptRequest("701", 1003, 1002, 500, "Recharge", 1500.0, "");
        awaitShown();
        assertEquals("result Reverse request accepted: 500.00 returned from Ravi Retailer to Dev Distributor", last());
        // The same request 701 again, differing only in the 1000.0 argument, is refused because it
        // was already accepted.
        presenter.sendAcceptRequest("701", 1003, 1002, 500, "Recharge", 1000.0, "");
        awaitShown();
        assertEquals("error Reverse request is already accepted", last());

        String body = new CryptoHelper().encrypt("{\"RequestID\":\"702\",\"RechargePin\":\"\"}");
        assertEquals("error Invalid key", query(false, body, "WRONG-KEY"));
        assertEquals("error " + Messages.SERVER_ERROR, query(false, "not ciphertext", new KeyProvider().getKey()));
    }

    /**
     * Stores the dates the view will report, then asks the presenter for the report and returns
     * the last thing shown.
     */
    private String report(String from, String to, String status) {
        fromDate = from;
        toDate = to;
        presenter.requestReport(status);
        awaitShown();
        return last();
    }

    /**
     * Bypasses the presenter's own request, so the body and key can be chosen, while the reply
     * still reaches the presenter as reportListener.
     */
    private String query(boolean report, String body, String key) {
        TransactionStatusChecker checker = new TransactionStatusChecker();
        checker.reportListener = presenter;
        if (report) {
            checker.queryReport(body, key);
        } else {
            checker.queryAcceptRequest(body, key);
        }
        awaitShown();
        return last();
    }

    /**
     * Counts before idling, so it waits for a new entry even when earlier ones exist.
     */
    private void awaitShown() {
        int before = shown.size();
        AppTestSupport.idleUntil(() -> shown.size() > before);
    }

    /**
     * The newest shown entry. It throws if nothing has been shown yet.
     */
    private String last() {
        return shown.get(shown.size() - 1);
    }

    /** The view's calls that show something, in order. */
    private class RecordingView implements BalReverseRequestReportView {
        @Override
        public void showList(ArrayList<BalReverseRequestItem> requestItems) {
            // Renders as "list" followed by each request id, for example "list 701 702".
            StringBuilder ids = new StringBuilder("list");
            for (BalReverseRequestItem item : requestItems) {
                ids.append(' ').append(item.getRequestId());
            }
            shown.add(ids.toString());
        }

        @Override
        public void showResult(String result) {
            shown.add("result " + result);
        }

        @Override
        public void showError(String error) {
            shown.add("error " + error);
        }

        /**
         * Progress calls are ignored because only what the view shows is compared.
         */
        @Override
        public void hideProgress() {
        }

        @Override
        public void showProgress() {
        }

        @Override
        public String getFromDate() {
            return fromDate;
        }

        @Override
        public String getToDate() {
            return toDate;
        }

        /**
         * Date errors are recorded as plain words, without the error prefix.
         */
        @Override
        public void showToDateError() {
            shown.add("to date");
        }

        @Override
        public void showFromDateError() {
            shown.add("from date");
        }
    }
}
