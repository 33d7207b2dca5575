/*
 * Exercises BillApiRequester without a screen. send() makes a fresh requester whose listener
 * writes the callback's name and argument into reply, starts requestBill with a body and client
 * key, and waits until reply is set. bill() builds an encrypted JSON bill body with the same
 * CryptoHelper whose ciphertext the stub server decrypts. The tests show that success and failure
 * messages reach the listener still encrypted, while errors arrive as plain message texts.
 */
package com.lanbefen.recharge.landline.api;

import static in.wellazo.testing.AppTestSupport.idleUntil;
import static in.wellazo.testing.AppTestSupport.unreachableUrl;
import static org.junit.Assert.assertEquals;

import com.lanbefen.balanceTransfer.Screens;
import com.lanbefen.crypto.CryptoHelper;
import com.lanbefen.crypto.KeyProvider;
import com.lanbefen.userContent.ApiUrls;
import com.lanbefen.userContent.Messages;

import in.wellazo.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bill request's encryption with the stand-in, and each branch of BillApiRequester's reply
 * handling.
 */
@RunWith(RobolectricTestRunner.class)
public class BillApiRequesterTest {
    final CryptoHelper crypto = new CryptoHelper();
    /**
     * The key KeyProvider gives the app, which the server accepts, unlike the "WRONG-KEY" sent
     * later.
     */
    final String key = new KeyProvider().getKey();
    String reply;

    /** Sends the body and returns the listener call it brought, e.g. "onError: ...". */
    String send(String body, String clientKey) {
        // Reset before each request so idleUntil waits for this request's callback and not for the
        // previous one's.
        reply = null;
        BillApiRequester requester = new BillApiRequester();
        requester.listener = new BillResponseListener() {
            @Override
            public void onFailure(String response) {
                reply = "onFailure: " + response;
            }

            @Override
            public void onError(String message) {
                reply = "onError: " + message;
            }

            @Override
            public void onSuccess(String respStr) {
                reply = "onSuccess: " + respStr;
            }
        };
        requester.requestBill(body, clientKey);
        idleUntil(() -> reply != null);
        return reply;
    }

    String bill(String operatorId, String amount) throws Exception {
        return crypto.encrypt("{\"OperatorId\":\"" + operatorId + "\",\"Amount\":\"" + amount
                + "\",\"ConsumerNo\":\"02024567890\",\"ServiceID\":\"20\"}");
    }

    @Test
    public void theAppAndTheStandInReadEachOthersCiphertext() throws Exception {
        StubServer server = Screens.signedIn("ret1");
        assertEquals("{\"Amount\":\"10\"}", server.crypto.decrypt(crypto.encrypt("{\"Amount\":\"10\"}")));
        assertEquals("Bill paid", crypto.decrypt(server.encrypt("Bill paid")));
    }

    @Test
    public void eachReplyStatusReachesItsListenerCall() throws Exception {
        StubServer server = Screens.signedIn("ret1");
        server.state.sessionUserId = "1003";

        String success = send(bill("MTNLD", "100"), key);
        // "onSuccess: " is 11 characters long, so substring(11) is the encrypted message, which
        // the test then decrypts.
        assertEquals("onSuccess: ", success.substring(0, 11));
        assertEquals("Bill of Rs. 100.00 paid for 02024567890 (MTNL Delhi Landline). Txn ID T5005",
                crypto.decrypt(success.substring(11)));

        // An operator id the server does not know brings a failure status with its own encrypted
        // reason.
        String failure = send(bill("NOPE", "100"), key);
        assertEquals("onFailure: ", failure.substring(0, 11));
        assertEquals("Invalid operator", crypto.decrypt(failure.substring(11)));

        // A body that is no ciphertext makes the handler fail: HTTP 500.
        assertEquals("onError: " + Messages.serverError, send("not ciphertext", key));
        // A wrong client key is refused with HTTP 401: any other status.
        assertEquals("onError: " + Messages.requestFailed, send(bill("MTNLD", "100"), "WRONG-KEY"));
        // Of the four requests so far only the first was paid, so the balance is 1500 minus 100,
        // which is 1400; the refused ones debited nothing.
        assertEquals(1400.0, server.state.userByName("ret1").rechargeBalance, 0.001);

        String billingUrl = ApiUrls.billingUrl;
        try {
            ApiUrls.billingUrl = server.baseUrl() + "elsewhere/";
            assertEquals("onError: " + Messages.notFoundError, send(bill("MTNLD", "100"), key));
            // unreachableUrl gives an address that cannot be connected to, which the requester
            // reports as the connection error.
            ApiUrls.billingUrl = unreachableUrl("");
            assertEquals("onError: " + Messages.connectionError, send(bill("MTNLD", "100"), key));
        } finally {
            ApiUrls.billingUrl = billingUrl;
        }
        // A reply with no status still reaches the listener.
        server.route("LandlineBillPay", request -> StubServer.Reply.ok(null, "", ""));
        assertEquals("onError: " + Messages.defaultMessage, send(bill("MTNLD", "100"), key));
    }
}
