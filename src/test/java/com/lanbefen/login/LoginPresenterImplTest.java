/*
 * Tests LoginPresenterImpl against a LoginView built with a java.lang.reflect.Proxy. Getter calls
 * are answered from the input map keyed by method name, and every other call is recorded as "name
 * arg". reply() clears the record, runs one presenter step and waits until the loading call and
 * the result call have both arrived. The last test runs the input rules one after another and
 * expects one recorded call each, with no POST in the server log.
 */
package com.lanbefen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanbefen.model.UserInfo;
import com.lanbefen.servicedispatch.ServiceRequestDispatcher;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.wellazo.stub.StubServer;
import in.wellazo.testing.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The rules of the login screen and the dispatcher's routing of each reply kind, seen from the
 * view that LoginPresenterImpl drives (a recording stand-in for LoginActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterImplTest {
    private StubServer server;
    private final Map<String, String> input = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    private LoginPresenterImpl presenter;

    @Before
    public void setUp() {
        server = AppTestSupport.freshServer();
        // Set so the server's minimum version can be compared. Raising it to "2.0" later turns a
        // login into the update prompt.
        AppState.appVersion = "1.0";
        input.put("getUserType", "Partner");
        LoginView view = (LoginView) Proxy.newProxyInstance(LoginView.class.getClassLoader(),
                new Class<?>[]{LoginView.class}, (proxy, method, args) -> {
                    if (method.getName().startsWith("get")) {
                        // Any getter not placed in the map reads as "", which is how the
                        // empty-field cases are produced.
                        return input.getOrDefault(method.getName(), "");
                    }
                    // Calls without arguments are recorded with "", which is why expected entries
                    // such as "hideLoading " end in a space.
                    Object arg = args == null ? "" : args[0];
                    if (arg instanceof List) {
                        // A list argument is reduced to the user name of its first UserInfo, so
                        // onLoginSuccess is recorded as "onLoginSuccess admin".
                        arg = ((UserInfo) ((List<?>) arg).get(0)).getUserName();
                    }
                    calls.add(method.getName() + " " + arg);
                    return null;
                });
        presenter = new LoginPresenterImpl(view);
    }

    private void credentials(String user, String password) {
        input.put("getUsername", user);
        input.put("getPassword", password);
    }

    /** Runs the step and waits for the reply: hideLoading first, then one other call. */
    private List<String> reply(Runnable step) {
        calls.clear();
        step.run();
        // Waits for at least two calls. The helper's contract is hideLoading followed by exactly
        // one result call, and the equality checks catch any third call.
        AppTestSupport.idleUntil(() -> calls.size() >= 2);
        return new ArrayList<>(calls);
    }

    private static List<String> seen(String call) {
        return Arrays.asList("hideLoading ", call);
    }

    @Test
    public void eachLoginReplyReachesItsViewCall() {
        credentials("admin", "admin@123");
        assertEquals(seen("onLoginSuccess admin"), reply(presenter::login));
        credentials("admin", "nope");
        assertEquals(seen("onLoginFailure Invalid Password"), reply(presenter::login));

        credentials("ret2", "ret2@123");
        assertEquals(seen("showOtpDialog "), reply(presenter::login));
        Matcher sms = Pattern.compile("SMS to 9800000004: .*?(\\d{6})").matcher(String.join("\n", server.log()));
        assertTrue(sms.find());
        String otp = sms.group(1);
        // Bumps the first digit by one, wrapping at 9, so "482913" becomes "582913" and "913400"
        // becomes "013400", always a different code of the same length.
        String wrong = (char) ('0' + (otp.charAt(0) - '0' + 1) % 10) + otp.substring(1);
        assertEquals(seen("onLoginFailure Invalid OTP"), reply(() -> presenter.verifyOtp(wrong)));
        assertEquals(seen("onLoginSuccess ret2"), reply(() -> presenter.verifyOtp(otp)));

        server.state.config.minAppVersion = "2.0";
        assertEquals(seen("showUpdateDialog "), reply(presenter::login));
    }

    @Test
    public void forgotPasswordAndPlainMessageReplies() {
        input.put("getForgotMobile", "9800000001");
        assertEquals(seen("showSuccessMessage Your new password has been sent to your registered mobile number"),
                reply(presenter::resetPassword));
        input.put("getForgotMobile", "9800000009");
        assertEquals(seen("showLoginError \"Invalid User\""), reply(presenter::resetPassword));

        // A reply without the login data (here the server's 404) is shown as a message.
        ServiceRequestDispatcher dispatcher = new ServiceRequestDispatcher();
        // Links the dispatcher to the presenter, so replies to a request sent by hand reach the
        // same view.
        dispatcher.loginController = presenter;
        // The request name does not exist, the server answers 404, and the reply is shown as the
        // not-found message.
        assertEquals(seen("showLoginError " + Messages.notFoundMessage),
                reply(() -> dispatcher.sendRequest("NoSuchRequest", "", "Login")));
    }

    @Test
    public void inputRulesStopBeforeAnyRequest() {
        credentials("", "x");
        presenter.login();
        credentials("ret1", "");
        presenter.login();
        presenter.verifyOtp("");
        input.put("getNewAppPin", "123");
        presenter.generateAppPin();
        input.put("getNewAppPin", "1234");
        input.put("getConfirmAppPin", "1243");
        presenter.generateAppPin();
        input.put("getConfirmAppPin", "1234");
        presenter.generateAppPin();
        presenter.validateAppPin();
        input.put("getAppPin", "1");
        presenter.validateAppPin();
        input.put("getForgotMobile", "980000000");
        presenter.requestPasswordReset();
        input.put("getForgotMobile", "9800000001");
        presenter.requestPasswordReset();
        // One call per step, in order. A pin of "1" still passes the empty check and reaches
        // checkAppPin, and a ten-digit mobile opens the reset dialog without sending anything.
        assertEquals(Arrays.asList("showUsernameError ", "showPasswordError ", "showOtpRequired ",
                "showNewAppPinError ", "showConfirmPinError ", "onAppPinCreated ", "showAppPinError ",
                "checkAppPin ", "showMobileError ", "showResetPasswordDialog "), calls);
        // Proves that none of these steps, including the ones that passed validation, sent a POST
        // to the server.
        assertFalse(server.log().stream().anyMatch(l -> l.startsWith("POST")));
    }
}
