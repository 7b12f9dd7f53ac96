/*
 * Feeds a RecyclerView with a list of apps, optionally preceded by one banner row. When the shared
 * Utils.bannerModelList is non-null and non-empty, row 0 uses the banner layout and every later
 * row maps to appsModelList at position minus one; otherwise rows map one to one. Banner rows draw
 * from the banner list through the static BANNER_INDEX cursor, which FilesAdapter also advances,
 * so the two adapters rotate through the same banners. Taps on either kind of row are only
 * forwarded to the AdsClickListener with a package name or a link.
 */
package com.selredex.camscanner.docreader.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.models.AppsModel;
import com.selredex.camscanner.docreader.models.BannerModel;
import com.selredex.camscanner.docreader.utils.Utils;

import java.util.List;

public class AppsGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LINEAR_VIEW = 0;
    public static final int GRID_VIEW = 1;
    /**
     * Static cursor into Utils.bannerModelList, shared by every instance and by FilesAdapter; each
     * banner bind reads it, then advances it, and it wraps to 0 once it runs past the end.
     */
    public static int BANNER_INDEX = 0;
    private Context mContext;
    private List<AppsModel> appsModelList;
    private AdsClickListener listener;

    public AppsGalleryAdapter(Context appsActivity, List<AppsModel> appsModels, AdsClickListener listener) {
        mContext = appsActivity;
        this.appsModelList = appsModels;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than GRID_VIEW gets the banner layout; getItemViewType yields that only
        // for row 0 while banners exist.
        if (viewType == GRID_VIEW) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.more_apps_item, parent, false);
            return new CustomAdViewHolder(v);

        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.banner_ad_item, parent, false);
            return new FeatureAdViewHolder(v);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int model = getItemViewType(position);
        // Any exception while binding, including a null model from getItemModel, is swallowed and
        // the row keeps whatever it showed before.
        try {

            if (model == GRID_VIEW) {
                final AppsModel ad = getItemModel(position);

                ((CustomAdViewHolder) holder).textView.setSelected(true);

                ((CustomAdViewHolder) holder).textView.setText(ad.getTitle());

                ((CustomAdViewHolder) holder).ratingTxtView.setText(ad.getRating());

                // The image is fitted and then given corners rounded by 50 pixels; the placeholder
                // shows until loading ends.
                Glide.with(mContext).load(ad.getImage()).placeholder(R.drawable.ic_loading).transform(new FitCenter(), new RoundedCorners(50)).into(((CustomAdViewHolder) holder).imageView);

                // Row and button report the same package name, so a tap anywhere on the item
                // counts.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCustomAdClicked(ad.getPackage_name());
                    }
                });

                ((CustomAdViewHolder) holder).button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCustomAdClicked(ad.getPackage_name());
                    }
                });

            } else {
                // The wrap check runs before the read because the banner list may have shrunk, or
                // FilesAdapter may have left the cursor at the end. With two banners, successive
                // binds read index 0, then 1, then reset and read 0.
                if (BANNER_INDEX >= Utils.bannerModelList.size()) {
                    BANNER_INDEX = 0;
                }


                // The banner is chosen at bind time, so rebinding the same row after scrolling can
                // show a different banner.
                final BannerModel featureAdsModel = Utils.bannerModelList.get(BANNER_INDEX);

                BANNER_INDEX++;
                ((FeatureAdViewHolder) holder).adsBtn.setText(featureAdsModel.getBtn_txt());

                Glide.with(mContext).load(featureAdsModel.getImage()).into(((FeatureAdViewHolder) holder).featureAdImg);

                ((FeatureAdViewHolder) holder).featureAdsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onFeatureAdClicked(featureAdsModel.getLink());
                    }
                });

                ((FeatureAdViewHolder) holder).featureAdImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onFeatureAdClicked(featureAdsModel.getLink());
                    }
                });

                ((FeatureAdViewHolder) holder).adsBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onFeatureAdClicked(featureAdsModel.getLink());
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps an adapter position to an app. With banners present and 3 apps, the count is 4 and
     * positions 1 to 3 give apps 0 to 2. Any exception, such as an index out of range, returns
     * null.
     */
    private AppsModel getItemModel(int pos) {
        try {
            if (Utils.bannerModelList != null && Utils.bannerModelList.size() > 0) {
                return appsModelList.get(pos - 1);
            } else {
                return appsModelList.get(pos);
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Only position 0 becomes a banner row, and only while banners exist; errors fall
            // through to GRID_VIEW.
            if (Utils.bannerModelList != null && Utils.bannerModelList.size() > 0 & position == 0) {
                return LINEAR_VIEW;
            }

        } catch (Exception ignored) {

        }

        return GRID_VIEW;
    }

    @Override
    public int getItemCount() {
        // One extra row for the banner, matching the shift by one in getItemModel.
        if (Utils.bannerModelList != null && Utils.bannerModelList.size() > 0) {
            return appsModelList.size() + 1;
        } else {
            return appsModelList.size();
        }
    }

    private class FeatureAdViewHolder extends RecyclerView.ViewHolder {

        ImageView featureAdImg;
        CardView featureAdsView;
        Button adsBtn;

        public FeatureAdViewHolder(@NonNull View itemView) {
            super(itemView);
            featureAdImg = itemView.findViewById(R.id.adImg);
            featureAdsView = itemView.findViewById(R.id.adsView);
            adsBtn = itemView.findViewById(R.id.adsBtn);

        }
    }

    public class CustomAdViewHolder extends RecyclerView.ViewHolder {

        private TextView textView, ratingTxtView;
        private ImageView imageView;
        private Button button;

        public CustomAdViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
            button = itemView.findViewById(R.id.button);
            ratingTxtView = itemView.findViewById(R.id.rating);

        }
    }

    /**
     * App rows pass the app's package name; banner rows pass the banner link.
     */
    public interface AdsClickListener {
        void onCustomAdClicked(String pkgName);

        void onFeatureAdClicked(String link);
    }
}
