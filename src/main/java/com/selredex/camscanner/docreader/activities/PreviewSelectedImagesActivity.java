/*
 * Works on its own copy of the page bitmaps from Utils, shown in a picker whose item changes
 * update currentPosition and the "n/total" label. Crop and retake start other activities after
 * recording editPosition; onActivityResult then puts the returned bitmap into that slot, reading
 * it from ScannerConstants.selectedImageBitmap or DocCameraActivity.mCapturedBitMapList. These
 * static lists carry pages between the screens, so each is set just before the launch or handoff
 * that reads it. Back always ends with RESULT_CANCELED; only next reports RESULT_OK.
 */
package com.selredex.camscanner.docreader.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.databinding.ActivityPreviewSelectedImagesBinding;
import com.selredex.camscanner.docreader.databinding.ItemDiscreteAdapterBinding;
import com.selredex.camscanner.docreader.utils.Utils;
import com.selredex.docscanner.ImageCropActivity;
import com.selredex.docscanner.camera.camera.DocCameraActivity;
import com.selredex.docscanner.helpers.ScannerConstants;

import java.util.ArrayList;

/**
 * Shows the pages of Utils.bitmaps one at a time (extra "start_index" first). Each page can be
 * deleted, cropped again or taken again with the camera. Next hands the pages on in
 * ScannerConstants.selectedImageBitmap: back to the caller with RESULT_OK when "return_flag" is
 * set, otherwise to a new pages workspace (ScannedImagesActivity).
 */
public class PreviewSelectedImagesActivity extends AppCompatActivity {
    /**
     * Let onActivityResult tell a crop result from a camera result.
     */
    private static final int REQUEST_EDIT = 131;
    private static final int REQUEST_RETAKE = 132;

    public ActivityPreviewSelectedImagesBinding binding;
    /**
     * Replaced by a copy in onCreate, so deleting or replacing a page here changes only this list
     * and not the list held by Utils.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public PagesAdapter adapter;
    private boolean returnFlag;
    private int currentPosition;
    /**
     * The page being cropped or retaken, kept across the launch so the result goes back into the
     * same slot.
     */
    private int editPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewSelectedImagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (Utils.getINSTANCE().bitmaps != null) {
            bitmaps = new ArrayList<>(Utils.getINSTANCE().bitmaps);
        }
        returnFlag = getIntent().getBooleanExtra("return_flag", false);
        int start = getIntent().getIntExtra("start_index", 0);

        adapter = new PagesAdapter();
        binding.picker.setAdapter(adapter);
        binding.picker.addOnItemChangedListener((holder, position) -> {
            currentPosition = position;
            showPosition();
        });
        // An out-of-range start falls back to the first page: start_index 5 with 3 pages shows
        // 1/3.
        currentPosition = start >= 0 && start < bitmaps.size() ? start : 0;
        binding.picker.scrollToPosition(currentPosition);
        showPosition();

        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.btnNext.setOnClickListener(v -> next());
    }

    private void showPosition() {
        if (bitmaps.isEmpty()) {
            binding.txtImgPos.setText("0/0");
        } else {
            binding.txtImgPos.setText((currentPosition + 1) + "/" + bitmaps.size());
        }
    }

    private void next() {
        if (bitmaps.isEmpty()) {
            // Once every page has been deleted there is nothing to hand on, so Next behaves like
            // Back and cancels.
            onBackPressed();
            return;
        }
        // A copy, so later changes to this activity's list cannot reach the receiving screen.
        ScannerConstants.selectedImageBitmap = new ArrayList<>(bitmaps);
        if (returnFlag) {
            setResult(RESULT_OK);
        } else {
            startActivity(new Intent(this, ScannedImagesActivity.class));
        }
        // Finishes in both cases, so the preview does not stay behind the pages workspace or the
        // caller.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Both the system back and btnBack end here, so a caller waiting for a result sees
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void delete(int position) {
        // getAdapterPosition gives -1 for a holder no longer bound, so a click on such a page does
        // nothing.
        if (position < 0 || position >= bitmaps.size()) {
            return;
        }
        bitmaps.remove(position);
        adapter.notifyDataSetChanged();
        // Deleting the last page moves the counter back: with 3 pages at position 2, deleting
        // leaves 2 pages and position 1, shown as 2/2; deleting the only page gives 0/0.
        if (currentPosition >= bitmaps.size()) {
            currentPosition = Math.max(0, bitmaps.size() - 1);
        }
        showPosition();
    }

    private void edit(int position) {
        editPosition = position;
        // The crop screen gets every page plus the index to start on; onActivityResult later reads
        // the cropped page from this static list at editPosition.
        ScannerConstants.selectedImageBitmap = new ArrayList<>(bitmaps);
        ScannerConstants.startIndex = position;
        startActivityForResult(new Intent(this, ImageCropActivity.class), REQUEST_EDIT);
    }

    private void retake(int position) {
        editPosition = position;
        // A fresh empty list, so that after the camera returns the last entry is the shot just
        // taken.
        DocCameraActivity.mCapturedBitMapList = new ArrayList<>();
        Intent intent = new Intent(this, DocCameraActivity.class);
        intent.putExtra(DocCameraActivity.TYPE, "single");
        startActivityForResult(intent, REQUEST_RETAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The size check keeps get from failing when the returned list is shorter than the edited
        // slot.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK
                && ScannerConstants.selectedImageBitmap != null
                && editPosition < ScannerConstants.selectedImageBitmap.size()) {
            bitmaps.set(editPosition, ScannerConstants.selectedImageBitmap.get(editPosition));
            adapter.notifyItemChanged(editPosition);
        } else if (requestCode == REQUEST_RETAKE && resultCode == DocCameraActivity.RESULT_CODE
                && DocCameraActivity.mCapturedBitMapList != null && !DocCameraActivity.mCapturedBitMapList.isEmpty()) {
            // The newest capture replaces the page, and the static list is reset so a later retake
            // starts empty again.
            bitmaps.set(editPosition, DocCameraActivity.mCapturedBitMapList.get(DocCameraActivity.mCapturedBitMapList.size() - 1));
            DocCameraActivity.mCapturedBitMapList = new ArrayList<>();
            adapter.notifyItemChanged(editPosition);
        }
    }

    /** One page: the picture and its delete, crop and retake buttons. */
    public class PagesAdapter extends RecyclerView.Adapter<PagesAdapter.PageHolder> {

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageHolder(ItemDiscreteAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            holder.item.imageView.setImageBitmap(bitmaps.get(position));
            // The position is read when the button is clicked, not when bound, so after deletions
            // shift pages the click acts on the page now in this holder.
            holder.item.btnDelete.setOnClickListener(v -> delete(holder.getAdapterPosition()));
            holder.item.btnEdit.setOnClickListener(v -> edit(holder.getAdapterPosition()));
            holder.item.btnReTake.setOnClickListener(v -> retake(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return bitmaps.size();
        }

        public class PageHolder extends RecyclerView.ViewHolder {
            public final ItemDiscreteAdapterBinding item;

            PageHolder(ItemDiscreteAdapterBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
