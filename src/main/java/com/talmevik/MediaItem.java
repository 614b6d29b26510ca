/*
 * Base of ImageItem and ImageBucket, giving both a selected flag and a byte size.
 */
package com.talmevik;

/**
 * An item of a storage scan that the user can select.
 */
public class MediaItem {
    public boolean selected;
    public long size;
}
