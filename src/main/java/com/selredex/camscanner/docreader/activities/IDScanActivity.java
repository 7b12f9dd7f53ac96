/*
 * Lets the user capture an ID card or ID photo, re-crop either side, and export what the card view
 * shows as a PDF or a gallery image. onCreate reads the scan mode from the intent, clears the
 * static bitmaps on IDCardCamera and opens the camera. onActivityResult then fills the card from
 * those statics or, after a crop, from the shared ScannerConstants.selectedImageBitmap list.
 * Cropping works by putting one bitmap into that shared list before starting ImageCropActivity;
 * the request code says which side the result replaces. Saving renders idCardView itself to a
 * bitmap, so the export holds exactly what the card currently displays, both sides included.
 */
package com.selredex.camscanner.docreader.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.fragments.HomeFragment;
import com.selredex.camscanner.docreader.models.FileModel;
import com.selredex.camscanner.docreader.utils.AdMobAds;
import com.selredex.camscanner.docreader.utils.Utils;
import com.selredex.docscanner.ImageCropActivity;
import com.selredex.docscanner.camera.camera.IDCardCamera;
import com.selredex.docscanner.helpers.ScannerConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class IDScanActivity  extends AppCompatActivity {

    private static final int REQUEST_CROP_IMAGES = 122;
    /**
     * Request codes for re-cropping one side, set by the front and back image click handlers;
     * onActivityResult uses them to decide whether the cropped bitmap replaces frontBitmap or
     * backBitmap.
     */
    private static final int REQUEST_CROP_FRONT = 111;
    private static final int REQUEST_CROP_BACK = 222;
    private static final int REQUEST_CROP_SINGLE = 112;
    private static final int REQUEST_ADS = 5432;

    /**
     * Values for the SCAN_EXTRA extra. takeImage opens the camera for either one and does nothing
     * for any other value.
     */
    public static final String ID_CARD = "id_card";
    public static final String ID_PHOTO = "id_photo";
    public static final String SCAN_EXTRA = "scan_id";

    /**
     * Replaced in onCreate by the SCAN_EXTRA value from the launching intent.
     */
    String scanId = ID_CARD;
    LinearLayout bannerView;
    private ImageView mIvFront;
    private ImageView mIvBack;
    /**
     * Bitmaps currently shown on the card. After a single-image result backBitmap keeps its
     * earlier value; only the back view is hidden.
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    CardView idCardView;
    /**
     * Set by saveAsPDF and read later inside the interstitial's close callback, so it must still
     * name the file just written when that callback runs.
     */
    File myPDF;
    ProgressBar progressBar;
    /**
     * Spinner position in the save dialog: 0 saves a PDF, 1 saves a PNG to the gallery.
     */
    int selectedPos = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_scan);
        bannerView = findViewById(R.id.bannerView);

        mIvFront = findViewById(R.id.iv_front);
        mIvBack = findViewById(R.id.iv_back);
        progressBar = findViewById(R.id.progressBar);

        idCardView = findViewById(R.id.idCardView);
        // Hidden until a capture or crop result puts a bitmap in it.
        idCardView.setVisibility(View.GONE);

        loadBanner();

        // getSupportActionBar() returns null when the theme has no action bar; the catch keeps
        // that case from stopping the screen from opening.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {

        }

        mIvFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the shared list with a one-element list holding this side only.
                // onActivityResult reads the cropped bitmap back from index 0 of the same list.
                ScannerConstants.selectedImageBitmap=new ArrayList<>();
                ScannerConstants.selectedImageBitmap.add(frontBitmap);

                editFrontID(REQUEST_CROP_FRONT);
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScannerConstants.selectedImageBitmap=new ArrayList<>();
                ScannerConstants.selectedImageBitmap.add(backBitmap);

                editFrontID(REQUEST_CROP_BACK);
            }
        });
        if (getIntent()!=null){
            scanId=getIntent().getStringExtra(SCAN_EXTRA);
        }

        // reset previous data
        IDCardCamera.frontBitmap=null;
        IDCardCamera.backBitmap=null;
        IDCardCamera.singleBitmap=null;



        // Opens the camera straight away, so the screen starts in capture mode; the IDScan handler
        // repeats this for a rescan.
        takeImage();

    }

    /**
     * Puts a new AdView into bannerView and hides it if loading fails. removeAllViews stops a
     * repeat call from stacking a second banner.
     */
    private void loadBanner() {
        AdView adViewGoogle = new AdView(this);
        bannerView.removeAllViews();
        bannerView.addView(adViewGoogle);

        AdMobAds.getInstance(this).loadBannerAd(adViewGoogle, new AdMobAds.AdsCallBack() {
            @Override
            public void onAdLoaded() {
                try {
                    adViewGoogle.setVisibility(View.VISIBLE);
                } catch (Exception e) {}

            }

            @Override
            public void onAdFailedToLoad(int i) {
                try {
                    adViewGoogle.setVisibility(View.GONE);
                } catch (Exception e) {}

            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Starts ImageCropActivity on whatever bitmap the caller placed in
     * ScannerConstants.selectedImageBitmap. It uses imageType as the request code, so the result
     * comes back to the matching crop branch. Nothing starts when the list is null or empty.
     * startIndex is reset to 0 to match the one-element list the click handlers build.
     */
    private void editFrontID(int imageType){
        try {
            if (ScannerConstants.selectedImageBitmap != null && ScannerConstants.selectedImageBitmap.size() > 0) {

                ScannerConstants.startIndex = 0;
                Intent croppingIntent = new Intent(IDScanActivity.this, ImageCropActivity.class);
                croppingIntent.putExtra("from_id",true);
                startActivityForResult(croppingIntent, imageType);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Click handler bound from the layout; reopens the camera in the current scan mode.
     */
    public void IDScan(View view) {

        takeImage();
    }

    /**
     * Passes request code 11 for ID_CARD and 33 for ID_PHOTO. onActivityResult accepts a camera
     * result only for these two codes together with result code 17.
     */
    private void takeImage(){
        if (scanId.equals(ID_CARD)){
            IDCardCamera.create(this).openCamera(11);
        }else if (scanId.equals(ID_PHOTO)){
            IDCardCamera.create(this).openCamera(33);
        }
    }

    /**
     * A null callback means nothing runs after the ad closes.
     */
    private void showInterstitial(){
        try {
            Utils.getAdmobInstance(this).showInterstitial(null);
        } catch (Exception e) {}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handled on its own, before the result code is checked, so this check runs for any result
        // code.
        if (requestCode==REQUEST_ADS){
            showInterstitial();
        }

        // Camera results are recognised by result code 17 and return early here. A crop result
        // therefore reaches the branches below only when it comes back with another code, such as
        // RESULT_OK.
        if (resultCode==17){
            if (requestCode == 11||requestCode == 33){

                // The image type comes from the result intent; the captured bitmaps themselves are
                // read from IDCardCamera's static fields.
                int type=IDCardCamera.getImageType(data);

                // 2 = front and back image, 1 = single image
                if (type==2){
                    // Both statics must be set; if either is null the card keeps whatever it
                    // showed before.
                    if (IDCardCamera.frontBitmap!=null&&IDCardCamera.backBitmap!=null){
                        try {
                            idCardView.setVisibility(View.VISIBLE);
                            mIvBack.setVisibility(View.VISIBLE);
                            frontBitmap=IDCardCamera.frontBitmap;
                            backBitmap=IDCardCamera.backBitmap;
                            mIvFront.setImageBitmap(frontBitmap);
                            mIvBack.setImageBitmap(backBitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else if (type==1){

                    // A single image fills the front view only and hides the back view.
                    if (IDCardCamera.singleBitmap!=null){
                        try {
                            idCardView.setVisibility(View.VISIBLE);
                            frontBitmap=IDCardCamera.singleBitmap;
                            mIvFront.setImageBitmap(frontBitmap);
                            mIvBack.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            return;
        }

        // Each crop branch needs RESULT_OK and a non-empty shared list. A cancelled crop leaves
        // the card unchanged, and an empty list shows a toast instead.
        if (requestCode == REQUEST_CROP_IMAGES) {
            if (resultCode == RESULT_OK) {
                if (ScannerConstants.selectedImageBitmap != null && ScannerConstants.selectedImageBitmap.size() > 0) {
                    /** set images **/
                    try {
                        idCardView.setVisibility(View.VISIBLE);
                        mIvBack.setVisibility(View.VISIBLE);
                        // This branch reads the front from index 0 and the back from index 1 of
                        // the shared list.
                        frontBitmap=ScannerConstants.selectedImageBitmap.get(0);
                        backBitmap=ScannerConstants.selectedImageBitmap.get(1);
                        mIvFront.setImageBitmap(frontBitmap);
                        mIvBack.setImageBitmap(backBitmap);
                    } catch (Exception e) {

                    }
                } else {

                    Toast.makeText(this, "something went wrong!", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == REQUEST_CROP_SINGLE) {
            if (resultCode == RESULT_OK) {
                if (ScannerConstants.selectedImageBitmap != null && ScannerConstants.selectedImageBitmap.size() > 0) {
                    /** set images **/
                    try {
                        idCardView.setVisibility(View.VISIBLE);

                        frontBitmap=ScannerConstants.selectedImageBitmap.get(0);

                        mIvFront.setImageBitmap(frontBitmap);
                        mIvBack.setVisibility(View.GONE);

                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(this, "something went wrong!", Toast.LENGTH_LONG).show();
                }
            }
        }
        else if (requestCode == REQUEST_CROP_FRONT) {
            if (resultCode == RESULT_OK) {
                if (ScannerConstants.selectedImageBitmap != null && ScannerConstants.selectedImageBitmap.size() > 0) {
                    /** set images **/
                    try {
                        idCardView.setVisibility(View.VISIBLE);

                        frontBitmap=ScannerConstants.selectedImageBitmap.get(0);

                        mIvFront.setImageBitmap(frontBitmap);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(this, "something went wrong!", Toast.LENGTH_LONG).show();
                }
            }
        }
        else if (requestCode == REQUEST_CROP_BACK) {
            if (resultCode == RESULT_OK) {
                if (ScannerConstants.selectedImageBitmap != null && ScannerConstants.selectedImageBitmap.size() > 0) {
                    /** set images **/
                    try {
                        idCardView.setVisibility(View.VISIBLE);
                        mIvBack.setVisibility(View.VISIBLE);
                        backBitmap=ScannerConstants.selectedImageBitmap.get(0);

                        mIvBack.setImageBitmap(backBitmap);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(this, "something went wrong!", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Copies the view's drawing cache into a new bitmap, so turning the cache off afterwards does
     * not change the returned copy. On a null cache, or any exception, it shows a toast and
     * returns null; both save paths stop when they get null.
     */
    public Bitmap createBitmapFromView(View view) {
        Bitmap bmp = null;
        try {
            view.setDrawingCacheEnabled(true);
            if (view.getDrawingCache() != null) {
                bmp = Bitmap.createBitmap(view.getDrawingCache());
                view.setDrawingCacheEnabled(false);
            }else {
                Toast.makeText(this, "Failed! Please Re-scan ID.", Toast.LENGTH_SHORT).show();
                return  null;
            }

        } catch (Exception e) {
            Toast.makeText(this, "Failed! Please Re-scan ID.", Toast.LENGTH_SHORT).show();
            return null;
        }

        return bmp;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.selected_items_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The menu resource has shuffle and checkbox items too; only saveAs is shown on this
        // screen.
        menu.findItem(R.id.shuffle).setVisible(false);
        menu.findItem(R.id.checkbox).setVisible(false);
        menu.findItem(R.id.saveAs).setVisible(true);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.saveAs) {

            saveAs();

            return true;
        }
        return false;
    }

    /**
     * Shows a dialog with a PDF/PNG spinner. selectedPos is reset to 0 so each dialog opens on
     * PDF, and the spinner listener updates it as the user picks. Save first dismisses the dialog,
     * then renders idCardView and takes the branch that matches selectedPos.
     */
    private void saveAs() {
        selectedPos=0;
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.saveas_dialog);

        Button saveBtn=dialog.findViewById(R.id.saveBtn);
        ImageView cancelBtn=dialog.findViewById(R.id.cancelBtn);
        Spinner spinner=dialog.findViewById(R.id.spinner);

        List<String> spinnerArray =  new ArrayList<String>();
        spinnerArray.add("PDF");
        spinnerArray.add("PNG");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        spinner.setSelection(selectedPos);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (selectedPos==0){

                    /** Save pdf **/
                    Bitmap bitmap= createBitmapFromView(idCardView);
                    if (bitmap==null){
                        return;
                    }

                    // Wraps the single rendered card in a list, so saveAsPDF writes a one-page
                    // PDF.
                    ArrayList<Bitmap> mData=new ArrayList<>(Arrays.asList(bitmap));
                    saveAsPDF(mData);

                }else if (selectedPos==1){
                    /** Save to gallery **/
                    Bitmap bitmap= createBitmapFromView(idCardView);
                    if (bitmap==null){
                        return;
                    }

                    try {
                        // Saves the bitmap, then refreshes the gallery for the image folder. The
                        // toast and the saved dialog are shown only from the interstitial's close
                        // callback.
                        Utils.getINSTANCE().saveBitmapToStorage(bitmap);
                        Utils.getINSTANCE().refreshGallery(IDScanActivity.this,Utils.getINSTANCE().saveImagesStoragePath());

                        Utils.getAdmobInstance(IDScanActivity.this).showInterstitial(new AdMobAds.InterCallBack() {
                            @Override
                            public void onAdClose() {
                                HomeFragment.updated=true;
                                Toast.makeText(IDScanActivity.this, "saved.", Toast.LENGTH_SHORT).show();
                                Utils.getINSTANCE().savedDialog(IDScanActivity.this, null,
                                        "Saved image(s) at " + Utils.getINSTANCE().saveImagesStoragePath(),"View",new Utils.DialogInterface(){
                                            @Override
                                            public void okButtonClicked() {
                                                galleryPreview();
                                            }

                                            @Override
                                            public void onCancel() {}
                                        });
                            }
                        });

                    } catch (Exception e) {

                    }

                }


            }
        });

        dialog.show();
    }
    /**
     * Writes each bitmap as one A4 page. It encodes the bitmap as JPEG at quality 100, scales it
     * to fit A4 keeping its aspect ratio, and centres it at absolute coordinates, so the 50-point
     * Document margins do not limit where it goes. Example: an image scaled to 500×300 points on
     * A4 (595×842) lands at x = (595−500)/2 = 47.5 and y = (842−300)/2 = 271. A null or empty list
     * writes nothing.
     */
    private void saveAsPDF(ArrayList<Bitmap> mSelectedImageBitmapList) {
        try {

            if (mSelectedImageBitmapList != null && mSelectedImageBitmapList.size() > 0) {
                progressBar.setVisibility(View.VISIBLE);

                Date date = new Date();
                // A timestamp name at second resolution, for example
                // BelleNor_20240101_120000.pdf, so two saves in the same second would use the
                // same file.
                String stringDate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);

                myPDF = new File(Utils.getINSTANCE().saveDocStoragePath() + "/BelleNor_" + stringDate + ".pdf");

                FileOutputStream output = new FileOutputStream(myPDF);

                Rectangle pageSize = new Rectangle(PageSize.A4);

                float marginLeft = 50f;
                float marginRight = 50f;
                float marginTop = 50f;
                float marginBottom = 50f;

                Document document = new Document(pageSize, marginLeft, marginRight, marginTop, marginBottom);

                // The writer must be attached before document.open(). document.close() then
                // finishes writing the PDF to the output stream.
                PdfWriter writer = PdfWriter.getInstance(document, output);

                document.open();
                for (Bitmap bitmap : mSelectedImageBitmapList) {

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    long t1 = System.currentTimeMillis();

                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                    long t2 = System.currentTimeMillis();

                    com.itextpdf.text.Image mItextImage = com.itextpdf.text.Image.getInstance(baos.toByteArray());

                    mItextImage.scaleToFit(PageSize.A4);
                    mItextImage.setAbsolutePosition((PageSize.A4.getWidth() - mItextImage.getScaledWidth()) / 2, (PageSize.A4.getHeight() - mItextImage.getScaledHeight()) / 2);
                    document.add(mItextImage);
                    // Starts a new page after each image. iText ignores newPage on an empty page,
                    // so the last image does not leave a blank trailing page.
                    document.newPage();
                }
                progressBar.setVisibility(View.GONE);
                document.close();

                // Raises HomeFragment's static updated flag once the file has been written.
                HomeFragment.updated=true;

                try {
                    // The success toast and the dialog offering to view the PDF appear only after
                    // the interstitial closes.
                    Utils.getAdmobInstance(this).showInterstitial(new AdMobAds.InterCallBack() {
                        @Override
                        public void onAdClose() {
                            Toast.makeText(IDScanActivity.this, "saved.", Toast.LENGTH_SHORT).show();
                            Utils.getINSTANCE().savedDialog(IDScanActivity.this,myPDF,
                                    "Saved PDF at " + myPDF.getAbsolutePath(),"View",new Utils.DialogInterface(){
                                        @Override
                                        public void okButtonClicked() {
                                            preViewFile(myPDF,"application/pdf");
                                        }

                                        @Override
                                        public void onCancel() {}
                                    });
                        }
                    });
                } catch (Exception e) {

                }

            }

        } catch (DocumentException e) {
            e.printStackTrace();
            // A failed write deletes the partly written file and hides the progress bar.
            myPDF.delete();
            progressBar.setVisibility(View.GONE);
        } catch (IOException e) {
            e.printStackTrace();
            myPDF.delete();
            progressBar.setVisibility(View.GONE);
        }

    }

    private void galleryPreview() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setType("image/*");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Wraps the file's name and path in a FileModel, with zeros and empty strings in the other
     * fields, and passes it as the file_model extra to PdfViewerActivity. Any exception is shown
     * as a toast with its message.
     */
    private void preViewFile(File file, String mimType) {
        try {
            FileModel fileModel=new FileModel(0L,0L,file.getName(),"",
                    "application/pdf",file.getPath(),"");

            Intent intent=new Intent(this, PdfViewerActivity.class);
            intent.putExtra("file_model",fileModel);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
