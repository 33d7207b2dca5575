/*
 * Checks AuthService's signup, password reset and login against a fresh StubServer, with the
 * service's listener replaced by a Recorder proxy for AuthCallback. Replies arrive asynchronously.
 * Each helper therefore notes how many calls the recorder holds, idles the looper until one more
 * arrives, and returns exactly that call as a string such as showSuccess(Login successful). The
 * signup test also reads the server log to learn the OTP the server sent.
 */
package com.lanbefen.auth;

import com.lanbefen.userContent.Messages;

import in.wellazo.stub.StubServer;
import in.wellazo.testing.AppTestSupport;
import in.wellazo.testing.Recorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * AuthService against the server stand-in: each reply reaches the listener member its status and
 * message select.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthServiceTest {
    private StubServer server;
    private AuthService service;
    /**
     * Records each AuthCallback call as a string of the form method(argument), in the order the
     * calls happen.
     */
    private final Recorder listener = new Recorder();

    @Before
    public void setUp() {
        server = AppTestSupport.freshServer();
        service = new AuthService();
        // The listener must be set before any request, or the first reply would be lost.
        service.listener = listener.as(AuthCallback.class);
    }

    /**
     * Returns the first call recorded after this method starts, idling the looper until it
     * appears. The caller starts its request just before calling.
     */
    private String next(Recorder r) {
        int seen = r.calls.size();
        AppTestSupport.idleUntil(() -> r.calls.size() > seen);
        return r.calls.get(seen);
    }

    /**
     * Takes the count before sending, so a reply recorded during requestSignup itself is still the
     * one returned.
     */
    private String signup(String mobile, String otp) {
        int seen = listener.calls.size();
        service.requestSignup(mobile, otp);
        AppTestSupport.idleUntil(() -> listener.calls.size() > seen);
        return listener.calls.get(seen);
    }

    @Test
    public void signupRegistersAMobileWithTheOtpSentToIt() {
        assertEquals("showPending(OTP sent to 9811112222)", signup("9811112222", ""));
        List<String> log = server.log();
        // The newest log line is the SMS just sent. The OTP is whatever follows its last space.
        String sms = log.get(log.size() - 1);
        String otp = sms.substring(sms.lastIndexOf(' ') + 1);
        // Chooses a code that cannot equal the real OTP: 111111 if the real one is 000000,
        // otherwise 000000.
        assertEquals("showPending(Invalid OTP)", signup("9811112222", "000000".equals(otp) ? "111111" : "000000"));
        assertEquals("showSuccess(Mobile 9811112222 registered)", signup("9811112222", otp));
        // The mobile is registered by now, so a fourth signup is refused before any OTP is
        // checked.
        assertEquals("showPending(Mobile number already registered)", signup("9811112222", ""));
    }

    @Test
    public void passwordResetNeedsAKnownMobileOfThatUserType() {
        // The same mobile passes as a Retailer but not as a Distributor, so the lookup uses both
        // the mobile and the user type.
        service.requestPasswordReset("9800000003", "Retailer");
        assertEquals("showInfo(New password sent to your mobile)", next(listener));
        service.requestPasswordReset("9800000003", "Distributor");
        assertEquals("showWarning(No Distributor with this mobile number)", next(listener));
    }

    @Test
    public void loginReportsToTheListener() throws Exception {
        // The password is URL-encoded in the query, where %40 stands for @.
        service.requestLogin("Login?UserName=ret1&Password=ret%40123&UserType=Retailer&AppVersion=1.0", "");
        assertEquals("showSuccess(Login successful)", next(listener));
        service.requestLogin("Login?UserName=ret1&Password=wrong&UserType=Retailer&AppVersion=1.0", "");
        // Only the method name is compared (its first 11 characters, showWarning), so the wording
        // of the wrong-password message may change without breaking the test.
        assertEquals("showWarning", next(listener).substring(0, 11));
        // A reply with no message shows its status; a missing page or no connection the network message.
        service.requestLogin("CheckAvailableBalance", "{\"UserId\":\"1003\"}");
        assertEquals("showError(SUCCESS)", next(listener));
        service.requestLogin("NoSuchRequest", "");
        assertEquals("showError(" + Messages.networkErrorMessage + ")", next(listener));
        // An address that cannot be reached fails the same way as an unknown request, with the
        // network error message.
        service.requestLogin(AppTestSupport.unreachableUrl("Login"), "");
        assertEquals("showError(" + Messages.networkErrorMessage + ")", next(listener));
    }
}
