/*
 * Collects images and options through chained setters; start then builds a full-screen dialog in
 * code. The dialog is a black FrameLayout holding a ViewPager of Glide-loaded images, with a
 * position label near the top. Several setters are aliases of one another, and the drag, download,
 * save, long-press and mode setters return the builder without changing any state. All settings
 * are read only when start runs.
 */
package com.torteren.secondmoveliveproject.lookimage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.lookimage.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看图片：左右滑动切换，顶部显示 "当前/总数"，单击关闭（setSingleFling）。
 * 用法：ImagePreviewBuilder.from(activity).setData(list).setCurrentIndex(i).start()
 */
public class ImagePreviewBuilder {

    /** 指示器样式 */
    public enum ImageBrowserMode {
        Number
    }

    private final Activity activity;
    /**
     * The builder keeps its own list, so adding to or removing from the caller's list after
     * setData does not reach the pager.
     */
    private final List<IThumbViewInfo> images = new ArrayList<>();
    private int currentIndex;
    private boolean singleFling;
    private boolean showIndicator = true;

    private ImagePreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static ImagePreviewBuilder from(Activity activity) {
        return new ImagePreviewBuilder(activity);
    }

    public static ImagePreviewBuilder with(Activity activity) {
        return from(activity);
    }

    public ImagePreviewBuilder setData(List<? extends IThumbViewInfo> list) {
        images.clear();
        // Replaces any earlier data instead of appending; a null list throws from addAll.
        images.addAll(list);
        return this;
    }

    public ImagePreviewBuilder setImageInfoList(List<? extends IThumbViewInfo> list) {
        return setData(list);
    }

    public ImagePreviewBuilder setSingleData(IThumbViewInfo info) {
        images.clear();
        images.add(info);
        return this;
    }

    public ImagePreviewBuilder setImageInfo(IThumbViewInfo info) {
        return setSingleData(info);
    }

    public ImagePreviewBuilder setCurrentIndex(int index) {
        // Not checked here; start clamps it into range.
        currentIndex = index;
        return this;
    }

    public ImagePreviewBuilder setCurrentPosition(int index) {
        return setCurrentIndex(index);
    }

    /** 单击图片关闭 */
    public ImagePreviewBuilder setSingleFling(boolean singleFling) {
        this.singleFling = singleFling;
        return this;
    }

    /** 拖拽关闭（不支持，保留默认） */
    public ImagePreviewBuilder setDrag(boolean drag) {
        return this;
    }

    public ImagePreviewBuilder setShowIndicator(boolean show) {
        showIndicator = show;
        return this;
    }

    /** 关闭按钮：显示时单击即可关闭 */
    public ImagePreviewBuilder setShowCloseButton(boolean show) {
        // Can only switch singleFling on: passing false keeps an earlier setSingleFling(true), and
        // passing true makes a tap close the preview.
        singleFling = singleFling || show;
        return this;
    }

    /** 下载/保存按钮（不提供） */
    public ImagePreviewBuilder setShowDownButton(boolean show) {
        return this;
    }

    public ImagePreviewBuilder setShowSaveButton(boolean show) {
        return this;
    }

    public ImagePreviewBuilder setLongPressSave(boolean save) {
        return this;
    }

    public ImagePreviewBuilder setMode(ImageBrowserMode mode) {
        return this;
    }

    public ImagePreviewBuilder setType(ImageBrowserMode mode) {
        return setMode(mode);
    }

    public ImagePreviewBuilder setBrowserMode(ImageBrowserMode mode) {
        return setMode(mode);
    }

    public ImagePreviewBuilder setIndicatorMode(ImageBrowserMode mode) {
        return setMode(mode);
    }

    public void start() {
        // With no images, start returns without showing anything rather than opening a dialog with
        // an empty pager.
        if (images.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        // The label is hidden for a single image or when showIndicator is false.
        indicator.setVisibility(showIndicator && images.size() > 1 ? View.VISIBLE : View.GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, which is why destroyItem can
                // cast it to a View and remove it directly.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(activity).load(images.get(position).getUrl()).into(imageView);
                // A tap on an image dismisses the dialog created above; without singleFling no tap
                // handler is set.
                if (singleFling) {
                    imageView.setOnClickListener(v -> dialog.dismiss());
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so one is added: the third of five images shows 3/5.
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        // Clamps the requested index into 0..size-1; with 3 images, 5 becomes 2 and -1 becomes 0.
        int index = Math.max(0, Math.min(currentIndex, images.size() - 1));
        pager.setCurrentItem(index);
        // Set here as well, because for index 0 the current item does not change and no selection
        // event fires.
        indicator.setText((index + 1) + "/" + images.size());
        root.addView(pager);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // 40 dp converted to pixels with the display density, for example 120 px at density 3.
        params.topMargin = (int) (40 * activity.getResources().getDisplayMetrics().density);
        root.addView(indicator, params);
        dialog.setContentView(root);
        dialog.show();
    }

    public void show() {
        start();
    }
}
