/*
 * Tests SplashScreenActivity under Robolectric, and both tests go through splashOpens. It checks
 * that the first view shows the app name and that nothing has opened yet. It then runs the main
 * looper until one screen is started and checks that no second start follows. The first test
 * covers the FCM token copied into AppState, both with and without a value stored in the
 * ah_firebase preferences. The second covers a pause and resume during the delay, and leaving with
 * Back.
 */
package in.wellazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbefen.login.LoginActivity;
import com.lanbefen.userContent.AppState;

import in.wellazo.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /** Starts the splash and waits out its delay; returns what it opened. */
    private static Intent splashOpens() throws InterruptedException {
        return splashOpens(Robolectric.buildActivity(SplashScreenActivity.class).setup());
    }

    /** Waits out the delay of a started splash; returns the one screen it opened. */
    private static Intent splashOpens(ActivityController<SplashScreenActivity> started) throws InterruptedException {
        SplashScreenActivity splash = started.get();
        ShadowActivity shadow = shadowOf(splash);
        // The splash layout is the first child of the content frame, and its first child must be
        // the TextView with the app name; another layout order breaks these casts.
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), ((TextView) layout.getChildAt(0)).getText().toString());
        // Right after setup nothing may have started, because the next screen opens only after the
        // delay.
        assertNull(shadow.peekNextStartedActivity());
        // Peeking leaves the intent in place, so getNextStartedActivity on the next line can still
        // take it; the wait is bounded at 10 s.
        AppTestSupport.idleUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent opened = shadow.getNextStartedActivity();
        // Once the first start is taken, another 300 ms with no further start shows that the
        // splash opens exactly one screen.
        Thread.sleep(300);
        assertNull(shadow.getNextStartedActivity());
        return opened;
    }

    @Test
    public void splashReadsTheStoredTokenAndOpensLoginAfterItsDelay() throws InterruptedException {
        assertEquals(LoginActivity.class.getName(), splashOpens().getComponent().getClassName());
        assertEquals("1", AppState.fcmToken);

        // commit writes synchronously, so the second splash, started on the next line, already
        // finds the token.
        RuntimeEnvironment.getApplication().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE)
                .edit().putString("FCMToken", "fcm-42").commit();
        splashOpens();
        assertEquals("fcm-42", AppState.fcmToken);
    }

    @Test
    public void aResumeDuringTheDelayOpensLoginOnceAndBackOpensNothing() throws InterruptedException {
        ActivityController<SplashScreenActivity> resumed = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // A pause and resume must not schedule a second start; splashOpens then asserts that
        // exactly one start occurs.
        resumed.pause().resume();
        assertEquals(LoginActivity.class.getName(), splashOpens(resumed).getComponent().getClassName());

        SplashScreenActivity left = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        left.onBackPressed();
        // This wait is a plain sleep, not a looper idle, and afterwards no started activity may be
        // recorded for the splash that was left.
        Thread.sleep(2600);
        assertNull(shadowOf(left).getNextStartedActivity());
    }
}
