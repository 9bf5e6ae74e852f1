/*
 * Holds one clicked image's url, on-screen bounds, label and optional caption, and moves them
 * through a Parcel via the IThumbViewInfo contract.
 */
package com.torteren.secondmoveliveproject.lookimage.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.torteren.secondmoveliveproject.lookimage.enitity.IThumbViewInfo;

/**
 * ImageViewInfo
 */

public class ImageViewInfo implements IThumbViewInfo {
    /**
     * Parcelable requires this static CREATOR; it rebuilds each instance through the Parcel
     * constructor below.
     */
    public static final Parcelable.Creator<ImageViewInfo> CREATOR = new Parcelable.Creator<ImageViewInfo>() {
        @Override
        public ImageViewInfo createFromParcel(Parcel in) {

            return new ImageViewInfo(in);
        }

        @Override
        public ImageViewInfo[] newArray(int size) {
            return new ImageViewInfo[size];
        }
    };
    public String url;

    public Rect bounds;
    /**
     * The default holds only for objects built by the no-arg or url constructors; the Parcel
     * constructor overwrites it with whatever was written, null included.
     */
    public String label = "字段";
    public String caption;

    public ImageViewInfo() {
    }

    public ImageViewInfo(String url) {
        this.url = url;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (url, bounds, label, caption);
     * changing one side without the other shifts every later field.
     */
    public ImageViewInfo(Parcel in) {
        url = in.readString();
        // Rect's class loader is passed so readParcelable can rebuild the Rect.
        bounds = in.readParcelable(Rect.class.getClassLoader());
        label = in.readString();
        caption = in.readString();
    }


    public void setUrl(String imageurl) {
        this.url = imageurl;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public @Nullable
    String getCaption() {
        return caption;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
        dest.writeString(label);
        dest.writeString(caption);
    }
}
