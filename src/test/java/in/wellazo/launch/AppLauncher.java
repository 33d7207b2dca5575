/*
 * Performs one launch of the app as a single JUnit test. It finds the launcher activity through
 * the package manager and builds and sets it up. It then takes the first screen that activity
 * starts from the application shadow and sets that screen up too. AppTestSupport.idleUntil bounds
 * the wait for that start. dumpTexts and screenshot then report the shown screen's decor view to
 * standard output and, when asked, to a PNG file.
 */
package in.wellazo.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.wellazo.stub.StubServer;
import in.wellazo.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * "Starts the app" under Robolectric, doing the host's part: starts the server stand-in and points
 * ApiUrls at it, launches the MAIN/LAUNCHER activity from the manifest, follows it to the screen it
 * opens, and prints that screen's class, title and visible texts (and, in NATIVE graphics mode, a
 * PNG). Not part of the suite: its name matches no surefire include; run it with
 * `mvn test-compile exec:exec@launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Called only for what getting the shared StubServer does, and its return value is
        // dropped; it must run before any activity is built.
        StubServer.shared();
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities; if several match, the first
        // one found is taken.
        Intent main = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        String name = found.get(0).activityInfo.name;
        // The same intent, now naming the class, goes to the controller so the activity sees the
        // MAIN action and LAUNCHER category; setup takes it through create, start and resume.
        Activity launcher = Robolectric.buildActivity(load(name), main.setClassName(context, name)).setup().get();
        System.out.println("LAUNCHED " + name);

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in the
        // one-element array; if 10 s pass with no start, the slot stays null and the check below
        // throws.
        AppTestSupport.idleUntil(() -> (next[0] = app.getNextStartedActivity()) != null);
        if (next[0] == null) {
            throw new IllegalStateException(name + " opened no screen");
        }
        // A started intent is only recorded, never carried out, so the opened screen is built by
        // hand from the intent's component class together with that intent.
        Activity shown = Robolectric.buildActivity(load(next[0].getComponent().getClassName()), next[0]).setup().get();
        // Idling once more lets anything the new screen posted during setup run before its views
        // are read.
        ShadowLooper.idleMainLooper();
        View root = shown.getWindow().getDecorView();
        System.out.println("SHOWN " + shown.getClass().getName() + " title=\"" + shown.getTitle() + "\""
                + " opened by " + launcher.getClass().getSimpleName());
        dumpTexts(root, "  ");
        screenshot(root);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> load(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static void screenshot(View root) throws Exception {
        String out = System.getProperty("launch.screenshot", "");
        GraphicsMode.Mode mode = ConfigurationRegistry.get(GraphicsMode.Mode.class);
        // A PNG is written only when the launch.screenshot property names a file and Robolectric
        // runs in NATIVE graphics mode, since other modes do not draw real pixels; otherwise the
        // method returns without output.
        if (out.isEmpty() || mode != GraphicsMode.Mode.NATIVE) {
            return;
        }
        // The bitmap takes the decor view's laid-out size; a view of width or height zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(out);
        // getAbsoluteFile comes first so that a bare file name still has a parent directory to
        // create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("SCREENSHOT " + file.getAbsolutePath());
    }

    private static void dumpTexts(View v, String indent) {
        // A view that is invisible or gone is skipped together with all its children, so only what
        // could be seen is printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; every line gets the same indent because the recursion never
        // changes it, so the output is a flat list rather than a tree.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dumpTexts(g.getChildAt(i), indent);
            }
        }
    }
}
