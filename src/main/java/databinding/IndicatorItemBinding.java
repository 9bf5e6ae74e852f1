/*
 * Wraps the indicator_item layout: inflate builds the view tree and hands it to bind, which casts
 * the root to LinearLayout and looks up the single indicator_view child, keeping both for callers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout indicator_item (written as the generated class would be).
 */
public final class IndicatorItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View indicatorView;

    private IndicatorItemBinding(@NonNull LinearLayout rootView, @NonNull View indicatorView) {
        this.rootView = rootView;
        this.indicatorView = indicatorView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build matching layout params; attaching is
        // done by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.indicator_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorItemBinding bind(@NonNull View rootView) {
        // Only one child lookup happens; if indicator_view is absent the field is null, and a root
        // that is not a LinearLayout throws ClassCastException.
        return new IndicatorItemBinding((LinearLayout) rootView,
                (View) rootView.findViewById(R.id.indicator_view));
    }
}
