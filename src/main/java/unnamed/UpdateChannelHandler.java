/*
 * Provides three unrelated entry points, and which one an instance can serve depends on the type
 * of its payload. construct() creates objects with no arguments, through a Constructor for kind 0
 * and through Gson's UnsafeAllocator for any other kind; any failure is wrapped in a
 * RuntimeException. onMethodCall dispatches on the call's method name and uses the MainActivity
 * payload to check install permission, open a settings screen or a web link, or launch the package
 * installer. Every branch answers exactly once through result. v reads a "handled" flag from a
 * JSON reply and passes it to the es held by the inner handler.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import app.greenlight.MainActivity;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serving several roles, chosen by kind and payload. In construct(), kind 0 needs a Constructor
 * and any other kind needs a Class. onMethodCall needs a MainActivity, and v needs another
 * UpdateChannelHandler whose payload is es.
 */
public final class UpdateChannelHandler implements iz, ObjectConstructor<Object>, uw {
    /**
     * Selects the construct() strategy: 0 uses the reflective constructor, and every other value
     * uses the unsafe allocator.
     */
    public final int kind;
    /**
     * Its required type depends on which method is called: Constructor, Class, MainActivity or
     * UpdateChannelHandler. A mismatch fails with a ClassCastException at the cast.
     */
    public final Object payload;

    public UpdateChannelHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 0:
                Constructor constructor = (Constructor) payload;
                try {
                    // Passing null as the varargs array calls the constructor with zero arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '"
                            + ReflectionHelper.constructorToString(constructor)
                            + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // Reports the exception thrown inside the constructor, not the reflection
                    // wrapper.
                    throw new RuntimeException("Failed to invoke constructor '"
                            + ReflectionHelper.constructorToString(constructor)
                            + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). "
                            + "Certain ReflectionAccessFilter features require Java >= 9 "
                            + "to work correctly. If you are not using ReflectionAccessFilter, "
                            + "report this to the Gson maintainers.",
                            e);
                }
            default:
                Class cls = (Class) payload;
                try {
                    // Allocates the instance without running any constructor, so every field keeps
                    // its default value.
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". "
                            + "Registering an InstanceCreator or a TypeAdapter for this type, "
                            + "or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    @Override
    public void onMethodCall(sw call, vw result) {
        MainActivity activity = (MainActivity) payload;
        // A call with no method name gets the same result.a() reply as an unknown name.
        if (call.a == null) {
            result.a();
            return;
        }
        switch (call.a) {
            case "puoInstallare": {
                result.c(activity.canInstallPackages());
                break;
            }

            case "chiediPermessoInstallazione": {
                // Below API 26 there is no per-app install setting, so the reply is true without
                // opening anything.
                Boolean bool = Boolean.TRUE;
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        StringBuilder str = new StringBuilder();
                        str.append("package:");
                        str.append(activity.getPackageName());
                        Uri uri = Uri.parse(str.toString());

                        // True only means the settings screen opened, not that the user granted
                        // the permission.
                        activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri));
                    } catch (Exception e) {
                        bool = Boolean.FALSE;
                    }
                }
                result.c(bool);
                break;
            }

            case "apriUrl": {
                String v = (String) call.a("url");
                Boolean bool = Boolean.FALSE;
                if (v != null) {
                    if (v.startsWith("http://") || v.startsWith("https://")) {
                        try {
                            Uri uri = Uri.parse(v);
                            // If no app can handle the link, startActivity throws and the reply
                            // stays false.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            bool = Boolean.TRUE;
                        } catch (Exception e) {
                            // URL che Android non sa aprire: nessuna app lo gestisce
                        }
                    }
                }
                result.c(bool);
                break;
            }

            // Each path replies once: "manca" if the file is gone, "permesso" if installs are not
            // allowed, "intento" if launching fails, and otherwise result.c(null).
            case "installaApk": {
                File file = null;
                String path = (String) call.a("percorso");
                if (path != null) {
                    file = new File(path);
                }
                // isFile() is false for a directory or a missing path, so both get "manca".
                if (file != null && file.isFile()) {
                    if (activity.canInstallPackages()) {
                        try {
                            // For example, the package app.greenlight gives the authority
                            // "app.greenlight.aggiornamenti".
                            String authority = activity.getPackageName() + ".aggiornamenti";
                            Uri uri = FileProvider.d(activity, authority, file);

                            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                            intent.setData(uri);
                            // Without this read grant, the installer could not open the content
                            // URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                            // With false, the installer does not report its outcome back to this
                            // activity.
                            intent.putExtra(Intent.EXTRA_RETURN_RESULT, false);
                            activity.startActivity(intent);
                            // Replies as soon as the installer is launched, before the
                            // installation has finished.
                            result.c(null);
                        } catch (Exception e) {
                            String message = e.getMessage();
                            if (message == null) {
                                message = "l'installatore non si e' aperto";
                            }
                            result.b("intento", message, null);
                        }
                    } else {
                        result.b("permesso", "Android non lascia a questa app installarne altre: Impostazioni \u2192 App \u2192 Via libera \u2192 Installa app sconosciute. Poi riprova.", null);
                    }
                } else {
                    result.b("manca", "l'APK scaricato non c'e' piu'", null);
                }
                break;
            }

            default:
                result.a();
                break;
        }
    }

    /**
     * A null payload or malformed JSON leaves handled false, and es still gets a value.
     */
    @Override
    public void v(Object payload) {
        UpdateChannelHandler inner = (UpdateChannelHandler) this.payload;
        boolean handled = false;
        if (payload != null) {
            try {
                handled = ((JSONObject) payload).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((es) inner.payload).a(handled);
    }
}
