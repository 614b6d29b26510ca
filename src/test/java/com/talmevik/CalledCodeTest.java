/*
 * Collects small checks of helper classes. tap sends a parent layout a down and an up event at one
 * point, then idles the looper so the click posted on release runs. The touch test places an
 * ImageViewPowerDelegate at 100..200 on both axes. The other tests cover PowerManagerFinder's
 * choice among resolved activities, PageType's page factory, SafePair's value equality and
 * ByteArrayResource reading.
 */
package com.talmevik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class CalledCodeTest {

    private static boolean tap(FrameLayout parent, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The single & dispatches the up event even when the down event is not handled, which &&
        // would skip; handled is true only if both were handled.
        boolean handled = parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
                & parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    @Test
    public void imageDelegateWidensTouchSideways() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        ImageViewPowerDelegate image = new ImageViewPowerDelegate(activity);
        int[] clicks = new int[1];
        image.setOnClickListener(v -> clicks[0]++);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 100);
        params.setMargins(100, 100, 0, 0);
        parent.addView(image, params);
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        // x 60 is 40 px left of the view's left edge at 100, and x 240 is 40 px right of its right
        // edge at 200; both taps must click.
        assertTrue(tap(parent, 60, 150));
        assertTrue(tap(parent, 240, 150));
        assertEquals(2, clicks[0]);
        // y 60 is 40 px above the top edge, the same distance, yet this tap must not click.
        tap(parent, 150, 60);
        assertEquals(2, clicks[0]);
    }

    private static ResolveInfo activityOf(String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        return info;
    }

    @Test
    public void powerManagerOfTheFirstListedPackageWins() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing resolving the power manager action, the finder returns null.
        assertNull(PowerManagerFinder.findPowerManager(context));
        ResolveInfo free = activityOf("com.dianxinos.dxbs");
        ResolveInfo paid = activityOf("com.dianxinos.dxbs.paid");
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.dianxinos.powermanager.MAINACTIVITY"), Arrays.asList(activityOf("other"), free, paid));
        // The paid package's activity must win even though the free one comes first in the resolve
        // list, and the unrelated entry is passed over.
        assertEquals(paid.activityInfo.name, PowerManagerFinder.findPowerManager(context).activityInfo.name);
    }

    @Test
    public void eachPageTypeCreatesANewPageOfItsClass() {
        for (PageType type : PageType.values()) {
            Page page = type.createPage();
            assertSame(type.pageClass, page.getClass());
            // assertSame on the class rules out subclasses, and assertNotSame shows that each call
            // builds a new page.
            assertNotSame(page, type.createPage());
        }
    }

    @Test
    public void safePairEqualsASafePairOfEqualValues() {
        SafePair<String> pair = new SafePair<>();
        pair.setPair("a", null);
        SafePair<String> same = new SafePair<>();
        same.setPair("a", null);
        SafePair<String> other = new SafePair<>();
        other.setPair("a", "b");
        assertTrue(pair.equals(pair));
        assertTrue(pair.equals(same));
        assertFalse(pair.equals(other));
        // Equal pairs collapse to one set entry, so hashCode agrees with equals; with a null
        // second value, the hash is that of the first.
        assertEquals(1, new HashSet<>(Arrays.asList(pair, same)).size());
        assertEquals("a".hashCode(), pair.hashCode());
        assertEquals("Pair{a null}", pair.toString());
    }

    @Test
    public void byteArrayResourceReadsItsBytes() throws Exception {
        byte[] data = {1, 2, 3};
        ByteArrayResource resource = new ByteArrayResource(data, "data");
        try (InputStream in = (InputStream) resource.read(new ResourceContext())) {
            assertArrayEquals(data, in.readAllBytes());
        }
        assertEquals("data", resource.getName());
    }
}
