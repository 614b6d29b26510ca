/*
 * Lists the images of the one bucket named by the bucket_id extra, lets the user select images and
 * deletes the selection. loadBucket finds that bucket in the cached image scan and wires up the
 * grid adapter. Selection changes update the inherited selectedCount and selectedSize, which drive
 * the count label and the delete button. The button passes these counters to confirmSelection, and
 * deleteSelected removes the chosen images from the bucket and deletes their files in the
 * background.
 */
package com.talmevik;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.power.clean.android.optimizer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageShowPowerActivity extends BaseSelectionActivity {
    private Button deleteButton;

    /**
     * Start empty and are replaced by the intent extras whenever an intent is present.
     */
    private String bucketId    = "";
    private String bucketTitle = "";

    private List<MediaItem> buckets;
    private ImageBucket   currentBucket;
    private GridView      gridView;
    private TextView      countView;

    private ImageGridAdapter imageAdapter;
    /**
     * Starts as an empty list, so when no bucket matches, loadBucket finishes the screen; on a
     * match it becomes the bucket's own images list, so removals in deleteSelected change the
     * bucket as well.
     */
    private List<ImageItem>  images = new ArrayList<ImageItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_show);
        WindowInsetsHelper.applyTitleBarInsets(this, findViewById(R.id.titlebar));
        WindowInsetsHelper.applyRootInsets(this, findViewById(R.id.root));

        initViews();
        loadBucket();
    }

    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            bucketId = intent.getStringExtra("bucket_id");
            bucketTitle = intent.getStringExtra("bucket_title");
        }
        // Without a title extra, the title bar falls back to the default image-files string.
        if (TextUtils.isEmpty(bucketTitle)) {
            ActionBarHelper.setup(this, R.id.titlebar, R.string.trash_clean_image_files, this).show().useDefaultTitle();
        } else {
            ActionBarHelper.setup(this, R.id.titlebar, bucketTitle, this).show();
        }

        gridView = findViewById(R.id.gridview);

        countView = findViewById(R.id.count);

        deleteButton = findViewById(R.id.bottom_button);

        updateCount();
        updateButton(deleteButton);
    }

    private void loadBucket() {
        MediaManager mm = MediaManager.getInstance();
        StorageResult result = mm.getStorageResult(true);
        if (result == null) {
            finish();
            return;
        }
        ScanResult scanResult = result.getScanResult();
        if (scanResult == null) {
            finish();
            return;
        }
        buckets = scanResult.getItems(MediaType.IMAGE_FILE);
        if (buckets == null) {
            finish();
            return;
        }

        int len = buckets.size();
        // Stops at the first bucket whose id equals bucketId; with no match, currentBucket is left
        // at the last bucket checked and images keeps its earlier value.
        for (int i = 0; i < len; ++i) {
            currentBucket = (ImageBucket) buckets.get(i);

            if (currentBucket != null && bucketId.equals(currentBucket.id)) {
                images = currentBucket.images;
                break;
            }
        }

        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        // Clears selection flags stored on the shared image items, for example from an earlier
        // visit, so every image starts unselected.
        for (ImageItem image : images) {
            image.selected = false;
        }

        imageAdapter = new ImageGridAdapter(this, images);
        gridView.setAdapter(imageAdapter);

        imageAdapter.setOnImageClickListener(new ImageGridAdapter.OnImageClickListener() {
            @Override public void onImageClick(int position, String path) {
                Intent intent = new Intent(ImageShowPowerActivity.this, MediaShowPowerActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);
            }
        });
        imageAdapter.setOnSelectionChangeListener(new SelectionListeners.OnSelectionChangeListener() {
            // Applies each change as a delta: selecting images of 100 and 50 bytes gives count 2
            // and size 150, and then deselecting the first leaves count 1 and size 50.
            @Override public void onSelectionChanged(int position, MediaItem item) {
                if (item.selected) {
                    selectedCount++;
                    selectedSize += item.size;
                } else {
                    selectedCount--;
                    selectedSize -= item.size;
                }

                updateCount();
                updateButton(deleteButton);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Packs the current counters into a result for confirmSelection; the click itself
                // deletes nothing.
                SelectionResult result = new SelectionResult();
                result.setCount(selectedCount + "").setSize(selectedSize);

                confirmSelection(result);
            }
        });
    }

    private void updateCount() {
        if (selectedCount > 0) {
            countView.setTextColor(getResources().getColor(R.color.v2_color_main_title));
        } else {
            countView.setTextColor(getResources().getColor(R.color.trash_image_unselect_color));
        }
        countView.setText(getString(R.string.trash_image_selete, selectedCount + ""));
    }

    /**
     * For each selected image, subtracts its size from the bucket total (clamped at zero) and
     * lowers the bucket count by one. It then removes those images from the list and refreshes the
     * grid before their files are deleted.
     */
    @Override protected void deleteSelected() {
        List<MediaItem> deletedList = new ArrayList<MediaItem>();
        for (ImageItem image : images) {
            if (image.selected) {
                currentBucket.totalSize = currentBucket.totalSize - image.size;
                if (currentBucket.totalSize < 0) {
                    currentBucket.totalSize = 0;
                }
                currentBucket.count = currentBucket.count - 1;
                deletedList.add(image);
            }
        }

        // When no image was selected this does nothing at all, not even a counter reset.
        if (!deletedList.isEmpty()) {
            images.removeAll(deletedList);
            imageAdapter.notifyDataSetChanged();
            deleteFiles(deletedList);

            // Once the bucket is empty it is removed from the scan's image list, the screen closes
            // and a success toast appears.
            if (images.isEmpty()) {
                buckets.remove(currentBucket);
                onBackPressed();

                Toast.makeText(getApplicationContext(), R.string.trash_delete_success, Toast.LENGTH_LONG).show();
            }

            // Resets the counters because every selected image has just been removed.
            selectedCount = 0;
            selectedSize = 0;
            updateCount();
            updateButton(deleteButton);
        }
    }

    /**
     * Runs on AsyncTask's serial executor, away from the main thread. It deletes the media store
     * entries first, then each image file and thumbnail that has a non-empty path; every item must
     * be an ImageItem, and failed file deletes are ignored.
     */
    @Override protected void deleteFiles(final List<MediaItem> items) {
        AsyncTask.execute(new Runnable() {
            @Override public void run() {
                MediaStoreHelper.getInstance(getContentResolver()).deleteItems(items);
                ImageItem item;
                for (MediaItem mediaItem : items) {
                    item = (ImageItem) mediaItem;
                    if (!TextUtils.isEmpty(item.path)) {
                        File file = new File(item.path);
                        file.delete();
                    }
                    if (!TextUtils.isEmpty(item.thumbPath)) {
                        File file = new File(item.thumbPath);
                        file.delete();
                    }
                }
            }
        });
    }
}
