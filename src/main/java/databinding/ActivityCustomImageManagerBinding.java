/*
 * Exposes the views of layout activity_custom_image_manager: a RelativeLayout title bar, ivBack,
 * tvManage, tvTip, a RecyclerView, and a bottom LinearLayout alongside tvDelete. The inflate
 * overloads lead to bind, which fills every field once. The binding never changes which views it
 * points to afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_custom_image_manager (written as the generated class would be).
 */
public final class ActivityCustomImageManagerBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed RelativeLayout even though the root is a LinearLayout. The element with id title_bar
     * must therefore be a RelativeLayout, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvManage;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * layoutBottom and tvDelete are bound as separate fields. Nothing here touches visibility, so
     * showing or hiding the row is up to the caller.
     */
    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final TextView tvDelete;

    private ActivityCustomImageManagerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView ivBack,
            @NonNull TextView tvManage, @NonNull TextView tvTip, @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutBottom,
            @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvManage = tvManage;
        this.tvTip = tvTip;
        this.recyclerView = recyclerView;
        this.layoutBottom = layoutBottom;
        this.tvDelete = tvDelete;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomImageManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A caller can pass a parent just for layout params and still attach the root later by leaving
     * the flag false.
     */
    @NonNull
    public static ActivityCustomImageManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_custom_image_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup goes by id under rootView. A null from findViewById is passed straight to the
     * constructor, and the first cast that does not fit throws.
     */
    @NonNull
    public static ActivityCustomImageManagerBinding bind(@NonNull View rootView) {
        return new ActivityCustomImageManagerBinding((LinearLayout) rootView,
                (RelativeLayout) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (TextView) rootView.findViewById(R.id.tv_manage),
                (TextView) rootView.findViewById(R.id.tv_tip),
                (RecyclerView) rootView.findViewById(R.id.recycler_view),
                (LinearLayout) rootView.findViewById(R.id.layout_bottom),
                (TextView) rootView.findViewById(R.id.tv_delete));
    }
}
