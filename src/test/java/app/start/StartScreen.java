package app.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.squareup.picasso.PicassoProvider;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Started by {@link StartMain}: the manifest's application, then its launcher activity, drawn to target/start/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The shop's servers, which the app's network clients reach through the base-URL strings; started in the
        // sandbox, whose TLS provider (Conscrypt) the sign-in service's listener takes.
        server.LocalServer.start();
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName("app.resources.MainActivity");
        device();
        show(Robolectric.buildActivity(launcher).setup().get(), "target/start");
    }

    /**
     * Runs the main looper until the activity's view tree settles, then writes what its screen shows to
     * DIR/screen.png and its view tree to DIR/views.txt.
     */
    public static void show(Activity activity, String dir) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The screens load their content on background dispatchers: the main looper runs until the view tree has
        // stayed the same for a second (at most 15 seconds).
        String views = "";
        for (long settled = System.currentTimeMillis(), end = settled + 15_000; System.currentTimeMillis() < end
                && System.currentTimeMillis() - settled < 1_000; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            StringWriter now = new StringWriter();
            dump(root, "", new PrintWriter(now));
            if (!now.toString().equals(views)) {
                views = now.toString();
                settled = System.currentTimeMillis();
            }
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Files.createDirectories(Path.of(dir));
        try (FileOutputStream out = new FileOutputStream(dir + "/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(dir + "/views.txt")) {
            dump(root, "", out);
        }
        System.out.println("Started " + activity.getClass().getName() + ": " + dir + "/screen.png, " + dir + "/views.txt");
    }

    /**
     * The device that the app starts on: online (its active network has validated internet, which the app's
     * connection check asks for), with Picasso's and androidx.startup's start-up providers created, as a device does
     * from the libraries' manifest entries.
     */
    public static void device() {
        online();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.acme.androidapp2.com.squareup.picasso");
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.acme.androidapp2.androidx-startup");
    }

    /** The active network has validated internet. */
    public static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    private static void dump(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
