/*
 * Launches the app the way the home launcher does. The launch intent is resolved from the package
 * manager, that activity is built, and the next activity it starts is read back. A fresh install
 * lands in onboarding. Once onboarding is marked as seen, the next screen is the main screen,
 * which is then built, checked for tabs, and has its visible texts collected recursively and
 * printed. Native graphics mode lets the decor view be drawn into a bitmap and written as a PNG
 * when the start.png property names a file. The stub server runs around each test.
 */
package mobi.belmevex.easygerman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import mobi.belmevex.easygerman.activity.MainActivity;
import mobi.belmevex.easygerman.activity.onboarding.OnboardingActivity;
import mobi.belmevex.easygerman.util.app.AppPreferences;
import server.StubServer;

/**
 * Starts the app as Android does, from the manifest's launcher entry, with the stub server
 * running; prints the texts of the screen it lands on and, given -Dstart.png=FILE, draws it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Returns the intent the launcher activity starts while it is set up.
     */
    private static Intent launch() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is loaded by name from the manifest's component; asSubclass throws if
        // it is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // If the launcher started nothing, this is null and the callers' getComponent throws a
        // NullPointerException.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void aFreshUserLandsInTheOnboarding() throws Exception {
        assertEquals(OnboardingActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void launcherOpensTheMainScreenWithItsTabs() throws Exception {
        // Marks onboarding as seen in the app preferences, so the launcher routes to the main
        // screen instead.
        new AppPreferences(ApplicationProvider.getApplicationContext(), "eup.mobi.germannews").setSeenOnboarding(true);
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        ViewGroup tabs = main.findViewById(R.id.tab_container);
        // At least one tab must have been added to the tab container.
        assertTrue(tabs.getChildCount() > 0);
        View root = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Main screen texts: " + texts);

        // Drawing is optional and happens only when the start.png system property is set.
        String png = System.getProperty("start.png");
        if (png != null) {
            // The bitmap takes the decor view's laid-out size, so the file matches the screen as
            // set up.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 does not affect the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Main screen drawn to " + png);
        }
    }

    /**
     * Walks the tree depth first and records non-empty texts in tree order. An invisible or gone
     * view is skipped along with its whole subtree, so only texts that can be seen are listed.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
