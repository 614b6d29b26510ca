/*
 * Each setter stores its value and calls invalidate, so onDraw repaints from the new state. The
 * value starts at 0 and the threshold at 50.
 */
package com.talmevik;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A usage line: the current value fills that percent of the width, in another colour above the
 * threshold; as a bee line it is a thin straight line through the middle instead of a full bar.
 */
public class SchematicLinePowerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentValue;
    private int threshold = 50;
    private boolean isBeeLine;

    public SchematicLinePowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentValue(int value) {
        currentValue = value;
        invalidate();
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
        invalidate();
    }

    public void setIsBeeLine(boolean isBeeLine) {
        this.isBeeLine = isBeeLine;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Red only when the value is strictly above the threshold, so a value equal to it stays
        // green.
        paint.setColor(currentValue > threshold ? Color.RED : Color.GREEN);
        // Values above 100 are capped: with width 400, value 30 fills to 120 and value 150 fills
        // all 400.
        float right = getWidth() * Math.min(currentValue, 100) / 100f;
        float middle = getHeight() / 2f;
        // A bee line reaches 1dp above and below the middle, but never past the view's top or
        // bottom edge.
        float half = isBeeLine ? Math.min(DensityUtils.dpToPx(getContext(), 1), middle) : middle;
        canvas.drawRect(0, middle - half, right, middle + half, paint);
    }
}
