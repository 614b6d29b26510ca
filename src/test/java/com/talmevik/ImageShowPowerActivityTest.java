/*
 * Runs ImageShowPowerActivity for one bucket of a TestMediaStore. The count text, its colour and
 * the delete button follow the number of ticked images. Deleting through the confirm dialog
 * removes files, store rows and grid cells and updates the shared ImageBucket. Tapping an image
 * opens MediaShowPowerActivity on its path, and deleting the last image closes the screen with a
 * toast. Other tests cover the title bar and closing on an unknown bucket or a missing file.
 */
package com.talmevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageShowPowerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The bucket_id extra chooses the bucket, and idling lets the loaded images reach the grid
     * before the test reads it.
     */
    private static ImageShowPowerActivity open(String bucketId, String title) {
        Intent intent = new Intent().putExtra("bucket_id", bucketId).putExtra("bucket_title", title);
        ImageShowPowerActivity activity = Robolectric.buildActivity(ImageShowPowerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The delete button opens an AlertDialog, pressing its positive button starts the deletion,
     * and idling delivers results posted back to the main thread.
     */
    private static void confirmDelete(ImageShowPowerActivity activity) throws Exception {
        activity.findViewById(R.id.bottom_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls the disk every 10 ms, up to 200 times or about 2 s, because the files disappear in
     * real time rather than with the looper's clock.
     */
    private static void awaitGone(File file) throws Exception {
        for (int i = 0; i < 200 && file.exists(); i++) {
            Thread.sleep(10);
        }
        assertFalse(file.exists());
    }

    @Test
    public void selectsAndDeletesImagesOfOneBucket() throws Exception {
        TestMediaStore store = TestMediaStore.install();
        File a = store.addImage(folder.getRoot(), "Camera");
        File b = store.addImage(folder.getRoot(), "Camera");
        File c = store.addImage(folder.getRoot(), "Camera");
        String id = String.valueOf("Camera".hashCode());
        // A null title leaves the default title string in the title bar.
        ImageShowPowerActivity activity = open(id, null);
        assertEquals(activity.getString(R.string.trash_clean_image_files),
                ((TextView) activity.findViewById(R.id.titlebar_title)).getText().toString());
        GridView grid = activity.findViewById(R.id.gridview);
        TextView count = activity.findViewById(R.id.count);
        Button delete = activity.findViewById(R.id.bottom_button);
        assertEquals(3, grid.getChildCount());
        // The count is formatted with the string "0", not an int.
        assertEquals(activity.getString(R.string.trash_image_selete, "0"), count.getText().toString());
        assertEquals(activity.getColor(R.color.trash_image_unselect_color), count.getCurrentTextColor());
        assertFalse(delete.isEnabled());

        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).findViewById(R.id.check).performClick();
        }
        // Ticking all three and then unticking the third leaves a and b selected, so the text
        // reads 2, takes the main title colour, and delete is enabled.
        grid.getChildAt(2).findViewById(R.id.check).performClick();
        assertEquals(activity.getString(R.string.trash_image_selete, "2"), count.getText().toString());
        assertEquals(activity.getColor(R.color.v2_color_main_title), count.getCurrentTextColor());
        assertTrue(delete.isEnabled());

        confirmDelete(activity);
        awaitGone(a);
        awaitGone(b);
        assertTrue(c.exists());
        // One store row and one grid cell remain for c, and the bucket's count and totalSize now
        // describe c alone.
        assertEquals(1, store.rows.size());
        assertEquals(1, grid.getChildCount());
        ImageBucket bucket = (ImageBucket) MediaManager.getInstance().getStorageResult(false)
                .getScanResult().getItems(MediaType.IMAGE_FILE).get(0);
        assertEquals(1, bucket.count);
        assertEquals(c.length(), bucket.totalSize);

        grid.getChildAt(0).findViewById(R.id.image).performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(c.getPath(), show.getStringExtra("path"));
        // MediaShowPowerActivity built from that intent must decode the file into a drawable.
        MediaShowPowerActivity image = Robolectric.buildActivity(MediaShowPowerActivity.class, show).setup().get();
        assertNotNull(((ImageView) image.findViewById(R.id.image)).getDrawable());

        grid.getChildAt(0).findViewById(R.id.check).performClick();
        confirmDelete(activity);
        // Deleting the last image empties the bucket list, which closes the screen and shows the
        // success toast.
        awaitGone(c);
        assertTrue(activity.isFinishing());
        assertTrue(MediaManager.getInstance().getStorageResult(false).getScanResult().getItems(MediaType.IMAGE_FILE).isEmpty());
        assertEquals(activity.getString(R.string.trash_delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void titleBarShowsTheBucketAndBackLeaves() throws Exception {
        TestMediaStore.install().addImage(folder.getRoot(), "Camera");
        ImageShowPowerActivity activity = open(String.valueOf("Camera".hashCode()), "Camera");
        assertEquals("Camera", ((TextView) activity.findViewById(R.id.titlebar_title)).getText().toString());
        activity.findViewById(R.id.titlebar_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownBucketOrMissingImageCloses() {
        TestMediaStore.install();
        // The store is empty here, so any bucket id is unknown and the screen finishes. A path to
        // a file that does not exist finishes MediaShowPowerActivity too.
        assertTrue(open("42", "Camera").isFinishing());
        Intent intent = new Intent().putExtra("path", new File(folder.getRoot(), "gone.png").getPath());
        assertTrue(Robolectric.buildActivity(MediaShowPowerActivity.class, intent).setup().get().isFinishing());
    }
}
