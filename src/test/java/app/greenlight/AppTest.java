/*
 * Robolectric tests that start MainActivity, take the engine cached under "vialibera" and drive
 * its "vialibera/aggiornamenti" channel through the messenger. Each reply is read as the text rk
 * builds: "success value", "error code: message" or "not implemented". Install permission is
 * toggled on the shadow PackageManager, and activities a call launches are read back from the
 * shadow activity as "action data flags". The last tests build UpdateChannelHandler directly from
 * a kind number and a payload to check its construct and v paths.
 */
package app.greenlight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.*;
import java.util.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Field initializers run in order, so the activity is set up before engine is read from the
     * process-wide fj map, and engineIsCachedOnce checks that this entry stays the same object
     * when the application's onCreate runs again.
     */
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    xi engine = fj.a().a.get("vialibera");

    /**
     * Runs before every test, so puoInstallare and installaApk start from their not-granted
     * answers.
     */
    @Before
    public void notGranted() {
        // Robolectric keeps it from the last test.
        grant(false);
    }

    void grant(boolean granted) {
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(granted);
    }

    /**
     * Methods that take no argument get a map whose only entry maps "" to null. bv.send returns
     * null when nothing is bound to the channel, so this throws NullPointerException if the
     * handler was never registered.
     */
    String call(String method, String key, Object value) {
        return engine.c.l.send("vialibera/aggiornamenti", method, Collections.singletonMap(key, value)).answer;
    }

    /**
     * getNextStartedActivity gives null when nothing was started, so calling this after a call
     * that launched nothing throws; flags print as a plain int.
     */
    String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getAction() + " " + intent.getData() + " " + intent.getFlags();
    }

    @Test
    public void engineIsCachedOnce() {
        assertEquals("main", engine.c.entrypoint.name);
        RuntimeEnvironment.getApplication().onCreate();
        assertSame(engine, fj.a().a.get("vialibera"));
    }

    @Test
    public void pluginsRegisteredUnlessEngineFromHost() {
        // Plugin registration already ran during activity setup, and ce0 logs under
        // GeneratedPlugins when the registrant class is absent, so a log line shows that the call
        // happened.
        assertFalse(ShadowLog.getLogsForTag("GeneratedPlugins").isEmpty());
        ShadowLog.clear();
        // The fragment's engine is flagged as coming from the host, D is cleared and i runs again;
        // an empty log afterwards shows that registration was skipped.
        activity.D.d0.g = true;
        activity.D = null;
        activity.i(engine);
        assertTrue(ShadowLog.getLogsForTag("GeneratedPlugins").isEmpty());
    }

    @Test
    public void puoInstallare() {
        assertEquals("success false", call("puoInstallare", "", null));
        grant(true);
        assertEquals("success true", call("puoInstallare", "", null));
    }

    @Test
    public void chiediPermessoInstallazione() {
        assertEquals("success true", call("chiediPermessoInstallazione", "", null));
        // Expects the unknown-sources settings screen for this package, with no flags.
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES package:app.greenlight 0", started());
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for intents
        // that no activity resolves, so the same call now answers false.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals("success false", call("chiediPermessoInstallazione", "", null));
    }

    @Test
    public void apriUrl() {
        assertEquals("success true", call("apriUrl", "url", "https://example.org"));
        assertEquals("android.intent.action.VIEW https://example.org 0", started());
        // Only http and https URLs are opened: ftp and a missing url both answer false.
        assertEquals("success false", call("apriUrl", "url", "ftp://example.org"));
        assertEquals("success false", call("apriUrl", "", null));
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals("success false", call("apriUrl", "url", "http://example.org"));
    }

    @Test
    public void installaApk() throws Exception {
        // The space in the name checks that the content URI percent-encodes it as %20.
        File apk = new File(activity.getCacheDir(), "via libera.apk");
        apk.createNewFile();
        assertTrue(call("installaApk", "percorso", apk.getPath()).startsWith("error permesso:"));
        // The missing file gives manca while permission is still off, so the file check comes
        // before the permission check.
        assertTrue(call("installaApk", "percorso", apk.getPath() + "x").startsWith("error manca:"));
        grant(true);
        assertEquals("success null", call("installaApk", "percorso", apk.getPath()));
        // The FileProvider stub builds this URI from the authority, the cache-path name and the
        // encoded relative path; the intent carries only the read grant flag.
        assertEquals("android.intent.action.INSTALL_PACKAGE content://app.greenlight.aggiornamenti/aggiornamenti/"
                + "via%20libera.apk " + Intent.FLAG_GRANT_READ_URI_PERMISSION, started());
        // A file under getFilesDir lies outside every cache-path root, so the stub throws "No root
        // holds", which the handler reports under the code intento.
        apk = new File(activity.getFilesDir(), "app.apk");
        apk.createNewFile();
        assertTrue(call("installaApk", "percorso", apk.getPath()).startsWith("error intento: No root"));
    }

    @Test
    public void unknownOrMissingMethod() {
        // An unknown name and a null method both reach the not-implemented reply.
        assertEquals("not implemented", call("altro", "", null));
        assertEquals("not implemented", call(null, "", null));
    }

    /**
     * Its constructor always throws, so the tests can see how construct wraps a failure raised
     * inside a constructor.
     */
    public static class Throwing {
        public Throwing() {
            throw new IllegalStateException("boom");
        }
    }

    /**
     * Builds a handler of the given kind and returns the RuntimeException that construct must
     * throw.
     */
    static RuntimeException failure(int kind, Object payload) {
        return assertThrows(RuntimeException.class, () -> new UpdateChannelHandler(kind, payload).construct());
    }

    @Test
    public void constructsWithNoArgConstructor() throws Exception {
        assertTrue(new UpdateChannelHandler(0, ArrayList.class.getConstructor()).construct() instanceof ArrayList);
        RuntimeException e = failure(0, Throwing.class.getConstructor());
        assertEquals("Failed to invoke constructor 'app.greenlight.AppTest$Throwing()' with no args", e.getMessage());
        assertEquals("boom", e.getCause().getMessage());
        // An abstract class is reported as "Failed to invoke", while a private constructor gets
        // the "Unexpected" message.
        assertTrue(failure(0, InputStream.class.getConstructor()).getMessage().startsWith("Failed to invoke"));
        assertTrue(failure(0, Collections.class.getDeclaredConstructor()).getMessage().startsWith("Unexpected"));
    }

    @Test
    public void constructsWithoutConstructor() {
        // Kind 1 with a Class yields an instance even though Throwing's constructor throws, so no
        // constructor runs on this path; Class itself must fail.
        assertTrue(new UpdateChannelHandler(1, Throwing.class).construct() instanceof Throwing);
        assertTrue(failure(1, Class.class).getMessage().startsWith("Unable to create instance of class java.lang.Class."));
    }

    @Test
    public void keyEventReply() throws Exception {
        ArrayList<Boolean> handled = new ArrayList<>();
        // A kind 1 handler wraps a kind 2 handler around an es that records each answer: handled
        // true gives true, while a null reply and a JSON object without handled both give false.
        UpdateChannelHandler reply = new UpdateChannelHandler(1, new UpdateChannelHandler(2, (es) handled::add));
        reply.v(new JSONObject("{\"handled\":true}"));
        reply.v(null);
        reply.v(new JSONObject());
        assertEquals(Arrays.asList(true, false, false), handled);
        assertFalse(ShadowLog.getLogsForTag("KeyEventChannel").isEmpty());
    }
}
