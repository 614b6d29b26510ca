/*
 * Shows the image buckets from the cached storage scan in a grid and opens the detail screen for a
 * tapped bucket. The activity finishes itself whenever the scan holds no image buckets. Later
 * refreshList calls query the scan again, so the grid picks up deletions made on the detail
 * screen.
 */
package com.talmevik;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.power.clean.android.optimizer.R;

import java.util.List;

public class ImageBucketPowerActivity extends BaseActivity {
    private BucketAdapter bucketAdapter;
    private GridView     gridView;

    /**
     * True only from onCreate until the next refreshList call, which then skips one query because
     * loadBuckets has just run.
     */
    private boolean created = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_file);
        WindowInsetsHelper.applyTitleBarInsets(this, findViewById(R.id.titlebar));
        created = true;
        setupViews();
        loadBuckets();
    }

    @Override
    protected void refreshList() {
        // Needs bucketAdapter, which exists only if loadBuckets found buckets; without it there is
        // no grid to refresh.
        if (!created && bucketAdapter != null) {
            List<MediaItem> buckets = queryImageFiles();
            if (buckets == null || buckets.isEmpty()) {
                finish();
                return;
            }
            bucketAdapter.setBuckets(buckets);
        }
        // Cleared on every call, so only the first refresh after creation is skipped.
        created = false;
    }

    private void setupViews() {
        ActionBarHelper.setup(this, R.id.titlebar, R.string.trash_clean_image_files, this).show();
        EmptyPowerLayout emptyView = findViewById(R.id.empty_view);
        emptyView.setTips(R.string.trash_clean_empty_summary);
        gridView = findViewById(R.id.trash_result_view_gv);
        gridView.setEmptyView(emptyView);
    }

    private void loadBuckets() {
        List<MediaItem> buckets = queryImageFiles();
        if (buckets == null || buckets.isEmpty()) {
            finish();
            return;
        }

        bucketAdapter = new BucketAdapter(this, buckets);
        gridView.setAdapter(bucketAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ImageBucketPowerActivity.this, ImageShowPowerActivity.class);
                // Each grid entry must be an ImageBucket for this cast to work; the bucket_title
                // and bucket_id extras are the keys ImageShowPowerActivity reads.
                ImageBucket bucket = (ImageBucket) parent.getItemAtPosition(position);
                intent.putExtra("bucket_title", bucket.title);
                intent.putExtra("bucket_id", bucket.id);
                startActivity(intent);
            }
        });
    }

    /**
     * Walks from the storage result to the scan result to the IMAGE_FILE list and returns null at
     * the first missing level or for an empty list, so null stands for every no-data case.
     */
    private List<MediaItem> queryImageFiles() {
        MediaManager mm = MediaManager.getInstance();
        StorageResult result = mm.getStorageResult(true);
        if (result == null) {
            return null;
        }
        ScanResult scanResult = result.getScanResult();
        if (scanResult == null) {
            return null;
        }
        List<MediaItem> buckets = scanResult.getItems(MediaType.IMAGE_FILE);
        if (buckets == null || buckets.size() == 0) {
            return null;
        }
        return buckets;
    }
}
