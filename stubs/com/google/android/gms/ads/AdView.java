/*
 * Stand-in for the ads SDK's AdView, which no registry here serves: a plain view that shows it is
 * an ad slot. It loads and shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        // Shows fixed text, unlike the SDK's AdView, which shows nothing until an ad loads.
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
    }
}
