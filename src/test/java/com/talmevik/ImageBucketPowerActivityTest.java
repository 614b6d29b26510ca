/*
 * Runs ImageBucketPowerActivity against a TestMediaStore of real image files. Five images in two
 * buckets must give two grid cells, each showing its bucket's name, image count and a cover.
 * Clicking a cell opens ImageShowPowerActivity with the bucket's title and id. On each resume the
 * screen rebuilds its grid from MediaManager's shared scan result, and it closes when that result
 * holds no buckets, including at first start.
 */
package com.talmevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.power.clean.android.optimizer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageBucketPowerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsOneCellPerBucketAndOpensItsImages() throws Exception {
        TestMediaStore store = TestMediaStore.install();
        File dir = folder.getRoot();
        // Three Camera files and two Download files give buckets of 3 and 2.
        for (String bucket : new String[] {"Camera", "Camera", "Camera", "Download", "Download"}) {
            store.addImage(dir, bucket);
        }
        ActivityController<ImageBucketPowerActivity> controller = Robolectric.buildActivity(ImageBucketPowerActivity.class).setup();
        ImageBucketPowerActivity activity = controller.get();
        View titleBar = activity.findViewById(R.id.titlebar);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        assertEquals(activity.getString(R.string.trash_clean_image_files),
                ((TextView) titleBar.findViewById(R.id.titlebar_title)).getText().toString());

        GridView grid = activity.findViewById(R.id.trash_result_view_gv);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getChildCount());
        View cell = grid.getChildAt(1);
        assertEquals("Download", ((TextView) cell.findViewById(R.id.title)).getText().toString());
        assertEquals("2", ((TextView) cell.findViewById(R.id.count)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.cover)).getDrawable());

        grid.performItemClick(cell, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageShowPowerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Download", started.getStringExtra("bucket_title"));
        // The bucket id is the decimal text of the name's hashCode, the same value TestMediaStore
        // stores in its bucket id column.
        assertEquals(String.valueOf("Download".hashCode()), started.getStringExtra("bucket_id"));

        // Back from the images screen after it emptied a bucket: the rest is shown, none closes.
        controller.pause();
        // getStorageResult(false) gives the cached scan result the screen reads, so editing its
        // image list while paused imitates another screen emptying a bucket.
        ScanResult scan = MediaManager.getInstance().getStorageResult(false).getScanResult();
        scan.getItems(MediaType.IMAGE_FILE).remove(1);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After one of the two buckets is removed, one cell remains; after the list is cleared,
        // resume alone must finish the screen.
        assertEquals(1, grid.getChildCount());
        controller.pause();
        scan.getItems(MediaType.IMAGE_FILE).clear();
        controller.resume();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesAtOnceWithNoImages() {
        TestMediaStore.install();
        // With an empty store, the screen finishes during setup instead of showing an empty grid.
        assertTrue(Robolectric.buildActivity(ImageBucketPowerActivity.class).setup().get().isFinishing());
    }
}
