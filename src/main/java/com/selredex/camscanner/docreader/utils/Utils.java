/*
 * Provides a lazily created singleton that holds app-wide UI state (the selected bitmaps and
 * files, plus mode flags) and a static list of scanned files. It also has helpers for output
 * folders, small three-button dialogs, sharing through FileProvider URIs, saving bitmaps as PNG,
 * asking the media scanner to index a path, checking permissions and querying MediaStore.
 * getPdfFile starts the SyncPdfFiles background task. That task clears pdfFileList and sets
 * refreshCompleted to false on the main thread, then fills the list from a recursive PDF scan plus
 * an image-folder scan, and sets the flag back to true when it finishes. Callers can read
 * refreshCompleted to tell whether the last scan is done.
 */
package com.selredex.camscanner.docreader.utils;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.text.format.DateUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.models.AppsModel;
import com.selredex.camscanner.docreader.models.BannerModel;
import com.selredex.camscanner.docreader.models.FileModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Utils {

    public static List<AppsModel> appsModelList;
    public static List<BannerModel> bannerModelList;

    public ArrayList<Bitmap> bitmaps;

    public boolean isMultiMode=false;
    public boolean isFilesMultiMode=false;
    public boolean isShuffleMode=false;

    public static boolean isSpaceToShowAd = true;
    private String Download_Folder = "BelleNor DocReader";

    /**
     * This flag is false from onPreExecute until onPostExecute of the current scan, and true
     * otherwise.
     */
    public static boolean refreshCompleted=true;

    /**
     * The list is cleared on the main thread before a scan and then reassigned from the background
     * thread. If both scans fail, it can end up null.
     */
    public static ArrayList<FileModel> pdfFileList = new ArrayList<>();
    private Utils(){}
    private static Utils INSTANCE;
    private static AdMobAds adMobAds;

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static Utils getINSTANCE() {
        if (INSTANCE == null)INSTANCE=new Utils();
        return INSTANCE;
    }

    /**
     * Only the activity passed on the first call reaches AdMobAds.getInstance; later calls ignore
     * their argument and return the cached object.
     */
    public static AdMobAds getAdmobInstance(Activity activity) {
        if (adMobAds==null)adMobAds= AdMobAds.getInstance(activity);
        return adMobAds;
    }

    private Set<Bitmap> checkedItemList=new HashSet<>();

    public Set<Bitmap> getSelectedItems() {
        return checkedItemList;
    }

    /**
     * Stores the given set itself, so later changes the caller makes to it are seen through
     * getSelectedItems.
     */
    public void setSelectedItems(Set<Bitmap> checeked) {
        this.checkedItemList = checeked;
    }

    private Set<FileModel> checkedFiles=new HashSet<>();

    public Set<FileModel> getSelectedFiles() {
        return checkedFiles;
    }

    public void setSelectedFiles(Set<FileModel> checked) {
        this.checkedFiles = checked;
    }

    /**
     * Two levels below Downloads, e.g. Download/BelleNor DocReader/BelleNor, hence mkdirs.
     * The path is returned even if creating it failed.
     */
    public String saveImagesStoragePath() {
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), Environment.DIRECTORY_DOWNLOADS + "/"+Download_Folder+"/BelleNor");
        if (!f.exists()) {
            f.mkdirs();
        }
        return f.getAbsolutePath();
    }

    public String saveDocStoragePath() {
        // mkdir creates only the last folder, so it succeeds only when the Downloads folder
        // already exists. The path is returned whether or not the folder was created.
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), Environment.DIRECTORY_DOWNLOADS + "/"+Download_Folder);
        if (!f.exists()) {
            f.mkdir();
        }
        return f.getAbsolutePath();
    }

    /**
     * The share button is shown only when the trimmed, lower-cased title contains "pdf". For
     * example, "PDF Saved" shows it and "Image Saved" hides it. Both the OK button and the cancel
     * icon dismiss the dialog before calling back.
     */
    public void savedDialog(Context context,File myPdf, String title, String btnTxt, DialogInterface dialogInterface) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.saved_dialog);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        Button okBtn = (Button) dialog.findViewById(R.id.okBtn);
        Button shareBtn = (Button) dialog.findViewById(R.id.shareBtn);
        ImageView cancelBtn = (ImageView) dialog.findViewById(R.id.cancelBtn);

        text.setText(title);
        okBtn.setText(btnTxt);
        if (title.trim().toLowerCase().contains("pdf")){
            shareBtn.setVisibility(View.VISIBLE);
        }else {
            shareBtn.setVisibility(View.GONE);
        }

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null file the share click does nothing.
                if (myPdf!=null){
                    // This authority is a fixed string, whereas shareBitmap builds its authority
                    // from the package name plus ".provider". The two point to the same provider
                    // only when the package name equals this prefix.
                    Uri fileUri = FileProvider.getUriForFile(context, "com.selredex.camscanner.docreader.provider", myPdf);
                    shareFile(context,fileUri);
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialogInterface.onCancel();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialogInterface.okButtonClicked();
            }
        });
        dialog.show();
    }

    /**
     * Works like savedDialog, but has no share button.
     */
    public void confirmDialog(Context context,String title, String btnTxt, DialogInterface dialogInterface) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.confirm_dialog);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        Button okBtn = (Button) dialog.findViewById(R.id.okBtn);
        ImageView cancelBtn = (ImageView) dialog.findViewById(R.id.cancelBtn);

        text.setText(title);
        okBtn.setText(btnTxt);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialogInterface.onCancel();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialogInterface.okButtonClicked();
            }
        });
        dialog.show();
    }

    /**
     * Works like confirmDialog, but shows a separate title and description.
     */
    public void detailsDialog(Context context,String title,String desc, String btnTxt, DialogInterface dialogInterface) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.details_dialog);
        TextView title_txt = (TextView) dialog.findViewById(R.id.title);
        TextView desc_txt = (TextView) dialog.findViewById(R.id.desc);
        Button okBtn = (Button) dialog.findViewById(R.id.okBtn);
        ImageView cancelBtn = (ImageView) dialog.findViewById(R.id.cancelBtn);

        title_txt.setText(title);
        desc_txt.setText(desc);
        okBtn.setText(btnTxt);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialogInterface.onCancel();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialogInterface.okButtonClicked();
            }
        });
        dialog.show();
    }

    /**
     * Writes each selected bitmap into the app's external cache under shared_images and collects
     * content URIs for the files. It then opens a multi-file share chooser. A bitmap whose write
     * throws is left out of the list, and an empty selection still opens the chooser with no
     * files.
     */
    public void shareBitmap(Context context){
        File imagePath = new File(context.getExternalCacheDir(), "shared_images/");
        imagePath.mkdirs();

        ArrayList<Uri> files = new ArrayList<>();

        for(Bitmap bmp : getSelectedItems())  {
            // The file name comes from the bitmap's toString. If a file with that name already
            // exists, it is reused without being rewritten.
            File file = new File(imagePath, bmp.toString() + ".png");
            try {
                if(!file.exists())  {
                    FileOutputStream fout = new FileOutputStream(file);
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fout);
                    fout.flush();
                    fout.close();
                }
                Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                files.add(fileUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        // Grants the receiving app read access to the content URIs in the stream extra.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/png");
        context.startActivity(Intent.createChooser(shareIntent, "Share Image(s)"));
    }

    public void shareFile(Context context,Uri fileUri) {

        try {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (fileUri.getPath().endsWith("pdf")){
                share.setType("application/pdf");
            }else {
                share.setType("image/*");
            }
            share.putExtra(Intent.EXTRA_STREAM, fileUri);
            context.startActivity(Intent.createChooser(share, "Share File"));
        }catch (Exception ex){
            ex.getMessage();
        }

    }

    public void saveBitmapToStorage(Bitmap bitmapImage){

        FileOutputStream fos = null;
        // The name carries milliseconds since the epoch, e.g. BelleNor_<millis>.png, so saves
        // in different milliseconds never collide.
        String timeStamp = "" + System.currentTimeMillis();
        String imageName = "BelleNor_" + timeStamp + ".png";
        File file = new File(saveImagesStoragePath(), imageName);
        try {
            fos = new FileOutputStream(file);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Asks the media scanner to index the path so it appears in galleries. A null MIME type lets
     * the scanner infer the type, and any exception is ignored.
     */
    public void refreshGallery(Context context,String path){
        try {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }catch (Exception e){

        }

    }

    public boolean permissionGranted(Context context) {
        // Runtime permissions start at API 23, so older devices report true. Otherwise, write
        // storage, read storage and camera must all be granted.
        if (Build.VERSION.SDK_INT < 23)
            return true;
        else
            return ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                    READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, CAMERA) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Queries every row of the external files collection without a selection and collects the DATA
     * column (the file path) of each row, whatever its type.
     */
    public static ArrayList<String>  getPdfList(Context context) {
        ArrayList<String> pdf_Uri_List = new ArrayList<String>();

        String[] proj = {
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MIME_TYPE,
        };

        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");


        Uri queryUri = MediaStore.Files.getContentUri("external");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            queryUri = MediaStore.Files.getContentUri("external");
        } else {
            queryUri = MediaStore.Files.getContentUri("external");
        }

        try (Cursor cursor = context.getContentResolver().query(
                queryUri,
                proj,
                null,
                null,
                null
        )) {
            if (cursor.moveToFirst()) {
                int titleColumn =
                        cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);

                int dateColumn =
                        cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);

                do {
                    String path = cursor.getString(titleColumn);

                    pdf_Uri_List.add(path);

                } while (cursor.moveToNext());
            }
        }

        // Queues one short toast for each path that contains "pdf" in any case, so n matching
        // paths give n toasts.
        for (String u:pdf_Uri_List) {
            if (u.toLowerCase().contains("pdf"))Toast.makeText(context,"pdf",Toast.LENGTH_SHORT).show();
        }

        return pdf_Uri_List;
    }

    public List<MediaMetadataCompat> getPDFList(Context context){
        List<MediaMetadataCompat> media=new ArrayList<>();

        ContentResolver contentResolver=context.getContentResolver();
        Uri contentURI=MediaStore.Files.getContentUri("external");

        // This array, named projection, is passed as the selection arguments. It fills the ? in
        // media_type=? with the document media type as a string.
        String[] projection={String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_DOCUMENT)};
        String selection="media_type=?";

        try {
            Cursor cursor=contentResolver.query(contentURI,null,selection,projection,null);
            if(cursor!=null){
                if(cursor.moveToFirst()){
                    do {
                            // Each entry keeps the row's _ID as its media id and its MIME type as
                            // its title.
                            media.add(new MediaMetadataCompat.Builder()
                                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID,cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)))
                                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE,cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)))
                                    .build());

                    }while (cursor.moveToNext());
                }
                // The cursor is closed only when the loop finishes; if an exception is thrown
                // first, the outer catch swallows it.
                cursor.close();
            }
        }catch (Exception e){
            e.getMessage();
        }

        for (MediaMetadataCompat m:media) {
            // Shows a toast for each entry whose title, which holds the MIME type, contains
            // "document".
            if (m.getDescription().getTitle().toString().toLowerCase().contains("document"))Toast.makeText(context,"pdf",Toast.LENGTH_SHORT).show();
        }

        return media;

    }

    /**
     * Each run has its own temporary lists, so duplicate-name filtering applies within one scan
     * only. onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a
     * worker thread.
     */
    private class SyncPdfFiles extends AsyncTask<Void, Void, Void> {

        ArrayList<FileModel> tempListPDF;
        ArrayList<FileModel> tempListImage;
        File dir;

        public SyncPdfFiles(File file) {
            this.dir = file;
            tempListPDF=new ArrayList<>();
            tempListImage=new ArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            refreshCompleted=false;
            pdfFileList.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {
                pdfFileList= getPdfFiles(dir);
                ArrayList<FileModel> imageFileList= getImagesFiles(new File(Utils.getINSTANCE().saveImagesStoragePath()));
                // Merge rules: if both lists exist, images are appended after the PDFs; if only
                // the image list exists, it replaces the PDF list; if neither exists, pdfFileList
                // stays null.
                if (pdfFileList!=null){
                    if (imageFileList!=null)pdfFileList.addAll(imageFileList);
                }else {
                    if(imageFileList!=null)pdfFileList=imageFileList;
                }

            return null;
        }

        /**
         * Walks the directory tree depth-first. Recursive calls add to the shared tempListImage,
         * so their return values are not needed. Any exception returns null and drops what was
         * already collected.
         */
        private ArrayList<FileModel> getImagesFiles(File file) {
            try {
                File[] allFiles = file.listFiles();
                if (allFiles != null && allFiles.length > 0) {
                    for (int i = 0; i < allFiles.length; i++) {

                        File singleFile = allFiles[i];
                        if (singleFile.isDirectory()) {
                            getImagesFiles(singleFile);
                        } else {

                            // The suffix test is case-sensitive and needs no dot. "a.png" passes,
                            // "a.PNG" is skipped, and "xjpg" passes.
                            if (!(allFiles[i].getName().endsWith("jpg")||allFiles[i].getName().endsWith("png"))) { //  Check weather file is image or not
                                continue;
                            }

                            boolean repeated=false;
                            // A duplicate is judged by file name only, so a second "scan.png" in
                            // another subfolder is dropped.
                            for (int j = 0; j < tempListImage.size(); j++) {
                                if (tempListImage.get(j).getFileName().equals(allFiles[i].getName())){
                                    repeated=true;
                                }
                            }

                            if (!repeated){
                                File f=allFiles[i];
                                String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(f).toString());
                                String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                                FileModel imageModel=new FileModel(f.length(),f.lastModified(),f.getName(),getTime(f.lastModified()),mimetype,f.getAbsolutePath(),getHumanReadableSize(f.length()));
                                tempListImage.add(imageModel);
                            }

                        }

                    }
                }
            }catch (Exception e){
                return null;
            }

            return tempListImage;
        }

        /**
         * Uses the same recursive walk and name-based duplicate rule as getImagesFiles, but keeps
         * only names ending in ".pdf" (case-sensitive).
         */
        public ArrayList<FileModel> getPdfFiles(File file) {
            try {
                File[] allFiles = file.listFiles();
                if (allFiles != null && allFiles.length > 0) {
                for (int i = 0; i < allFiles.length; i++) {

                    File singleFile = allFiles[i];


                    if (singleFile.isDirectory()) {
                        getPdfFiles(singleFile);
                    } else {

                        if (!(allFiles[i].getName().endsWith(".pdf"))) { //  Check weather file is .pdfor not
                            continue;
                        }

                            boolean repeated=false;
                            for (int j = 0; j < tempListPDF.size(); j++) {
                                if (tempListPDF.get(j).getFileName().equals(allFiles[i].getName())){
                                    repeated=true;
                                }
                            }

                            if (!repeated){
                                File f=allFiles[i];
                                String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(f).toString());
                                String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                                FileModel pdfModel=new FileModel(f.length(),f.lastModified(),f.getName(),getTime(f.lastModified()),mimetype,f.getAbsolutePath(),getHumanReadableSize(f.length()));
                                tempListPDF.add(pdfModel);
                            }
                    }

                }
                }

            }catch (Exception e){
                return null;
            }

            return tempListPDF;
        }

        /**
         * Divides by 1024 for each unit step and keeps one decimal place. For example, 500 gives
         * "500.0 B", 1536 gives 1536/1024 = "1.5 KB", and 3145728 gives "3.0 MB". The
         * default-locale formatting can use a comma as the decimal separator.
         */
        private String getHumanReadableSize(long size) {
            if (size < 1024) {
                return String.format("%1$.1f %2$s", (double) size, "B");
            } else if ((double) size < Math.pow(1024.0, 2.0)) {
                return String.format("%1$.1f %2$s", ((double) size) / 1024.0, "KB");
            } else if ((double) size < Math.pow(1024.0, 3.0)) {
                return String.format("%1$.1f %2$s", ((double) size) / Math.pow(1024.0, 2.0), "MB");
            } else {
                return String.format("%1$.1f %2$s", ((double) size) / Math.pow(1024.0, 3.0), "GB");
            }
        }

        private String getTime(long value) {

            // Relative time measured from now, with a one-minute minimum resolution.
            CharSequence timePassedString = DateUtils.getRelativeTimeSpanString(value, System.currentTimeMillis(), 60000L);

            Date date= new Date(value); // value is already in milliseconds

            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa - "); // the format of your date

            // Joins the clock time and the relative span, giving something like "03:45 PM - 5
            // minutes ago".
            return sdf.format(date)+timePassedString.toString();

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            refreshCompleted=true;
        }
    }

    public void getPdfFile(File dir) {
        // Starts a new task on every call; nothing here stops a second scan from overlapping one
        // that is still running.
        new SyncPdfFiles(dir).execute();
    }


    /**
     * Callbacks for the dialogs above: okButtonClicked for the OK button, and onCancel for the
     * cancel icon. Each one is called after the dialog is dismissed.
     */
    public interface DialogInterface{
        void okButtonClicked();
        void onCancel();
    }
}
