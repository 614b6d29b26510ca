/*
 * Holds the callback that ImageGridAdapter calls when a check box changes an item's selection.
 */
package com.talmevik;

public final class SelectionListeners {
    public interface OnSelectionChangeListener {
        /**
         * Called after the item's selected flag has changed.
         */
        void onSelectionChanged(int position, MediaItem item);
    }
}
