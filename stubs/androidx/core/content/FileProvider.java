/*
 * Only cache-path roots are searched here, so a file under the files dir throws, unlike androidx
 * FileProvider, which also honours files-path and other root tags.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

import org.xmlpull.v1.XmlPullParser;

/** Stand-in for androidx.core's FileProvider: d(...) gives a file's content URI, getType its type. */
public class FileProvider extends ContentProvider {
    public static Uri d(Context context, String authority, File file) throws Exception {
        PackageManager manager = context.getPackageManager();
        ProviderInfo info = manager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("No provider for " + authority);
        }
        String path = file.getCanonicalPath();
        XmlResourceParser paths = info.loadXmlMetaData(manager, "android.support.FILE_PROVIDER_PATHS");
        for (int type = paths.next(); type != XmlPullParser.END_DOCUMENT; type = paths.next()) {
            if (type == XmlPullParser.START_TAG && "cache-path".equals(paths.getName())) {
                File root = new File(context.getCacheDir(), paths.getAttributeValue(null, "path"));
                String prefix = root.getCanonicalPath() + "/";
                if (path.startsWith(prefix)) {
                    return Uri.parse("content://" + authority + "/"
                            + Uri.encode(paths.getAttributeValue(null, "name")) + "/"
                            + Uri.encode(path.substring(prefix.length()), "/"));
                }
            }
        }
        throw new IllegalArgumentException("No root holds " + path);
    }

    @Override
    public String getType(Uri uri) {
        return MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Returns null here, unlike androidx, which answers with the file's display name and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
