/*
 * Image view that widens its tap area sideways by installing a touch delegate on its parent
 * whenever its layout bounds change; the parent must be a View.
 */
package com.talmevik;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;

public class ImageViewPowerDelegate extends ImageView {
    private int touchSlop = 50;
    /**
     * The cached bounds start at -1, so the first layout always installs the delegate.
     */
    private int left   = -1;
    private int right  = -1;
    private int bottom = -1;
    private int top    = -1;

    public ImageViewPowerDelegate(Context context) {
        super(context);
    }

    public ImageViewPowerDelegate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewPowerDelegate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Comparing with the cached bounds keeps unchanged layouts from replacing the parent's
        // delegate. For example, horizontal bounds 100 to 200 give a touch area from 50 to 250,
        // and the vertical extent stays the same.
        if (left != this.left || top != this.top || right != this.right || bottom != this.bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            ((View) getParent()).setTouchDelegate(new TouchDelegate(new Rect(left - touchSlop, top, right + touchSlop, bottom), this));
        }
    }
}
