/*
 * Reads both offsets once, when built, using 0 for a missing key. Every item then gets the same
 * left and top offset, with none on the right or bottom.
 */
package com.talmevik;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

/**
 * Offsets each item by the "top_decoration" and "left_decoration" values, in pixels.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int top;
    private final int left;

    public SpacingItemDecoration(Map<String, Integer> spacing) {
        top = spacing.containsKey("top_decoration") ? spacing.get("top_decoration") : 0;
        left = spacing.containsKey("left_decoration") ? spacing.get("left_decoration") : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, 0, 0);
    }
}
