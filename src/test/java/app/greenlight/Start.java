/*
 * Reuses AppTest's fields and helpers in the same Robolectric setup to send calls given on the
 * command line, printing each answer and any activity the call opened.
 */
package app.greenlight;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.nio.file.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Android starts the app, then each call of -Dcalls ("method key=value;...") is sent.
 * -Dgranted=true grants installs as Settings would; a value @FILE is a copy of FILE in the cache dir.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        AppTest app = new AppTest();
        app.grant(Boolean.getBoolean("granted"));
        // Without -Dcalls, getProperty returns null and split throws.
        for (String call : System.getProperty("calls").split(";")) {
            // Splitting on a space or = into at most three words leaves any later = or space
            // inside the value, so "installaApk percorso=@a.apk" gives method, key and value,
            // while "puoInstallare" alone gets key "" and value null.
            String[] words = call.trim().split("[ =]", 3);
            String value = words.length > 2 ? words[2] : null;
            if (value != null && value.startsWith("@")) {
                Path file = Paths.get(value.substring(1));
                // The copy keeps the file name and replaces an earlier copy, so the handler
                // receives a path inside the cache dir.
                value = Files.copy(file, app.activity.getCacheDir().toPath().resolve(file.getFileName()),
                        REPLACE_EXISTING).toString();
            }
            System.out.println(words[0] + ": " + app.call(words[0], words.length > 1 ? words[1] : "", value));
            // Unlike AppTest.started, a call that opens nothing is allowed here.
            Intent opened = shadowOf(app.activity).getNextStartedActivity();
            if (opened != null) {
                System.out.println("  opened " + opened.getAction() + " " + opened.getData());
            }
        }
    }
}
