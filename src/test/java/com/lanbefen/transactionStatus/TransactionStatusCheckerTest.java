/*
 * Tests TransactionStatusChecker's reversal and refund queries. Each test sends an encrypted body
 * with a key, and a Recorder proxy set as the BalanceReverseListener records the callback as
 * "name(argument)". reply() waits for the oldest recorded call and removes it, so successive
 * queries read their replies in order. decryptedReply splits that call into name and argument and
 * decrypts the argument, because reversal success and failure messages arrive encrypted while
 * errors and refund results arrive as plain text.
 */
package com.lanbefen.transactionStatus;

import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseListener;
import com.lanbefen.crypto.CryptoHelper;
import com.lanbefen.crypto.KeyProvider;
import com.lanbefen.userContent.Messages;

import in.wellazo.stub.StubServer;
import in.wellazo.stub.StubState;
import in.wellazo.testing.AppTestSupport;
import in.wellazo.testing.Recorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * TransactionStatusChecker's reversal and refund queries against the server stand-in: each
 * status and code reaches its member of the reverse-request listener. (The transfer, report and
 * statement queries are tested with the screens that send them.)
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionStatusCheckerTest {
    private final CryptoHelper crypto = new CryptoHelper();
    private final String key = new KeyProvider().getKey();
    private final Recorder listener = new Recorder();
    private StubServer server;
    private TransactionStatusChecker checker;

    @Before
    public void setUp() {
        server = AppTestSupport.freshServer();
        checker = new TransactionStatusChecker();
        checker.reverseRequestListener = listener.as(BalanceReverseListener.class);
    }

    private String reply() {
        AppTestSupport.idleUntil(() -> !listener.calls.isEmpty());
        // Removing the call consumes it; without this the next reply() would return the same call
        // again.
        return listener.calls.remove(0);
    }

    /** A reply whose message the reversal check encrypts, with the message decrypted. */
    private String decryptedReply() throws Exception {
        String call = reply();
        String name = call.substring(0, call.indexOf('('));
        // For "onReverseFailure(x)" the name is the text before "(" and the argument lies between
        // it and the final ")"; only the argument is decrypted.
        return name + ": " + crypto.decrypt(call.substring(name.length() + 1, call.length() - 1));
    }

    @Test
    public void reversalRecordsAPendingRequestOrRefusesIt() throws Exception {
        // A valid reversal of 200 from 1003 to 1002 is recorded as a pending request for approval,
        // not carried out.
        checker.queryReversal(key, crypto.encrypt(
                "{\"SenderID\":\"1003\",\"ReceiverID\":\"1002\",\"Amount\":200,\"BalanceType\":\"Recharge\"}"));
        assertEquals("onReverseSuccess: Reverse request RR6 sent for approval", decryptedReply());
        // Index 5 is the sixth entry, which matches the RR6 id in the reply.
        StubState.ReverseRequest recorded = server.state.reverseRequests.get(5);
        assertEquals("Pending 200.0 1003->1002", recorded.status + " " + recorded.amount + " " + recorded.senderId + "->" + recorded.receiverId);

        checker.queryReversal(key, crypto.encrypt(
                "{\"SenderID\":\"1003\",\"ReceiverID\":\"1002\",\"Amount\":99999,\"BalanceType\":\"Recharge\"}"));
        assertEquals("onReverseFailure: Invalid amount", decryptedReply());
        // A wrong key brings a plain onError carrying the server's own text.
        checker.queryReversal("wrong", crypto.encrypt("{}"));
        assertEquals("onError(Invalid key)", reply());
        // Ciphertext that decrypts to something other than JSON brings the SERVER_ERROR text.
        checker.queryReversal(key, crypto.encrypt("not json"));
        assertEquals("onError(" + Messages.SERVER_ERROR + ")", reply());
    }

    @Test
    public void refundGoesThroughTheTransferCheck() throws Exception {
        // The %s is filled with the cash amount for each call, so the three refund queries differ
        // only in cash.
        String body = "{\"UserId\":\"1002\",\"MemberId\":\"1003\",\"BalanceType\":\"Recharge\","
                + "\"TransferAmount\":\"100\",\"CashAmount\":\"%s\",\"Remark\":\"cash\"}";
        checker.queryRefund(key, crypto.encrypt(String.format(body, "50")));
        assertEquals("onRefundSuccess(Cash collection of Rs. 50.00 recorded for Ravi Retailer (1003))", reply());
        // The 50 collected in cash is recorded as the member's outstanding amount.
        assertEquals(50.0, server.state.user("1003").outstandingAmount, 0.001);
        checker.queryRefund(key, crypto.encrypt(String.format(body, "0")));
        assertEquals("onRefundFailure(Invalid cash amount)", reply());
        // Unlike the reversal, a wrong key on a refund brings the generic SERVER_ERROR text rather
        // than the server's own.
        checker.queryRefund("wrong", crypto.encrypt(String.format(body, "50")));
        assertEquals("onError(" + Messages.SERVER_ERROR + ")", reply());
    }
}
