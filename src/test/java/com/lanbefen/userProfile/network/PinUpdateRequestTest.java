/*
 * Drives PinUpdateRequest directly with a callback that appends the kind and message of each call
 * to a shared list. send() builds a fresh request, sends one body with a key and waits until the
 * list grows by one. The four sends in order cover success, failure, a refused key and a body that
 * cannot be decrypted.
 */
package com.lanbefen.userProfile.network;

import static org.junit.Assert.assertEquals;

import com.lanbefen.crypto.CryptoHelper;
import com.lanbefen.crypto.KeyProvider;
import com.lanbefen.userContent.Messages;

import in.wellazo.stub.StubServer;
import in.wellazo.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * PinUpdateRequest's routing of the stand-in's replies: SUCCESS and FAILURE with a message hand
 * the still encrypted message on; any other reply hands on its status; a non-200 reply the
 * server error text.
 */
@RunWith(RobolectricTestRunner.class)
public class PinUpdateRequestTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void routesEachReplyKind() throws Exception {
        StubServer server = AppTestSupport.freshServer();
        AppTestSupport.signIn(server, "ret1");
        CryptoHelper crypto = new CryptoHelper();
        String key = new KeyProvider().getKey();
        // The same turn-on body is sent twice: the first switches the PIN on and the second is
        // refused because it is already on, so the order matters.
        String turnOn = crypto.encrypt("{\"IsActive\":1}");

        send(turnOn, key);
        assertEquals("success Transaction PIN turned ON", decryptedLast(crypto));
        send(turnOn, key);
        assertEquals("failure Transaction PIN is already ON", decryptedLast(crypto));
        // With a wrong key the reply's status "ERROR" is passed on as it is, not an encrypted
        // message.
        send(turnOn, "WRONG-KEY");
        assertEquals("error ERROR", last());
        // A body that is not ciphertext makes the server fail with a non-200 reply, which becomes
        // the server error text.
        send("not ciphertext", key);
        assertEquals("error " + Messages.serverErrorMessage, last());
    }

    private void send(String body, String key) {
        PinUpdateRequest request = new PinUpdateRequest();
        request.callback = new PinUpdateCallback() {
            @Override
            public void onSuccess(String message) {
                calls.add("success " + message);
            }

            @Override
            public void onFailure(String message) {
                calls.add("failure " + message);
            }

            @Override
            public void onError(String message) {
                calls.add("error " + message);
            }
        };
        // The list keeps every call, so the size is captured first and the wait is for this send's
        // own callback.
        int before = calls.size();
        request.sendPinUpdate(body, key);
        AppTestSupport.idleUntil(() -> calls.size() > before);
    }

    private String last() {
        return calls.get(calls.size() - 1);
    }

    private String decryptedLast(CryptoHelper crypto) throws Exception {
        // A limit of 2 splits only at the first space, so "success <ciphertext>" keeps the whole
        // message for decrypting.
        String[] kindAndMessage = last().split(" ", 2);
        return kindAndMessage[0] + " " + crypto.decrypt(kindAndMessage[1]);
    }
}
