/*
 * Holds direct references to the views of the activity_one_key_hi_edit layout as typed fields, so
 * callers do not repeat lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up thirteen child ids under the root, casts each result to its widget type, and
 * passes them to the private constructor. bind can also be called on a tree that was inflated
 * elsewhere. Each field is assigned once and never changes, and the root is reachable only through
 * getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_one_key_hi_edit (written as the generated class would be).
 */
public final class ActivityOneKeyHiEditBinding {
    /**
     * Kept private. It is the same object bind was given, cast to LinearLayout, and getRoot
     * returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final LinearLayout layoutText;

    @NonNull
    public final LinearLayout layoutVoice;

    @NonNull
    public final LinearLayout layoutImage;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvVoice;

    @NonNull
    public final TextView tvImage;

    /**
     * The three indicator fields are typed as plain View, so bind stores their lookups without a
     * cast and accepts any view class with those ids.
     */
    @NonNull
    public final View viewTextIndicator;

    @NonNull
    public final View viewVoiceIndicator;

    @NonNull
    public final View viewImageIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind. It stores each argument as given and does no
     * checking of its own.
     */
    private ActivityOneKeyHiEditBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout topBar,
            @NonNull ImageView ivBack, @NonNull TextView tvEdit, @NonNull LinearLayout layoutText,
            @NonNull LinearLayout layoutVoice, @NonNull LinearLayout layoutImage, @NonNull TextView tvText,
            @NonNull TextView tvVoice, @NonNull TextView tvImage, @NonNull View viewTextIndicator,
            @NonNull View viewVoiceIndicator, @NonNull View viewImageIndicator, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.ivBack = ivBack;
        this.tvEdit = tvEdit;
        this.layoutText = layoutText;
        this.layoutVoice = layoutVoice;
        this.layoutImage = layoutImage;
        this.tvText = tvText;
        this.tvVoice = tvVoice;
        this.tvImage = tvImage;
        this.viewTextIndicator = viewTextIndicator;
        this.viewVoiceIndicator = viewVoiceIndicator;
        this.viewImageIndicator = viewImageIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneKeyHiEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root is attached nowhere and gets no layout params
        // from a container. The caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneKeyHiEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent. A non-null parent only supplies layout params, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.activity_one_key_hi_edit, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneKeyHiEditBinding bind(@NonNull View rootView) {
        // Each lookup searches the whole subtree under rootView. The casts require the root to be
        // a LinearLayout and each id to resolve to the named widget class; otherwise a
        // ClassCastException is thrown.
        return new ActivityOneKeyHiEditBinding((LinearLayout) rootView,
                (RelativeLayout) rootView.findViewById(R.id.top_bar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (TextView) rootView.findViewById(R.id.tv_edit),
                (LinearLayout) rootView.findViewById(R.id.layout_text),
                (LinearLayout) rootView.findViewById(R.id.layout_voice),
                (LinearLayout) rootView.findViewById(R.id.layout_image),
                (TextView) rootView.findViewById(R.id.tv_text),
                (TextView) rootView.findViewById(R.id.tv_voice),
                (TextView) rootView.findViewById(R.id.tv_image),
                rootView.findViewById(R.id.view_text_indicator),
                rootView.findViewById(R.id.view_voice_indicator),
                rootView.findViewById(R.id.view_image_indicator),
                (ViewPager2) rootView.findViewById(R.id.view_pager));
    }
}
