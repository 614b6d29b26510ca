/*
 * Keeps one list per MediaType in an EnumMap. setItems replaces any list held for that type, and
 * getItems returns null for a type never set.
 */
package com.talmevik;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The items a scan found, by type.
 */
public class ScanResult {
    private final Map<MediaType, List<MediaItem>> items = new EnumMap<>(MediaType.class);

    void setItems(MediaType type, List<MediaItem> list) {
        items.put(type, list);
    }

    /**
     * The held list itself: changes to it change the result.
     */
    public List<MediaItem> getItems(MediaType type) {
        return items.get(type);
    }
}
