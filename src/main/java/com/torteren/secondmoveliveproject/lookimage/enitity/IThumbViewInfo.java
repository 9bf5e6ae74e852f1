/*
 * Describes a clicked image by url, screen bounds and optional caption, and is Parcelable.
 */
package com.torteren.secondmoveliveproject.lookimage.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * IThumbViewInfo 点击的图片信息
 */

public interface IThumbViewInfo extends Parcelable {
    Rect getBounds();

    String getUrl();

    @Nullable
    String getCaption();
}
