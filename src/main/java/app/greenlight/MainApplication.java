/*
 * Registers a new engine under the key "vialibera" in the map from fj.a() at startup, but only
 * when that key has no entry yet.
 */
package app.greenlight;

import android.app.Application;

import unnamed.fj;
import unnamed.hc;
import unnamed.xi;

public final class MainApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        if (fj.a().a.get("vialibera") == null) {
            xi engine = new xi(this);
            engine.c.f(hc.a(), null);
            fj.a().a.put("vialibera", engine);
        }
    }
}
