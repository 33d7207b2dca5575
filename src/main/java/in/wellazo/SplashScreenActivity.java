/*
 * Shows the splash layout, starts Crashlytics through Fabric, and opens the loginPrefs preferences
 * into a static field. It then copies the stored FCM token into AppState.fcmToken. A background
 * thread waits about two seconds and starts LoginActivity, unless back was pressed during the
 * wait.
 */
package in.wellazo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.userContent.AppState;

import io.fabric.sdk.android.Fabric;

public class SplashScreenActivity extends AppCompatActivity {


    /**
     * Static and assigned in onCreate, so it is null until a splash screen has been created.
     */
    public static SharedPreferences prefs;
    protected boolean running = true;
    protected int delayMillis = 2000;
    Context context ;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving during the delay: the wait ends and login is not opened.
        running = false;


        finish();
    }

    public SplashScreenActivity() {
        // The activity keeps a reference to itself so the background thread can build the Intent
        // for LoginActivity.
        this.context  = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash_screen);


        prefs = getSharedPreferences("loginPrefs",
                MODE_PRIVATE);



        loadFcmToken();

        waitThenOpenLogin();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadFcmToken() {
        SharedPreferences firebasePrefs = getSharedPreferences("ah_firebase", MODE_PRIVATE);
        // Reads the token saved under FCMToken in ah_firebase and falls back to "1" when none is
        // stored.
        AppState.fcmToken = firebasePrefs.getString("FCMToken","1");
    }

    private void waitThenOpenLogin() {

        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Polls in 500 ms steps so that clearing running ends the wait within one
                    // step, and login is then not opened. With delayMillis at 2000, that is at
                    // most four sleeps.
                    while (running && (waited < delayMillis)) {
                        sleep(500);
                        if (running) {
                            waited += 500;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                    // The finally block also runs after an exception in the wait, such as an
                    // interrupt, so login still opens then unless running was cleared.
                    if (running) {
                        Intent i = new Intent(context, LoginActivity.class);
                        startActivity(i);
                    }
                }
            }
        };
        splashThread.start();



    }


}
