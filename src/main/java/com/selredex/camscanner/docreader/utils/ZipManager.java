/*
 * Extracts a zip archive into a directory on a background thread, then loads the images found in
 * the extracted folder and opens a preview screen. onPreExecute shows a progress dialog that
 * cannot be cancelled. doInBackground runs unzip, and its boolean is passed to onPostExecute on
 * the UI thread. unzip sets unZipPath, which onPostExecute later reads, so the extraction must
 * finish first. The decoded bitmaps go into the bitmaps list on the Utils singleton before
 * PreviewSelectedImagesActivity is started.
 */
package com.selredex.camscanner.docreader.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.selredex.camscanner.docreader.activities.MainActivity;
import com.selredex.camscanner.docreader.activities.PreviewSelectedImagesActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipManager extends AsyncTask<Void, Void, Boolean> {
    ProgressDialog progressDialog;
    /**
     * Folder expected to hold the images, built by unzip from location plus the zip's file name
     * without its last extension, and read by onPostExecute.
     */
    String unZipPath;
    String zipFile;
    String location;
    Activity context;

    public ZipManager(Activity context, String zipFile, String location) {
        this.zipFile = zipFile;
        this.location = location;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Extracting image(s) from Zip...");
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            if (unzip(zipFile, location)) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean unzip(String zipFile, String location) throws IOException {
        ZipInputStream zin = null;
        try {
            File f = new File(location);
            if (!f.isDirectory()) {
                f.mkdirs();
            }
            // For "/sdcard/scans.v2.zip" the name becomes "scans.v2", so unZipPath is location +
            // "/scans.v2". The indexOf > 0 test keeps a name like ".zip" unchanged.
            String zipFileName = new File(zipFile).getName();
            if (zipFileName.indexOf(".") > 0) {
                zipFileName = zipFileName.substring(0, zipFileName.lastIndexOf("."));
            }
            unZipPath = location + File.separator + zipFileName;
            zin = new ZipInputStream(new FileInputStream(zipFile));
            // Entries must stay inside the target directory
            String locationPrefix = new File(location).getCanonicalPath() + File.separator;
            ZipEntry ze = null;
            while ((ze = zin.getNextEntry()) != null) {
                String path = location + File.separator + ze.getName();
                // getCanonicalPath resolves ".." segments, so an entry named "../x.png" falls
                // outside location and fails the prefix test. The separator added to the prefix
                // stops a sibling folder such as "outX" from matching "out".
                String canonicalPath = new File(location, ze.getName()).getCanonicalPath();

                if (canonicalPath.startsWith(locationPrefix)) {

                } else {
                    // The toast is posted to the UI thread because this code runs in the
                    // background. Returning false stops extraction, but entries written before
                    // this point stay on disk.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (context != null)
                                Toast.makeText(context, "Canonical path error!", Toast.LENGTH_SHORT).show();
                        }
                    });

                    return false;
                }

                if (ze.isDirectory()) {
                    File unzipFile = new File(path);
                    if (!unzipFile.isDirectory()) {
                        unzipFile.mkdirs();
                    }
                } else {
                    // The parent folder is made here too: a zip need not hold folder entries.
                    new File(path).getParentFile().mkdirs();
                    // With append set to false, an existing file at this path is overwritten.
                    FileOutputStream fout = new FileOutputStream(path, false);
                    try {
                        // Copies the entry one byte at a time until read returns -1 at the end of
                        // the current entry.
                        for (int c = zin.read(); c != -1; c = zin.read()) {
                            fout.write(c);
                        }
                        zin.closeEntry();
                    } finally {
                        fout.close();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a bad path or I/O error, turns into a false result, and the
            // finally block still closes the stream.
            e.printStackTrace();
            Log.e("TAG", "Unzip exception", e);
            return false;
        } finally {
            try {
                zin.close();
            } catch (Exception ex) {

            }

        }
        // Reached only after every entry has been written.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        try {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            if (aBoolean) {
                Toast.makeText(context, "done", Toast.LENGTH_SHORT).show();
                Utils.getINSTANCE().bitmaps = new ArrayList<>();
                // Only files directly inside unZipPath are checked, so images in deeper subfolders
                // are not loaded.
                for (File file : new File(unZipPath).listFiles()) {
                    // Matches the extension text anywhere in the name and is case-sensitive, so
                    // "A.PNG" is skipped.
                    if (file.getName().contains("png") || file.getName().contains("jpg") || file.getName().contains("jpeg")) {
                        InputStream in = context.getContentResolver().openInputStream(Uri.fromFile(file));
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        Utils.getINSTANCE().bitmaps.add(bitmap);
                    }
                }
                // Opens the preview only when at least one file matched, starting at the first
                // image.
                if (Utils.getINSTANCE().bitmaps != null && Utils.getINSTANCE().bitmaps.size() > 0) {
                    Intent intent = new Intent(context, PreviewSelectedImagesActivity.class);
                    intent.putExtra("return_flag", false);
                    intent.putExtra("start_index", 0);

                    ((MainActivity) context).startActivityForResult(intent, 121);
                } else {
                    Toast.makeText(context, "Error! no image detected.", Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(context, "error!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception while loading images or launching the preview ends here, so the user
            // sees the same message as a failed extraction.
            Toast.makeText(context, "error!", Toast.LENGTH_SHORT).show();
        }

    }
}
