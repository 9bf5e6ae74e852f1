/*
 * Binds the activity_travel_detail layout, with nineteen children under a LinearLayout root: an
 * AppCompat Toolbar, three ImageViews, a LinearLayout, a RecyclerView and thirteen TextViews.
 * inflate builds the tree and passes it to bind. bind resolves every id and hands the views to the
 * private constructor in declaration order. The fields never change after construction, so a
 * binding stays tied to the one tree it was built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_travel_detail (written as the generated class would be).
 */
public final class ActivityTravelDetailBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is androidx.appcompat.widget.Toolbar, not the platform Toolbar. The layout must declare
     * the AppCompat class for the cast in bind to hold.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    /**
     * llGender is found by its own id, separately from ivGender and tvAge, so each can be changed
     * on its own.
     */
    @NonNull
    public final LinearLayout llGender;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvUserCode;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvGuideType;

    @NonNull
    public final TextView tvIdleTime;

    @NonNull
    public final TextView tvVehicle;

    @NonNull
    public final TextView tvHobby;

    @NonNull
    public final TextView tvGuidePrice;

    @NonNull
    public final TextView tvContent;

    /**
     * Only the reference is held. An adapter and a layout manager must be supplied by the caller
     * before images appear.
     */
    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvChat;

    /**
     * Thirteen TextView parameters sit among the others, so bind must pass them in exactly this
     * order. A swap compiles but routes text to the wrong view.
     */
    private ActivityTravelDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView ivBack, @NonNull ImageView ivAvatar, @NonNull TextView tvNick, @NonNull LinearLayout llGender, @NonNull ImageView ivGender, @NonNull TextView tvAge, @NonNull TextView tvUserCode, @NonNull TextView tvCity, @NonNull TextView tvGuideType, @NonNull TextView tvIdleTime, @NonNull TextView tvVehicle, @NonNull TextView tvHobby, @NonNull TextView tvGuidePrice, @NonNull TextView tvContent, @NonNull RecyclerView rvImages, @NonNull TextView tvEdit, @NonNull TextView tvContact, @NonNull TextView tvChat) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.llGender = llGender;
        this.ivGender = ivGender;
        this.tvAge = tvAge;
        this.tvUserCode = tvUserCode;
        this.tvCity = tvCity;
        this.tvGuideType = tvGuideType;
        this.tvIdleTime = tvIdleTime;
        this.tvVehicle = tvVehicle;
        this.tvHobby = tvHobby;
        this.tvGuidePrice = tvGuidePrice;
        this.tvContent = tvContent;
        this.rvImages = rvImages;
        this.tvEdit = tvEdit;
        this.tvContact = tvContact;
        this.tvChat = tvChat;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTravelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attachment, so the caller places getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTravelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind requires as
        // its search base.
        View root = inflater.inflate(R.layout.activity_travel_detail, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTravelDetailBinding bind(@NonNull View rootView) {
        // Every id is searched under rootView. A view whose class does not match its cast throws a
        // ClassCastException.
        return new ActivityTravelDetailBinding((LinearLayout) rootView,
                (Toolbar) rootView.findViewById(R.id.toolbar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (ImageView) rootView.findViewById(R.id.iv_avatar),
                (TextView) rootView.findViewById(R.id.tv_nick),
                (LinearLayout) rootView.findViewById(R.id.ll_gender),
                (ImageView) rootView.findViewById(R.id.iv_gender),
                (TextView) rootView.findViewById(R.id.tv_age),
                (TextView) rootView.findViewById(R.id.tv_user_code),
                (TextView) rootView.findViewById(R.id.tv_city),
                (TextView) rootView.findViewById(R.id.tv_guide_type),
                (TextView) rootView.findViewById(R.id.tv_idle_time),
                (TextView) rootView.findViewById(R.id.tv_vehicle),
                (TextView) rootView.findViewById(R.id.tv_hobby),
                (TextView) rootView.findViewById(R.id.tv_guide_price),
                (TextView) rootView.findViewById(R.id.tv_content),
                (RecyclerView) rootView.findViewById(R.id.rv_images),
                (TextView) rootView.findViewById(R.id.tv_edit),
                (TextView) rootView.findViewById(R.id.tv_contact),
                (TextView) rootView.findViewById(R.id.tv_chat));
    }
}
