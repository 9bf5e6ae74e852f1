/*
 * Binds the level_detail_dialog layout: a LinearLayout root with two images, a nested list and
 * three text views. inflate creates the tree and passes it to bind, which casts each child found
 * by id and hands them to the private constructor in order; the binding holds nothing else.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout level_detail_dialog (written as the generated class would be).
 */
public final class LevelDetailDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a TextView, and bind casts the iv_close view to TextView, so the layout must
     * declare it as a TextView or subclass.
     */
    @NonNull
    public final TextView ivClose;

    @NonNull
    public final ImageView ivLevelToday;

    @NonNull
    public final ImageView ivLevelNow;

    /**
     * This binding sets neither adapter nor layout manager on the list; its owner must supply
     * them.
     */
    @NonNull
    public final RecyclerView rvFunctions;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Parameter order must match the argument order in bind; the two ImageView and three TextView
     * slots can be swapped without a compile error.
     */
    private LevelDetailDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose, @NonNull ImageView ivLevelToday, @NonNull ImageView ivLevelNow, @NonNull RecyclerView rvFunctions, @NonNull TextView tvDetail, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivLevelToday = ivLevelToday;
        this.ivLevelNow = ivLevelNow;
        this.rvFunctions = rvFunctions;
        this.tvDetail = tvDetail;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.level_detail_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelDetailDialogBinding bind(@NonNull View rootView) {
        // None of the six lookups is null-checked, so an absent id leaves its field null.
        return new LevelDetailDialogBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.iv_close),
                (ImageView) rootView.findViewById(R.id.iv_level_today),
                (ImageView) rootView.findViewById(R.id.iv_level_now),
                (RecyclerView) rootView.findViewById(R.id.rv_functions),
                (TextView) rootView.findViewById(R.id.tv_detail),
                (TextView) rootView.findViewById(R.id.tv_confirm));
    }
}
