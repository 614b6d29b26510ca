/*
 * Keys AdManager's cache of ad views; AUTO_CLEAN is its only placement.
 */
package com.talmevik;

public enum AdPlacement {
    AUTO_CLEAN
}
