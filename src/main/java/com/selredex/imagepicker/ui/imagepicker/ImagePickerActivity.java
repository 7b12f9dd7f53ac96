/*
 * Runs one pick. onCreate reads the Config, colours the toolbar, wires the grid adapter, sets the
 * image list to Loading, and starts a background media query that fills the view model.
 * showingFolders records which pane is visible, the folder list or the grid, and back navigation
 * follows it. Single taps, Done and camera photos all end in returnSelectedImages, which returns
 * RESULT_OK.
 */
package com.selredex.imagepicker.ui.imagepicker;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.R;
import com.selredex.imagepicker.listener.OnFolderClickListener;
import com.selredex.imagepicker.model.Config;
import com.selredex.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.documents.dialogs.DismissClickListener;
import app.imagepicker.ui.DocumentsFragment;
import app.imagepicker.ui.FolderListFragment;
import app.imagepicker.ui.ImagePickerViewModel;
import app.imagepicker.ui.ImagePickerViewModelFactory;
import app.imagepicker.ui.MediaImageLoader;
import imagepicker.adapter.ImageGridAdapter;
import imagepicker.listener.OnImageSelectListener;
import imagepicker.model.Folder;
import imagepicker.result.LoadStatus;
import imagepicker.result.MessageSeries;
import picker.ImagePicker;

/**
 * The app's image picker. MediaImageLoader lists the device's images into the shared view model;
 * in folder mode FolderListFragment shows their folders first, and the image grid shows the images
 * of the folder tapped, or all of them. The toolbar's Done (multiple mode) or a tap (single mode)
 * hands the picks back under ImagePicker.EXTRA_IMAGES; with showCamera, a photo taken with the camera
 * button is handed back at once as the only pick. Settings come under ImagePicker.EXTRA_CONFIG.
 */
