/*
 * Robolectric tests for three app list views. Each view is built in code, given its
 * onFinishInflate step by reflection and set as the activity's content. idle runs pending
 * main-looper work. drawFrames steps the clock and draws by hand so layout animations can finish.
 * ended is one flag shared by the animation listener and the arrow click.
 */
package com.talmevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.power.clean.android.optimizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppListControlsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * A one-element array, so the anonymous listener and the lambda can both set it.
     */
    private final boolean[] ended = new boolean[1];
    private final Animation.AnimationListener listener = new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {}
        @Override public void onAnimationEnd(Animation animation) { ended[0] = true; }
        @Override public void onAnimationRepeat(Animation animation) {}
    };

    /** Inflation calls the constructor, then onFinishInflate; the control is then shown. */
    private <T extends View> T inflate(T view) {
        // callInstanceMethod reaches the protected method from outside the view's class.
        ReflectionHelpers.callInstanceMethod(view, "onFinishInflate");
        activity.setContentView(view);
        return view;
    }

    private void idle() {
        // Runs every task due on the main looper, such as the list's pending layout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric does not draw the window, so frames are drawn by hand until layout animations end. */
    private void drawFrames(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        // Up to 40 frames of 50ms each, about two seconds of animation time; stops as soon as the
        // listener reports the end.
        for (int i = 0; i < 40 && !ended[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Object attachInfo = ReflectionHelpers.getField(view, "mAttachInfo");
            // Views animate against mDrawingTime in their attach info. With no window drawing, the
            // test sets it to the advanced clock before each frame.
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            view.draw(canvas);
        }
        idle();
    }

    private static List<AppIconItem> icons(int n) {
        List<AppIconItem> items = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            AppIconItem item = new AppIconItem();
            item.icon = new ColorDrawable(0xFF00FF00);
            items.add(item);
        }
        return items;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void detailListShowsLevelsOrPercentsAndTracksChecks() {
        AppDetailListPowerView view = inflate(new AppDetailListPowerView(activity, null));
        List<AppPowerInfo.AppEntry> apps = new ArrayList<>();
        for (int percent : new int[] {73, 5, 40}) {
            AppPowerInfo.AppEntry entry = new AppPowerInfo.AppEntry();
            entry.label = "app" + percent;
            entry.percent = percent;
            entry.icon = new ColorDrawable(0xFF0000FF);
            apps.add(entry);
        }
        view.setAppsIcons(apps);
        idle();
        RecyclerView list = view.findViewById(R.id.appicon_recycler);
        // Three entries give four children; rows 0 to 2 are the entries in order, as the label
        // check shows.
        assertEquals(4, list.getChildCount());
        assertEquals("app5", text(list, 1, R.id.app_label));
        List<String> labels = new ArrayList<>();
        for (int row = 0; row < 3; row++) {
            labels.add(text(list, row, R.id.app_percent));
        }
        // Without the battery flag, percents show as levels: 73 gives Lv 3, 5 gives Lv 1 and 40
        // gives Lv 2.
        assertEquals(Arrays.asList("Lv 3", "Lv 1", "Lv 2"), labels);
        // With the flag on and 50 passed in, row 0's entry, percent 73, reads 52%.
        view.setIsBatteryInform(true, 50);
        idle();
        assertEquals("52%", text(list, 0, R.id.app_percent));

        // Every entry starts checked; clicking each box clears them all, and getHasSelected turns
        // false.
        assertTrue(view.getHasSelected());
        for (int row = 0; row < 3; row++) {
            CheckBox box = list.getChildAt(row).findViewById(R.id.app_checked);
            assertTrue(box.isChecked());
            box.performClick();
        }
        assertFalse(view.getHasSelected());

        // Draws list frames until the listener's end callback sets the flag.
        view.playLayoutAnimation(listener);
        drawFrames(list);
        assertTrue(ended[0]);
    }

    @Test
    public void iconRowShowsIconsAndArrow() {
        AppIconPowerHorizontal row = inflate(new AppIconPowerHorizontal(activity, null));
        row.setAppsIcons(icons(3));
        idle();
        assertEquals(3, ((RecyclerView) row.findViewById(R.id.appicon_recycler)).getChildCount());
        View arrow = row.findViewById(R.id.show_details_arrow);
        row.setIsNeedShowArrow(false);
        assertEquals(View.GONE, arrow.getVisibility());
        row.setIsNeedShowArrow(true);
        // The arrow click must reach this listener, which sets the shared flag.
        View.OnClickListener click = v -> ended[0] = true;
        row.setArrowClickListener(click);
        arrow.performClick();
        assertTrue(ended[0]);

        // Reset, so the next assertion sees only the animation's end.
        ended[0] = false;
        row.setAppsIcons(Collections.emptyList());
        row.playLayoutAnimation(listener);
        // With no icons, the end callback has fired by the time playLayoutAnimation returns, with
        // no frame drawn.
        assertTrue(ended[0]);
    }

    @Test
    public void iconGridShowsSquareIcons() {
        AppsIconListPowerView grid = inflate(new AppsIconListPowerView(activity, null));
        grid.setAppsIcons(icons(5));
        idle();
        GridView gridView = grid.findViewById(R.id.app_icon_grid);
        // The expected cell side is the runapp_iconshow_size dimension, in pixels.
        int size = activity.getResources().getDimensionPixelOffset(R.dimen.runapp_iconshow_size);
        assertEquals(5, gridView.getChildCount());
        // The last cell's layout params set both its width and its height to that size.
        assertEquals(size, gridView.getChildAt(4).getLayoutParams().width);
        assertEquals(size, gridView.getChildAt(4).getLayoutParams().height);
    }
}
