/*
 * Filled by MediaManager.scan, which adds each image to images and keeps count and totalSize in
 * step with it.
 */
package com.talmevik;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of one media store bucket (a folder), with their number and total size.
 */
public class ImageBucket extends MediaItem {
    public String id;
    public String title;
    public List<ImageItem> images = new ArrayList<ImageItem>();
    public int count;
    public long totalSize;
}
