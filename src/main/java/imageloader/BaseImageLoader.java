/*
 * Base for banner image loaders: a subclass shows one item of any type, given as path, in the
 * ImageView.
 */
package imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图片加载器的基类：子类把一项数据显示到 ImageView
 */
public abstract class BaseImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
