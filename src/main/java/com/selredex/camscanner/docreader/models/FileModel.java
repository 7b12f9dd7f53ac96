/*
 * Serializable holder for one file's metadata: length and last-modified time as boxed Longs, plus
 * name, date, MIME type, path and size as strings. Being Serializable, it can be put in Intent
 * extras or Bundles as a serializable value.
 */
package com.selredex.camscanner.docreader.models;

import java.io.Serializable;

public class FileModel implements Serializable {
    /**
     * The two Long fields stay null after the no-arg constructor, while the string fields start as
     * empty strings, so callers unboxing them must handle null.
     */
    private Long mFileLength;
    private Long mFileLastmodified;
    private String mFileName = "";
    private String mDate = "";
    /**
     * MIME type, exposed through getFileType and setFileType rather than an accessor named after
     * the field.
     */
    private String mimType = "";
    private String mFilePath = "";
    private String mFileSize = "";

    public FileModel() {
    }

    /**
     * Assigns each argument as given, so a null string passed here replaces the empty-string
     * default.
     */
    public FileModel(Long mFileLength, Long mFileLastmodified, String mFileName, String mDate, String mimType, String mFilePath, String mFileSize) {
        this.mFileLength = mFileLength;
        this.mFileLastmodified = mFileLastmodified;
        this.mFileName = mFileName;
        this.mDate = mDate;
        this.mimType = mimType;
        this.mFilePath = mFilePath;
        this.mFileSize = mFileSize;
    }

    public Long getFileLength() {
        return mFileLength;
    }

    public void setFileLength(Long mFileLength) {
        this.mFileLength = mFileLength;
    }

    public Long getFileLastmodified() {
        return mFileLastmodified;
    }

    public void setFileLastmodified(Long mFileLastmodified) {
        this.mFileLastmodified = mFileLastmodified;
    }

    public String getFileSize() {
        return mFileSize;
    }

    public void setFileSize(String mFileSize) {
        this.mFileSize = mFileSize;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public String getFileType() {
        return mimType;
    }

    public void setFileType(String mimType) {
        this.mimType = mimType;
    }
}
