package app.greenlight;

import android.os.Build;

import unnamed.UpdateChannelHandler;
import unnamed.ce0;
import unnamed.mj;
import unnamed.nj;
import unnamed.om;
import unnamed.ww;
import unnamed.xi;

/*
 * Il bridge con Android.
 *
 * Canale "vialibera/aggiornamenti", quattro messaggi:
 *   1. puoInstallare  → bool: questa app può installare APK?
 *   2. installaApk    → {percorso} apre l'installatore di sistema (null | errore)
 *   3. chiediPermessoInstallazione → bool, apre la schermata di sistema
 *   4. apriUrl        → {url} apre un link http(s), bool
 */
public final class MainActivity extends nj {

    /**
     * Runs when the engine is configured; it binds the update channel to this activity.
     */
    @Override
    public final void i(xi engine) {
        mj fragment = D;
        if (fragment == null) {
            fragment = (mj) ((om) y.h).u.C("flutter_fragment");
        }
        if (fragment == null || !fragment.d0.g) {
            ce0.x(engine);
        }
        // The handler must carry this activity as payload, since onMethodCall casts payload to
        // MainActivity.
        new ww(engine.c.l, "vialibera/aggiornamenti")
                .b(new UpdateChannelHandler(4, this));
    }

    @Override
    public final String getCachedEngineId() {
        return "vialibera";
    }

    public static final int DEFAULT_CODE = 0;

    public final boolean canInstallPackages() {
        // Below API 26 there is no per-app install permission, so this is always true there.
        return Build.VERSION.SDK_INT < 26 || getPackageManager().canRequestPackageInstalls();
    }
}
