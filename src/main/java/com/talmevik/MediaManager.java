/*
 * A single shared instance scans the media store's images and caches the result. getStorageResult
 * is synchronized, so concurrent first callers run scan only once. Later calls return the same
 * StorageResult, whose lists are shared. scan first loads thumbnail paths by image id, then walks
 * the image rows and groups them into ImageBucket objects by bucket id.
 */
package com.talmevik;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans the media store's images and holds the last result.
 */
public class MediaManager {
    private static final MediaManager instance = new MediaManager();
    private StorageResult storageResult;

    public static MediaManager getInstance() {
        return instance;
    }

    /**
     * The last scan; with scanIfNone, a scan is made now when none is held yet.
     */
    public synchronized StorageResult getStorageResult(boolean scanIfNone) {
        // With scanIfNone false and no scan held yet, this returns null.
        if (storageResult == null && scanIfNone) {
            storageResult = scan(AppContextHolder.get().getContentResolver());
        }
        return storageResult;
    }

    private static StorageResult scan(ContentResolver resolver) {
        // Keyed by image row id; if one image has several thumbnail rows, the last one read wins.
        Map<Long, String> thumbs = new HashMap<>();
        Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA}, null, null, null);
        // A null cursor is skipped, so the map simply stays empty.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    thumbs.put(cursor.getLong(0), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        }

        // LinkedHashMap keeps the buckets in the order their first image appears.
        Map<String, ImageBucket> buckets = new LinkedHashMap<>();
        cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ImageItem image = new ImageItem();
                    image.id = cursor.getLong(0);
                    image.path = cursor.getString(1);
                    image.size = cursor.getLong(2);
                    // Null when the image has no thumbnail row; loadThumbnail then falls back to
                    // the full file.
                    image.thumbPath = thumbs.get(image.id);
                    ImageBucket bucket = buckets.get(cursor.getString(3));
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.id = cursor.getString(3);
                        bucket.title = cursor.getString(4);
                        buckets.put(bucket.id, bucket);
                    }
                    bucket.images.add(image);
                    // For example, images of 1000 and 3000 bytes leave count 2 and totalSize 4000.
                    bucket.count++;
                    bucket.totalSize += image.size;
                }
            } finally {
                cursor.close();
            }
        }

        ScanResult scanResult = new ScanResult();
        // The buckets, not the single images, are what the IMAGE_FILE list holds.
        scanResult.setItems(MediaType.IMAGE_FILE, new ArrayList<MediaItem>(buckets.values()));
        return new StorageResult(scanResult);
    }
}
