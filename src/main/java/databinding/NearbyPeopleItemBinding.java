/*
 * Wraps the nearby_people_item layout: a LinearLayout root with an avatar image, two text views
 * and the RecyclerView tagList. bind only casts the root, and the constructor resolves all four
 * children by id, so the binding is complete once construction returns.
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
 * ViewBinding of layout nearby_people_item (written as the generated class would be).
 */
public final class NearbyPeopleItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final RecyclerView tagList;

    /**
     * Lookups search the whole subtree under rootView. An absent id leaves the field null, and a
     * view of a different widget class throws ClassCastException at assignment.
     */
    private NearbyPeopleItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.avatarView = rootView.findViewById(R.id.avatar_view);
        this.nicknameView = rootView.findViewById(R.id.nickname_view);
        this.infoView = rootView.findViewById(R.id.info_view);
        this.tagList = rootView.findViewById(R.id.tag_list);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NearbyPeopleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached by hand so that bind gets the inflated root; inflating with attach
        // true would return parent instead.
        View root = inflater.inflate(R.layout.nearby_people_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearbyPeopleItemBinding bind(@NonNull View rootView) {
        return new NearbyPeopleItemBinding((LinearLayout) rootView);
    }
}
