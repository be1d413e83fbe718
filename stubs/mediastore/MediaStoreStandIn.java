// Stands in for Android's MediaStore images provider (authority "media"), which Robolectric doesn't
// have: it lists the image files of one folder, <external storage>/Pictures (folder()), as rows
// (_id, _data), _id being the 1-based place in the listing sorted by name. It understands the
// selection "_data LIKE ?" (% any run of characters, _ any one character, case ignored) and opens
// content://media/external/images/media/<id> as that file. Register it in a test with
// Robolectric.setupContentProvider(MediaStoreStandIn.class, "media").
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.regex.Pattern;

public class MediaStoreStandIn extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};

    public static File folder() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
    }

    private static File[] images() {
        File[] files = folder().listFiles(
                (dir, name) -> name.matches("(?i).*\\.(jpe?g|png|gif|bmp|webp)"));
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        Pattern like = null;
        if (selection != null) {
            // "_data LIKE ?": % and _ become regex wildcards, everything else is literal
            String regex = Pattern.quote(selectionArgs[0]).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
            like = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        File[] files = images();
        for (int i = 0; i < files.length; i++) {
            String path = files[i].getAbsolutePath();
            if (like != null && !like.matcher(path).matches()) continue;
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                if (MediaStore.Images.Media._ID.equals(columns[c])) row[c] = i + 1L;
                if (MediaStore.Images.Media.DATA.equals(columns[c])) row[c] = path;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File[] files = images();
        int id = Integer.parseInt(uri.getLastPathSegment());
        if (id < 1 || id > files.length) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(files[id - 1], ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
