/*
 * Keys ScanResult's lists; IMAGE_FILE holds the image buckets from MediaManager.
 */
package com.talmevik;

public enum MediaType {
    IMAGE_FILE
}
