/*
 * Shows a filtered list of files in a RecyclerView and manages multi-selection through the Utils
 * singleton. On construction and on each notifyDataChaneged call, the list is narrowed to PDF or
 * non-PDF files unless it holds search results. When banners exist, row 3 uses a layout that
 * carries both a banner and file views; the banner is picked with AppsGalleryAdapter.BANNER_INDEX
 * and the file at that same position is still bound, since no extra row is counted. Taps, long
 * presses and option taps go to the OnListener, which is told when the selection changes or
 * empties.
 */
package com.selredex.camscanner.docreader.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.models.BannerModel;
import com.selredex.camscanner.docreader.models.FileModel;
import com.selredex.camscanner.docreader.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class FilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int AD_VIEW = 0;
    public static final int FILE_VIEW = 1;
    Context context;
    ArrayList<FileModel> filesList;
    OnListener onListener;
    /**
     * isPDF chooses which kind of file sortList keeps; isSearch makes sortList leave the list
     * untouched.
     */
    boolean isPDF, isSearch;

    public FilesAdapter(Context context, boolean isPDF, boolean isSearch, ArrayList<FileModel> filesList, OnListener onListener) {
        this.context = context;
        this.filesList = filesList;
        this.onListener = onListener;
        this.isPDF = isPDF;
        this.isSearch = isSearch;

        // The filter runs before any layout, since getItemCount and binding read filesList
        // directly.
        sortList();

    }

    @Override
    public int getItemViewType(int position) {

        // The ad row needs at least four files to appear, because the count is the file count with
        // no extra row.
        if (Utils.bannerModelList != null && Utils.bannerModelList.size() > 0 && position == 3)
            return AD_VIEW;

        return FILE_VIEW;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyDataChaneged(ArrayList<FileModel> filesList) {
        this.filesList = filesList;
        sortList();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == AD_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_with_ad_layout, parent, false);
            // Both types share FilesViewHolder; only the ad layout supplies the banner views.
            return new FilesViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_layout, parent, false);
            return new FilesViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {

            if (getItemViewType(position) == AD_VIEW) {
                // Same wrap, read and advance cycle as AppsGalleryAdapter on the shared cursor, so
                // banners here continue where the other list stopped.
                if (AppsGalleryAdapter.BANNER_INDEX >= Utils.bannerModelList.size()) {
                    AppsGalleryAdapter.BANNER_INDEX = 0;
                }
                final BannerModel featureAdsModel = Utils.bannerModelList.get(AppsGalleryAdapter.BANNER_INDEX);

                AppsGalleryAdapter.BANNER_INDEX++;
                ((FilesViewHolder) holder).adsBtn.setText(featureAdsModel.getBtn_txt());

                Glide.with(context).load(featureAdsModel.getImage()).into(((FilesViewHolder) holder).featureAdImg);

                ((FilesViewHolder) holder).featureAdsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBannerAdClicked(featureAdsModel.getLink());
                    }
                });

                ((FilesViewHolder) holder).featureAdImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBannerAdClicked(featureAdsModel.getLink());
                    }
                });

                ((FilesViewHolder) holder).adsBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBannerAdClicked(featureAdsModel.getLink());
                    }
                });
            }

            // Ad rows also reach this point and show the file at the same index, so banner and
            // file share one item.
            FileModel model = filesList.get(position);

            ((FilesViewHolder) holder).title.setText(model.getFileName());
            ((FilesViewHolder) holder).desc.setText(model.getDate() + " - " + model.getFileSize());

            // Non-PDF files load their own file as the preview; PDF rows skip the load.
            if (!model.getFileType().toLowerCase().contains("pdf")) {
                Glide.with(context).load(new File(model.getFilePath())).into(((FilesViewHolder) holder).preViewIcon);
            }

            ((FilesViewHolder) holder).optionsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        onListener.onOptionsClick(v, model, position);
                    } catch (Exception ignored) {
                    }
                }
            });

            ((FilesViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onIemClicked(model, position);
                }
            });

            ((FilesViewHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press adds this file and switches multi-select on, even if it was
                    // already on; refreshing the row shows its check mark.
                    Utils.getINSTANCE().getSelectedFiles().add(model);
                    Utils.getINSTANCE().isFilesMultiMode = true;
                    notifyItemChanged(position);
                    onItemSelected();
                    return true;
                }
            });

            // The check mark shows only while multi-select is on and this model is in the shared
            // selection; otherwise it is hidden, which also resets recycled holders.
            if (Utils.getINSTANCE().isFilesMultiMode && Utils.getINSTANCE().getSelectedFiles().contains(model)) {
                ((FilesViewHolder) holder).imgItemSelected.setVisibility(View.VISIBLE);
            } else {
                ((FilesViewHolder) holder).imgItemSelected.setVisibility(View.GONE);
            }


        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the link in any app that handles ACTION_VIEW; a bad link or a missing handler is
     * ignored.
     */
    private void onBannerAdClicked(String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * In multi-select a tap toggles the file. Removing the last one clears the selection, turns
     * multi-select off and reports that nothing is selected; otherwise the listener hears the
     * selection changed. Outside multi-select the tap goes to onClick.
     */
    private void onIemClicked(FileModel model, int position) {
        try {
            if (Utils.getINSTANCE().isFilesMultiMode) {
                if (Utils.getINSTANCE().getSelectedFiles().contains(model)) {
                    Utils.getINSTANCE().getSelectedFiles().remove(model);
                } else {
                    Utils.getINSTANCE().getSelectedFiles().add(model);
                }
                notifyItemChanged(position);

                if (Utils.getINSTANCE().getSelectedFiles().size() > 0) {
                    onItemSelected();
                } else {
                    Utils.getINSTANCE().getSelectedFiles().clear();
                    Utils.getINSTANCE().isFilesMultiMode = false;
                    onItemUnSelected();
                }
            } else {
                onListener.onClick(model);
            }
        } catch (Exception ignored) {
        }
    }

    private void onItemUnSelected() {
        onListener.onItemsUnSelected();
    }

    private void onItemSelected() {
        onListener.onItemsSelected();
    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws here and reports zero rows.
            return filesList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Keeps files whose lowercased type contains pdf when isPDF, and all others when not; a type
     * of PDF becomes pdf and lands in the PDF list. On an exception, such as a null list or type,
     * the files gathered so far, possibly none, replace the list.
     */
    private void sortList() {

        if (isSearch)
            return;

        ArrayList<FileModel> list = new ArrayList<>();
        try {
            for (FileModel model : filesList) {
                if (isPDF) {
                    if (model.getFileType().toLowerCase().contains("pdf")) {
                        list.add(model);
                    }
                } else {
                    if (!model.getFileType().toLowerCase().contains("pdf")) {
                        list.add(model);
                    }

                }
            }
        } catch (Exception ignored) {
        }

        filesList = list;
    }


    public interface OnListener {
        void onClick(FileModel model);

        void onOptionsClick(View view, FileModel item, int position);

        void onItemsUnSelected();

        void onItemsSelected();

    }

    private class FilesViewHolder extends RecyclerView.ViewHolder {

        public TextView title, desc;
        public ImageView optionsBtn, imgItemSelected, preViewIcon;
        ImageView featureAdImg;
        CardView featureAdsView;
        Button adsBtn;


        public FilesViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            optionsBtn = itemView.findViewById(R.id.optionsBtn);
            imgItemSelected = itemView.findViewById(R.id.checkable);
            preViewIcon = itemView.findViewById(R.id.icon);

            // findViewById returns null rather than throwing when an id is absent, so these fields
            // are null in the plain file layout.
            try {
                featureAdImg = itemView.findViewById(R.id.adImg);
                featureAdsView = itemView.findViewById(R.id.adsView);
                adsBtn = itemView.findViewById(R.id.adsBtn);

            } catch (Exception ignored) {
            }
        }
    }
}
