/*
 * Static helpers that the Robolectric tests share around the one StubServer of a run. freshServer
 * resets that server's data. idleUntil and awaitReplies run the main looper until posted replies
 * have been handled. unreachableUrl and goOffline set up failing network conditions. signIn puts
 * the same user on both sides: it sets the server's session and copies that user's fields into the
 * static AppState. No state is held in this class itself.
 */
package in.wellazo.testing;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lanbefen.servicedispatch.ApiClient;
import com.lanbefen.userContent.AppState;

import in.wellazo.stub.StubServer;
import in.wellazo.stub.StubState;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * What the Robolectric tests share: the one server stand-in of the run (ApiUrls pointed at it
 * before ApiClient is first used), a bounded wait for replies, and the session that login leaves.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The stand-in, reset to its seed data. */
    public static StubServer freshServer() {
        // The same instance is reused for every test, and only its data goes back to the seed.
        StubServer server = StubServer.shared();
        server.reset();
        return server;
    }

    /** Runs the main looper until the condition holds (10 s at most); replies arrive there. */
    public static void idleUntil(BooleanSupplier condition) {
        // The 10 s bound is wall-clock time; on timeout the method just returns, so a caller that
        // needs the condition must check it again, as AppLauncher does.
        long end = System.currentTimeMillis() + 10_000;
        // Idling before the first check lets work already posted run, so a condition that is
        // already met costs no sleep.
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                // The 20 ms sleep gives background threads time to post their work to the main
                // looper before it is idled again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait ends early, possibly with the
                // condition still false.
                Thread.currentThread().interrupt();
                return;
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Waits until every request sent so far has been answered on the main looper: a screen that
     * sends requests when it opens is then settled, and no late reply rewrites what a test checks.
     */
    public static void awaitReplies() {
        // Requires ApiClient.retrofit's call factory to be an OkHttpClient; otherwise this cast
        // throws a ClassCastException.
        Dispatcher calls = ((OkHttpClient) ApiClient.retrofit.callFactory()).dispatcher();
        // Running calls are in flight and queued calls are waiting for a dispatcher slot, so both
        // counts must reach zero.
        idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // A call can leave the dispatcher while its callback is still waiting on the main looper,
        // so one more idle is needed.
        ShadowLooper.idleMainLooper();
    }

    /** An address on this machine where nothing listens: a request to it gets no connection. */
    public static String unreachableUrl(String path) throws java.io.IOException {
        // Port 0 makes the system pick a free port, and the socket closes when the try block ends,
        // so nothing listens on that port afterwards.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            return "http://127.0.0.1:" + closed.getLocalPort() + "/" + path;
        }
    }

    /** Takes the device off the network, as NetworkChecker sees it. */
    public static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what ConnectivityManager reports when there is no connection.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Fills AppState with a stand-in user, and the stand-in's session, as a successful login does. */
    public static StubState.User signIn(StubServer server, String userName) {
        StubState.User u = server.state.userByName(userName);
        // Setting the session user here matches what login does on the server, for requests that
        // name no user.
        server.state.sessionUserId = u.userId;
        AppState.userId = u.userId;
        AppState.userName = u.userName;
        AppState.fullName = u.fullName;
        AppState.mobileNo = u.mobileNo;
        AppState.emailId = u.emailId;
        AppState.firmName = u.firmName;
        AppState.userType = u.userType;
        AppState.parentId = u.parentId;
        AppState.status = u.status;
        // Both balance and rechargeBalance take the recharge balance, and otpRequired below takes
        // the reverseOtp flag.
        AppState.balance = u.rechargeBalance;
        AppState.rechargeBalance = u.rechargeBalance;
        AppState.dmrBalance = u.dmrBalance;
        AppState.creditLimit = u.creditLimit;
        AppState.pinEnabled = u.pinEnabled;
        AppState.canAcceptReverse = u.canAcceptReverse;
        AppState.otpRequired = u.reverseOtp;
        return u;
    }
}
