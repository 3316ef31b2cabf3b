/*
 * Serves a temp folder's files under another package's authority, so that shares look as if they
 * come from a different app. register stores the folder and creates the provider through
 * Robolectric. uri encodes the name as a single path segment. query and openAssetFile both read
 * that segment back, the first as the display name and the second as the file to open.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/** Another app's content provider, serving the files of one folder as content://other.app.files/NAME. */
public class OtherAppFiles extends ContentProvider {
    /**
     * Static, so the provider instance that Robolectric creates can reach it; register must run
     * before any file is opened.
     */
    static File folder;

    static void register(File folder) {
        OtherAppFiles.folder = folder;
        ProviderInfo info = new ProviderInfo();
        info.authority = "other.app.files";
        info.packageName = "other.app";
        Robolectric.buildContentProvider(OtherAppFiles.class).create(info);
    }

    static Uri uri(String name) {
        // Uri.encode also escapes slashes, so a name always stays one path segment.
        return Uri.parse("content://other.app.files/" + Uri.encode(name));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Whatever projection is asked for, the cursor has a single _display_name row holding the
        // decoded last segment.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name"});
        cursor.addRow(new Object[] {uri.getLastPathSegment()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any uri.
        return null;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(folder, uri.getLastPathSegment());
        // The descriptor starts at offset 0 and spans the file's full length, opened read-only.
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, file.length());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
