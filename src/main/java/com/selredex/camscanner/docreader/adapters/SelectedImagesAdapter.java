/*
 * Lists bitmaps as numbered thumbnails and lets the user select several through flags and a
 * selection list kept in the Utils singleton. A long press starts multi-select unless shuffle mode
 * is on; after that, taps on a thumbnail or its number toggle it, and outside multi-select a tap
 * goes to OnListener.onClick with its position. The listener is told whenever the selection
 * changes or empties. notifyDataChanged swaps in a new bitmap list and rebinds every row.
 */
package com.selredex.camscanner.docreader.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.utils.Utils;

import java.util.ArrayList;

public class SelectedImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    ArrayList<Bitmap> bitmapList;
    private OnListener onListener;

    public SelectedImagesAdapter(Context mContext, ArrayList<Bitmap> bitmapList, OnListener onListener) {
        this.mContext = mContext;
        this.bitmapList = bitmapList;
        this.onListener = onListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_images_selected, parent, false);
        return new ImagesViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        try {

            ((ImagesViewHolder) holder).imageView.setImageBitmap(bitmapList.get(position));
            ((ImagesViewHolder) holder).textView.setText(getRoundNum(String.valueOf(position + 1)));

            // The check mark depends on both the shared flag and the bitmap being in the shared
            // selection.
            if (Utils.getINSTANCE().isMultiMode && Utils.getINSTANCE().getSelectedItems().contains(bitmapList.get(position))) {
                ((ImagesViewHolder) holder).imgItemSelected.setVisibility(View.VISIBLE);

            } else {
                ((ImagesViewHolder) holder).imgItemSelected.setVisibility(View.GONE);
            }

            ((ImagesViewHolder) holder).imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // In shuffle mode the long press returns false and leaves the event
                    // unconsumed, so selection never starts.
                    if (!Utils.getINSTANCE().isShuffleMode) {
                        Utils.getINSTANCE().getSelectedItems().add(bitmapList.get(position));
                        Utils.getINSTANCE().isMultiMode = true;
                        notifyItemChanged(position);
                        onItemSelected();
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            ((ImagesViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onIemClicked(position);
                }
            });

            ((ImagesViewHolder) holder).textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onIemClicked(position);
                }
            });

        } catch (Exception ignored) {
        }
    }

    /**
     * position is the one captured at bind time; the bitmap there is toggled in the shared
     * selection. Emptying the selection turns multi-select off and calls onItemsUnSelected,
     * otherwise onItemsSelected.
     */
    private void onIemClicked(int position) {
        if (Utils.getINSTANCE().isMultiMode) {
            Bitmap bitmap = bitmapList.get(position);
            if (Utils.getINSTANCE().getSelectedItems().contains(bitmap)) {
                Utils.getINSTANCE().getSelectedItems().remove(bitmap);
            } else {
                Utils.getINSTANCE().getSelectedItems().add(bitmap);
            }
            notifyItemChanged(position);

            if (Utils.getINSTANCE().getSelectedItems().size() > 0) {
                onItemSelected();
            } else {
                Utils.getINSTANCE().getSelectedItems().clear();
                Utils.getINSTANCE().isMultiMode = false;
                onItemUnSelected();
            }
        } else {
            onListener.onClick(position);
        }
    }

    private void onItemSelected() {
        onListener.onItemsSelected();
    }

    private void onItemUnSelected() {
        onListener.onItemsUnSelected();
    }

    /**
     * Pads single-character text with a leading zero and returns longer text unchanged.
     */
    private String getRoundNum(String text) {

        if (text.length() == 1) {
            return "0" + text;
        }

        return text;
    }

    /**
     * Rebinding every row also refreshes the positions the click listeners captured.
     */
    public void notifyDataChanged(ArrayList<Bitmap> bitmapModel) {
        this.bitmapList = bitmapModel;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // A single view type, the default from RecyclerView.Adapter.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list throws and yields zero rows.
        try {
            return bitmapList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    public class ImagesViewHolder extends RecyclerView.ViewHolder {


        public TextView textView;
        public ImageView imageView, imgItemSelected;

        public ImagesViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
            imgItemSelected = itemView.findViewById(R.id.imgItemSelected);
        }
    }

    public interface OnListener {
        void onClick(int position);

        void onItemsSelected();

        void onItemsUnSelected();
    }
}
