/*
 * onCreate takes the engine cached under the cached_engine_id extra, else a new one; i is empty.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** Flutter stand-in: the activity; i(engine) configures the cached engine, else a new one. */
public class nj extends Activity {
    public mj D;
    public final Controller y = new Controller();

    public static final class Controller {
        public final om h = new om();
    }

    public String getCachedEngineId() {
        return getIntent().getStringExtra("cached_engine_id");
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        D = new mj();
        y.h.u.put("flutter_fragment", D);
        xi engine = fj.a().a.get(getCachedEngineId());
        i(engine != null ? engine : new xi(this));
    }

    public void i(xi engine) {
    }
}
