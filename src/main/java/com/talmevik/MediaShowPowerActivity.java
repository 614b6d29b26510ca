/*
 * Before decoding, checks that the path is non-empty and names an existing regular file. When that
 * check or the decode fails, the screen finishes without ever setting a layout.
 */
package com.talmevik;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.power.clean.android.optimizer.R;

import java.io.File;

/**
 * Shows the image file named by the "path" extra; closes when there is none.
 */
public class MediaShowPowerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("path");
        Drawable image = TextUtils.isEmpty(path) || !new File(path).isFile() ? null : Drawable.createFromPath(path);
        if (image == null) {
            // finish does not stop onCreate, so the return keeps setContentView from running.
            finish();
            return;
        }
        setContentView(R.layout.media_show);
        ((ImageView) findViewById(R.id.image)).setImageDrawable(image);
    }
}
