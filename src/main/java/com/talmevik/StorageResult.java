/*
 * Wraps the ScanResult that MediaManager.scan builds; the field is set once in the constructor.
 */
package com.talmevik;

/**
 * The result of a storage scan.
 */
public class StorageResult {
    private final ScanResult scanResult;

    StorageResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }
}
