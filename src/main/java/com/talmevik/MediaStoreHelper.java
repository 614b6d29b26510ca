/*
 * getInstance builds a new helper around the given resolver on every call. deleteItems removes one
 * image row per item, matched by its _id. Every item must be an ImageItem, or the cast throws.
 */
package com.talmevik;

import android.content.ContentResolver;
import android.provider.MediaStore;

import java.util.List;

/**
 * Changes the media store's rows.
 */
public class MediaStoreHelper {
    private final ContentResolver resolver;

    private MediaStoreHelper(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public static MediaStoreHelper getInstance(ContentResolver resolver) {
        return new MediaStoreHelper(resolver);
    }

    public void deleteItems(List<MediaItem> items) {
        for (MediaItem item : items) {
            resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?",
                    new String[] {String.valueOf(((ImageItem) item).id)});
        }
    }
}
