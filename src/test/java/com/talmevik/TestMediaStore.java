/*
 * Serves image rows to the app under the "media" authority, so the app's MediaStore queries reach
 * it. install clears MediaManager's cached scan result and registers a fresh provider. addImage
 * writes a real 8x8 PNG and appends its row, query returns every row whatever the selection, and
 * delete drops rows by id.
 */
package com.talmevik;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's media store for tests: image rows of real files, listed in the order asked for
 * (id, data, size, bucket id, bucket name), with no thumbnails.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * A copy-on-write list keeps query's loop free of ConcurrentModificationException when delete
     * runs on another thread.
     */
    final List<Object[]> rows = new CopyOnWriteArrayList<>();

    static TestMediaStore install() {
        // Without this reset, MediaManager would reuse a scan result from an earlier test instead
        // of reading the new store.
        ReflectionHelpers.setField(MediaManager.getInstance(), "storageResult", null);
        return Robolectric.setupContentProvider(TestMediaStore.class, "media");
    }

    File addImage(File dir, String bucket) throws Exception {
        File file = new File(dir, bucket + rows.size() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Values are placed by position, and the projection names only label them, so the app must
        // ask for columns in this order; ids start at 1.
        rows.add(new Object[] {rows.size() + 1L, file.getPath(), file.length(), bucket.hashCode(), bucket});
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.getPath().contains("thumbnails")) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int before = rows.size();
        // Compares each row id, as text, with the first argument only; the selection string is not
        // read.
        rows.removeIf(row -> String.valueOf(row[0]).equals(args[0]));
        return before - rows.size();
    }

    @Override
    public boolean onCreate() {
        return true;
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
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