public class ImagePickerActivity extends AppCompatActivity
        implements OnFolderClickListener, OnImageSelectListener, DocumentsFragment {
    public Config config;
    public ImagePickerViewModel viewModel;
    public ImageGridAdapter imageAdapter;
    public ArrayList<Image> selectedImages;
    public RecyclerView recyclerView;
    public View folderList;
    public TextView titleView;
    public TextView doneView;
    /**
     * True while the folder pane is visible; onBackPressed reads it to step back to the folders.
     */
    public boolean showingFolders;
    /** Request code of the camera capture started by the camera button. */
    public static final int REQUEST_CAPTURE = 2003;
    /** File the camera writes the photo to. */
    public File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(ImagePicker.EXTRA_CONFIG);
        // A missing extra, or one of another type, gives a default Config, so later code reads
        // settings without null checks.
        this.config = extra instanceof Config ? (Config) extra : new Config();
        // The view model is scoped to this activity, and getViewModel hands this same instance to
        // whoever asks.
        this.viewModel = new ViewModelProvider(this, new ImagePickerViewModelFactory(getApplication())).get(ImagePickerViewModel.class);
        this.viewModel.setConfig(config);
        setContentView(R.layout.activity_image_picker);
        if (config.keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Color.parseColor needs a string such as "#1E2939"; the getters fall back to defaults so
        // it never gets a null field.
        getWindow().setStatusBarColor(Color.parseColor(config.getStatusBarColor()));
        findViewById(R.id.picker_toolbar).setBackgroundColor(Color.parseColor(config.getToolbarColor()));
        findViewById(R.id.picker_back).setOnClickListener(v -> onBackPressed());
        this.titleView = findViewById(R.id.picker_title);
        this.titleView.setTextColor(Color.parseColor(config.getTitleColor()));
        this.doneView = findViewById(R.id.picker_done);
        this.doneView.setTextColor(Color.parseColor(config.getTitleColor()));
        if (config.doneTitle != null) {
            this.doneView.setText(config.doneTitle);
        }
        this.doneView.setOnClickListener(new DismissClickListener(this, 2));
        View cameraButton = findViewById(R.id.picker_camera);
        // The button is in the layout every time but shows only with showCamera.
        cameraButton.setVisibility(config.showCamera ? View.VISIBLE : View.GONE);
        cameraButton.setOnClickListener(v -> captureImage());
        if (config.hint != null) {
            Toast.makeText(this, config.hint, Toast.LENGTH_SHORT).show();
        }

        this.imageAdapter = new ImageGridAdapter(this, config, this);
        this.selectedImages = imageAdapter.getSelectedImages();
        this.recyclerView = findViewById(R.id.picker_list);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.recyclerView.setAdapter(imageAdapter);
        this.folderList = findViewById(R.id.picker_folders);
        // Sets Done's visibility from the adapter's selection before any tap.
        onSelectionChanged(selectedImages);
        if (config.isFolderMode()) {
            // After re-creation the fragment manager restores FolderListFragment itself; adding it
            // again would stack a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.picker_folders, new FolderListFragment()).commit();
            }
            showFolders();
        } else {
            // Outside folder mode the grid follows every list the view model holds and shows all
            // of it under config.title.
            viewModel.getImages().observe(this, result -> showImages(result.getImages(), config.title));
        }
        // The list is set to Loading before the query thread starts, so observers see that state
        // first; setValue works here because onCreate runs on the main thread.
        viewModel.getImages().setValue(new MessageSeries(LoadStatus.Loading.INSTANCE, new ArrayList<>()));
        new Thread(new MediaImageLoader(this).new MediaQueryTask(this)).start();
    }

    @Override
    public void onBackPressed() {
        // From the images of one folder, back goes to the folder list; otherwise it cancels.
        if (config.isFolderMode() && !showingFolders) {
            showFolders();
            return;
        }
        super.onBackPressed();
    }

    /** Opens the camera app; the photo is written to a new file in the app's Pictures folder. */
    public final void captureImage() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdirs creates the Pictures folder on first use and does nothing when it already exists.
        dir.mkdirs();
        // The current time in milliseconds gives each capture a new name, so an earlier photo is
        // never overwritten.
        this.captureFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The camera app gets a content URI from the FileProvider registered as the package name
        // plus ".provider", and the grant flags let it write there.
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", this.captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All checks must hold; a cancelled capture or an unwritten file leaves the picker open.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && this.captureFile != null && this.captureFile.exists()) {
            ArrayList<Image> captured = new ArrayList<>();
            // The photo has no MediaStore entry, so id and bucketId are 0 and the bucket name
            // comes from the camera group string.
            captured.add(new Image(0L, captureFile.getName(), Uri.fromFile(captureFile),
                    captureFile.getAbsolutePath(), 0L, getString(R.string.group_camera)));
            returnSelectedImages(captured);
        }
    }

    /**
     * The title falls back to config.title when folderTitle is null.
     */
    public final void showFolders() {
        this.showingFolders = true;
        this.folderList.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
        this.titleView.setText(config.folderTitle != null ? config.folderTitle : config.title);
    }

    /**
     * Swaps the contents of the adapter's list in place and redraws the whole grid; the current
     * picks are left untouched.
     */
    public final void showImages(List<Image> images, String title) {
        this.showingFolders = false;
        imageAdapter.getImages().clear();
        imageAdapter.getImages().addAll(images);
        imageAdapter.notifyDataSetChanged();
        this.folderList.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        this.titleView.setText(title);
    }

    @Override
    public void onFolderClick(Folder folder) {
        // Shows only that folder's images under its name; back then returns to the folder list.
        showImages(folder.getImages(), folder.getName());
    }

    @Override
    public void onImageSelected(Image image) {
        // Single-pick path: the tapped image goes back at once as a one-item list.
        ArrayList<Image> one = new ArrayList<>();
        one.add(image);
        returnSelectedImages(one);
    }

    /** Done shows once an image is picked, or always with alwaysShowDoneButton. */
    @Override
    public void onSelectionChanged(List<? extends Image> images) {
        // With nothing picked and neither always-show flag set, Done stays hidden.
        this.doneView.setVisibility(config.isAlwaysShowDone() || !images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public ImagePickerViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onError(Throwable error) {
        // postValue because the error can arrive on the loader thread; the empty Failed list
        // replaces any earlier one.
        viewModel.getImages().postValue(new MessageSeries(LoadStatus.Failed.INSTANCE, new ArrayList<>()));
    }

    /** Hands the picks back to the screen that opened the picker. */
    public final void returnSelectedImages(ArrayList<Image> images) {
        // Images travel as Parcelables, so Image.writeToParcel decides what the caller gets back.
        Intent data = new Intent();
        data.putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, images);
        setResult(RESULT_OK, data);
        finish();
    }
}
