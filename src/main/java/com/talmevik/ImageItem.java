/*
 * loadThumbnail decodes the thumbnail file when thumbPath is non-empty, else the full image;
 * createFromPath gives null when decoding fails.
 */
package com.talmevik;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * One image of the media store: its row id, its file and its thumbnail's file, if any.
 */
public class ImageItem extends MediaItem {
    public long id;
    public String path;
    public String thumbPath;

    Drawable loadThumbnail() {
        return Drawable.createFromPath(TextUtils.isEmpty(thumbPath) ? path : thumbPath);
    }
}
