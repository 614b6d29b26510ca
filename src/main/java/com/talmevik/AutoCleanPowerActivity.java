/*
 * Shows a cleaning animation, then a result text and an ad for the AUTO_CLEAN placement. onCreate
 * loads the layout, starts the Lottie animation from assets and attaches an ad from the app module
 * when one is available. When the animation ends, onAnimationEnd shows a randomly chosen size.
 * finish sends a message to the application, and onDestroy empties the ad container and releases
 * the ad for the same placement. A message carrying R.id.k6 also closes the screen.
 */
package com.talmevik;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.power.clean.android.optimizer.R;

import java.util.Random;

/**
 * AutoCleanPowerActivity.java
 */
public class AutoCleanPowerActivity extends BaseActivity implements Animator.AnimatorListener, View.OnClickListener {

    /**
     * Properties
     */
    protected PowerApplication app;
    private ViewGroup adContainer;
    private View adView;
    private ViewGroup paddingContainer;
    private ImageView closeButton;
    private TextView titleText;
    private TextView sizeText;
    private LottieAnimationView lottieView;

    /**
     * Lifecycle routines
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object is fetched once here and used later for ads and messages.
        app = (PowerApplication) AppContextHolder.get();
        setContentView(R.layout.a5);
        overridePendingTransition(R.anim.y, 0);
        setupViews();
    }

    /**
     * UI methods
     */
    private void setupViews() {
        bindViews();
        attachAdView();
        bindListeners();
    }

    private void bindViews() {
        adContainer = findViewById(R.id.a3);
        paddingContainer = findViewById(R.id.a4);
        closeButton = findViewById(R.id.dj);
        titleText = findViewById(R.id.by);
        titleText.setText(R.string.bn);

        sizeText = findViewById(R.id.c0);
        // The size text stays hidden until the animation ends and a size is chosen.
        sizeText.setVisibility(View.GONE);

        lottieView = findViewById(R.id.c5);
        lottieView.setAnimation("ani/auto_clean/data.json");
        lottieView.setImageAssetsFolder("ani/auto_clean/images/");
        // This activity is registered as listener so onAnimationEnd can show the result.
        lottieView.addAnimatorListener(this);
        lottieView.playAnimation();
    }

    private void showCleanResult() {
        titleText.setText(getString(R.string.bc));
        // The cleaned size shown is a random value below 30000 bytes
        long totalSize = new Random().nextInt(30 * 1000);
        // nextInt can return 0; in that case the size stays hidden and another title is shown.
        if (totalSize > 0) {
            sizeText.setVisibility(View.VISIBLE);
            sizeText.setText(Formatter.formatFileSize(this, totalSize) + " ");
            titleText.setText(R.string.bl);
        } else {
            sizeText.setVisibility(View.GONE);
            titleText.setText(R.string.bm);
        }
    }

    private void attachAdView() {
        // With no app module, adView stays null and the container keeps its own content.
        if (app.getAppModule() != null) {
            adView = app.getAppModule().getAdManager().getAd(AdPlacement.AUTO_CLEAN);
        }

        if (adView instanceof AdView) {
            // Only banner-type ads get 9 dp of padding above and below the container.
            paddingContainer.setPadding(0, DensityUtils.dpToPx(this, 9.0F), 0, DensityUtils.dpToPx(this, 9.0F));
        }

        if (adView != null) {
            // The container is cleared first so the ad view is its only child.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the container and the field lets go of the ad view before the manager releases
        // the placement.
        adContainer.removeAllViews();
        adView = null;
        if (app.getAppModule() != null) {
            app.getAppModule().getAdManager().releaseAd(AdPlacement.AUTO_CLEAN);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition must follow super.finish for the closing animation to apply.
        overridePendingTransition(0, R.anim.z);
        // Tells the application this screen has closed, using R.id.kc as the message code.
        Message msg = Message.obtain();
        msg.what = R.id.kc;
        app.sendMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case R.id.k6: {
                finish();
                // After closing, the message code is rewritten to R.id.le so code that handles
                // this same message later sees the new value.
                msg.what = R.id.le;
                break;
            }
        }
    }

    /**
     * Listener routines
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dj: {
                // Guards against finishing twice, which would send the closing message again.
                if (!isFinishing()) {
                    finish();
                }
                break;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs only when the animation completes; a cancel or repeat does not show the result.
        showCleanResult();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
