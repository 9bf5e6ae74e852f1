/*
 * Binds the couple_list layout: a root LinearLayout with an ImageView whose id is back_button, a
 * SmartRefreshLayout and a RecyclerView. inflate creates the tree and bind resolves the three
 * children, storing them once in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ViewBinding of layout couple_list (written as the generated class would be).
 */
public final class CoupleListBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An ImageView here, unlike the TextView back buttons of other bindings, because bind casts
     * the back_button view to ImageView. The layout element must stay an ImageView.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private CoupleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoupleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps the returned view as the layout root for bind. A
     * requested attach goes through addView, which needs a non-null parent.
     */
    @NonNull
    public static CoupleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.couple_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs under rootView; a type mismatch with any cast throws ClassCastException.
     */
    @NonNull
    public static CoupleListBinding bind(@NonNull View rootView) {
        return new CoupleListBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.back_button),
                (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout),
                (RecyclerView) rootView.findViewById(R.id.recycler_view));
    }
}
