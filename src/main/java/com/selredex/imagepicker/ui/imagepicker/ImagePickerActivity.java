package com.selredex.imagepicker.ui.imagepicker;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.R;
import com.selredex.imagepicker.model.Config;
import com.selredex.imagepicker.model.Image;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import picker.ImagePicker;

/**
 * The app's image picker. It lists the device's images from MediaStore, newest first, either all
 * at once or folder by folder (folder mode), lets the user pick one or several, and returns the
 * picks as a list of Image under ImagePicker.EXTRA_IMAGES. Settings come as a Config under
 * ImagePicker.EXTRA_CONFIG.
 */
public class ImagePickerActivity extends AppCompatActivity {
    public Config config;
    public final ArrayList<Image> allImages = new ArrayList<>();
    public final ArrayList<Image> selectedImages = new ArrayList<>();
    /** The bucket being shown, or null for the folder list (folder mode) or for all images. */
    public Long currentBucketId;
    public String currentBucketName;
    public boolean showingFolders;

    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView doneView;
    public TextView emptyView;
    public ProgressBar progressBar;
    public GridLayoutManager layoutManager;
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Request code of the camera capture started by the camera button. */
    public static final int REQUEST_CAPTURE = 2003;
    /** File the camera writes the photo to. */
    public File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(ImagePicker.EXTRA_CONFIG);
        this.config = extra instanceof Config ? (Config) extra : new Config();
        setContentView(R.layout.activity_image_picker);
        if (config.keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        getWindow().setStatusBarColor(parseColor(config.getStatusBarColor(), Color.BLACK));

        View toolbar = findViewById(R.id.picker_toolbar);
        toolbar.setBackgroundColor(parseColor(config.getToolbarColor(), Color.DKGRAY));
        toolbar.setVisibility(config.toolbarEnabled ? View.VISIBLE : View.GONE);
        this.titleView = findViewById(R.id.picker_title);
        this.titleView.setTextColor(parseColor(config.getTitleColor(), Color.WHITE));
        this.doneView = findViewById(R.id.picker_done);
        this.doneView.setTextColor(parseColor(config.getTitleColor(), Color.WHITE));
        if (config.doneTitle != null) {
            this.doneView.setText(config.doneTitle);
        }
        this.emptyView = findViewById(R.id.picker_empty);
        this.progressBar = findViewById(R.id.picker_progress);
        this.recyclerView = findViewById(R.id.picker_list);
        findViewById(R.id.picker_root).setBackgroundColor(parseColor(config.backgroundColor, Color.WHITE));
        this.layoutManager = new GridLayoutManager(this, 3);
        this.recyclerView.setLayoutManager(this.layoutManager);

        findViewById(R.id.picker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelectedImages(new ArrayList<>(selectedImages));
            }
        });
        View cameraButton = findViewById(R.id.picker_camera);
        cameraButton.setVisibility(config.showCamera || config.cameraOnly ? View.VISIBLE : View.GONE);
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureImage();
            }
        });
        if (config.cameraOnly && savedInstanceState == null) {
            captureImage();
            return;
        }
        if (config.hint != null) {
            Toast.makeText(this, config.hint, Toast.LENGTH_SHORT).show();
        }
        updateTitle();
        updateDone();
        loadImages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.executor.shutdownNow();
    }

    @Override
    public void onBackPressed() {
        // From the images of one folder, back goes to the folder list; otherwise it cancels.
        if (config.isFolderMode() && !showingFolders) {
            showFolders();
            return;
        }
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /** Opens the camera app; the photo is written to a new file in the app's Pictures folder. */
    public final void captureImage() {
        File dir = getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        this.captureFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", this.captureFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            if (config.cameraOnly) {
                finish();
            }
        }
    }

    /** A photo taken with the camera button is returned at once as the only pick. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == RESULT_OK && this.captureFile != null && this.captureFile.exists()) {
            ArrayList<Image> captured = new ArrayList<>();
            captured.add(new Image(0L, this.captureFile.getName(), Uri.fromFile(this.captureFile),
                    this.captureFile.getAbsolutePath(), 0L, getString(R.string.tools_picker_camera)));
            returnSelectedImages(captured);
        } else if (config.cameraOnly) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /** Queries MediaStore off the main thread, then shows folders or images. */
    public final void loadImages() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Image> images = queryImages();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        allImages.clear();
                        allImages.addAll(images);
                        if (config.isFolderMode()) {
                            showFolders();
                        } else {
                            showImages(null, null);
                        }
                    }
                });
            }
        });
    }

    /** Every image with an existing file, newest first; rows without a path, file or folder are skipped. */
    public final ArrayList<Image> queryImages() {
        ArrayList<Image> result = new ArrayList<>();
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (Exception e) {
            return result;
        }
        if (cursor == null) {
            return result;
        }
        try {
            int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int nameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
            int pathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameColumn);
                String path = cursor.getString(pathColumn);
                String bucketName = cursor.getString(bucketNameColumn);
                if (name == null || path == null || path.isEmpty() || bucketName == null || !new File(path).exists()) {
                    continue;
                }
                long id = cursor.getLong(idColumn);
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                result.add(new Image(id, name, uri, path, cursor.getLong(bucketIdColumn), bucketName));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /** The folders that hold images, in order of their newest image, each with its images. */
    public final LinkedHashMap<Long, ArrayList<Image>> folders() {
        LinkedHashMap<Long, ArrayList<Image>> folders = new LinkedHashMap<>();
        for (Image image : allImages) {
            ArrayList<Image> list = folders.get(image.bucketId);
            if (list == null) {
                list = new ArrayList<>();
                folders.put(image.bucketId, list);
            }
            list.add(image);
        }
        return folders;
    }

    public final void showFolders() {
        this.showingFolders = true;
        this.currentBucketId = null;
        this.currentBucketName = null;
        this.layoutManager.setSpanCount(2);
        this.recyclerView.setAdapter(new FolderGridAdapter(new ArrayList<>(folders().values())));
        this.emptyView.setVisibility(allImages.isEmpty() ? View.VISIBLE : View.GONE);
        updateTitle();
    }

    public final void showImages(Long bucketId, String bucketName) {
        this.showingFolders = false;
        this.currentBucketId = bucketId;
        this.currentBucketName = bucketName;
        ArrayList<Image> shown = new ArrayList<>();
        for (Image image : allImages) {
            if (bucketId == null || image.bucketId == bucketId) {
                shown.add(image);
            }
        }
        this.layoutManager.setSpanCount(3);
        this.recyclerView.setAdapter(new ImageGridAdapter(shown));
        this.emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        updateTitle();
    }

    public final void updateTitle() {
        String title;
        if (!showingFolders && currentBucketName != null) {
            title = currentBucketName;
        } else if (showingFolders && config.folderTitle != null) {
            title = config.folderTitle;
        } else {
            title = config.title != null ? config.title : getString(R.string.tools_picker_title);
        }
        this.titleView.setText(config.showTitle ? title : "");
    }

    public final void updateDone() {
        boolean show = config.isMultiple() && config.showDoneButton
                && (config.isAlwaysShowDone() || !selectedImages.isEmpty());
        this.doneView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** A tap on an image: single mode returns it at once; multiple mode toggles it, within the limit. */
    public final void onImageClick(Image image, RecyclerView.Adapter<?> adapter) {
        if (!config.isMultiple()) {
            ArrayList<Image> one = new ArrayList<>();
            one.add(image);
            returnSelectedImages(one);
            return;
        }
        int index = indexOfSelected(image);
        if (index != -1) {
            selectedImages.remove(index);
        } else {
            int limit = config.getMaxCount();
            if (selectedImages.size() >= limit) {
                String message = config.limitMessage != null ? config.limitMessage
                        : getString(R.string.tools_picker_limit, limit);
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                return;
            }
            selectedImages.add(image);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    public final int indexOfSelected(Image image) {
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).path.equals(image.path)) {
                return i;
            }
        }
        return -1;
    }

    /** Drops picks whose files are gone, then hands the rest back to the screen that opened the picker. */
    public final void returnSelectedImages(ArrayList<Image> images) {
        ArrayList<Image> existing = new ArrayList<>();
        for (Image image : images) {
            if (image.path == null || new File(image.path).exists()) {
                existing.add(image);
            }
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, existing);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Loads a small thumbnail of the image off the main thread into the view, unless the view was rebound. */
    public final void loadThumbnail(final Image image, final ImageView view) {
        view.setTag(image.uri);
        view.setImageDrawable(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decodeThumbnail(image.uri, 256);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && image.uri.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    public final Bitmap decodeThumbnail(Uri uri, int size) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= size && bounds.outHeight / (sample * 2) >= size) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static int parseColor(String color, int fallback) {
        try {
            return color == null ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /** A square cell with a thumbnail and, at its top right, the pick number or tick. */
    public final FrameLayout makeCell(boolean withLabel) {
        int margin = Math.round(2 * getResources().getDisplayMetrics().density);
        FrameLayout cell = new FrameLayout(this);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(120 * getResources().getDisplayMetrics().density));
        params.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(params);
        ImageView thumbnail = new ImageView(this);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setBackgroundColor(Color.LTGRAY);
        cell.addView(thumbnail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView label = new TextView(this);
        label.setTextColor(Color.WHITE);
        label.setPadding(margin * 3, margin, margin * 3, margin);
        if (withLabel) {
            label.setBackgroundColor(0x99000000);
            cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else {
            label.setBackgroundColor(parseColor(config.indicatorColor, Color.DKGRAY));
            cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return cell;
    }

    public static final class CellHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView label;

        public CellHolder(FrameLayout cell) {
            super(cell);
            this.thumbnail = (ImageView) cell.getChildAt(0);
            this.label = (TextView) cell.getChildAt(1);
        }
    }

    /** Folders: the newest image as cover, the folder name and its image count. */
    public final class FolderGridAdapter extends RecyclerView.Adapter<CellHolder> {
        public final ArrayList<ArrayList<Image>> folders;

        public FolderGridAdapter(ArrayList<ArrayList<Image>> folders) {
            this.folders = folders;
        }

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CellHolder(makeCell(true));
        }

        @Override
        public void onBindViewHolder(CellHolder holder, int position) {
            final ArrayList<Image> images = folders.get(position);
            final Image cover = images.get(0);
            loadThumbnail(cover, holder.thumbnail);
            holder.label.setText(cover.bucketName + " (" + images.size() + ")");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImages(cover.bucketId, cover.bucketName);
                }
            });
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }

    /** Images; a picked one shows its number in pick order, or a tick when numbers are off. */
    public final class ImageGridAdapter extends RecyclerView.Adapter<CellHolder> {
        public final ArrayList<Image> images;

        public ImageGridAdapter(ArrayList<Image> images) {
            this.images = images;
        }

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CellHolder(makeCell(false));
        }

        @Override
        public void onBindViewHolder(CellHolder holder, int position) {
            final Image image = images.get(position);
            loadThumbnail(image, holder.thumbnail);
            int selected = indexOfSelected(image);
            if (selected == -1 || !config.isMultiple()) {
                holder.label.setVisibility(View.GONE);
                holder.thumbnail.setAlpha(1f);
            } else {
                holder.label.setVisibility(View.VISIBLE);
                holder.label.setText(config.isShowCount() ? String.valueOf(selected + 1) : "\u2713");
                holder.thumbnail.setAlpha(0.6f);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(image, ImageGridAdapter.this);
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
