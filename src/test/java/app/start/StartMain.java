package app.start;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start commands: checks that the manifest's application and launcher activity, the layouts' binding
 * mapper and the first screen (the home tab) were compiled,
 * then runs {@link StartScreen} (Robolectric), which starts them and writes what the screen shows to target/start/.
 * With the argument "older" it does the same for the older program: FlowersApp and HomeActivity, started by
 * {@link OlderStartScreen}, written to target/start-older/.
 * While they are left out, it says which left-out files keep them out, and why.
 */
public final class StartMain {
    private static final String[] ENTRY_POINTS = {"app.resources.MainApplication", "app.resources.MainActivity",
        "app.resources.AppDataBinderMapper", "com.example.shop.app.ui.home.screen.HomeScreenFragment"};
    private static final String[] OLDER_ENTRY_POINTS = {"com.brabebex.androidapp2.FlowersApp",
        "com.brabebex.androidapp2.HomeActivity"};

    public static void main(String[] args) throws IOException {
        boolean older = args.length > 0 && args[0].equals("older");
        List<String> missing = new ArrayList<>();
        for (String name : older ? OLDER_ENTRY_POINTS : ENTRY_POINTS) {
            try {
                Class.forName(name, false, StartMain.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                missing.add(name);
            }
        }
        if (!missing.isEmpty()) {
            System.out.println("The program can't start yet: " + String.join(" and ", missing) + " are not compiled.");
            String reason = "";
            for (String line : Files.readAllLines(Path.of("left-out.txt"))) {
                if (line.startsWith("#")) {
                    reason = line.substring(1).trim();
                }
                for (String name : missing) {
                    if (line.endsWith(name.replace('.', '/') + ".kt") || line.endsWith(name.replace('.', '/') + ".java")) {
                        System.out.println("  " + line + ": " + reason);
                    }
                }
            }
            System.exit(1);
        }
        Result result = new JUnitCore().run(older ? OlderStartScreen.class : StartScreen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
