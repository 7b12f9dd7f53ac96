/*
 * Immutable record of one picked image, passed between screens as a Parcelable; the picker builds
 * it from a media query or a camera photo.
 */
package com.selredex.imagepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of the device's MediaStore: its id, display name, content URI, file path and the
 * folder (bucket) it is in. Handed back by the picker in its result intent.
 */
public class Image implements Parcelable {
    public final long id;
    public final String name;
    public final Uri uri;
    public final String path;
    public final long bucketId;
    public final String bucketName;

    public Image(long id, String name, Uri uri, String path, long bucketId, String bucketName) {
        this.id = id;
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.bucketId = bucketId;
        this.bucketName = bucketName;
    }

    /**
     * Reads in exactly the order writeToParcel writes (long, string, Uri, string, long, string);
     * changing one side alone scrambles the fields.
     */
    protected Image(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        // The Uri class loader is needed to rebuild the parcelled Uri.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.path = in.readString();
        this.bucketId = in.readLong();
        this.bucketName = in.readString();
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeLong(bucketId);
        dest.writeString(bucketName);
    }

    @Override
    public int describeContents() {
        // 0, since no field carries a file descriptor.
        return 0;
    }

    /**
     * Android looks up this CREATOR to rebuild images, for example the list in the picker's result
     * intent.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
