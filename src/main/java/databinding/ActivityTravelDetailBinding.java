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

    @NonNull
    public final Toolbar g;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView b;

    @NonNull
    public final TextView s;

    @NonNull
    public final LinearLayout f;

    @NonNull
    public final ImageView d;

    @NonNull
    public final TextView j;

    @NonNull
    public final TextView q;

    @NonNull
    public final TextView r;

    @NonNull
    public final TextView p;

    @NonNull
    public final TextView v;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView u;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView l;

    @NonNull
    public final RecyclerView i;

    @NonNull
    public final TextView m;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView e;

    private ActivityTravelDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar g, @NonNull ImageView c, @NonNull ImageView b, @NonNull TextView s, @NonNull LinearLayout f, @NonNull ImageView d, @NonNull TextView j, @NonNull TextView q, @NonNull TextView r, @NonNull TextView p, @NonNull TextView v, @NonNull TextView k, @NonNull TextView u, @NonNull TextView n, @NonNull TextView l, @NonNull RecyclerView i, @NonNull TextView m, @NonNull TextView h, @NonNull TextView e) {
        this.rootView = rootView;
        this.g = g;
        this.c = c;
        this.b = b;
        this.s = s;
        this.f = f;
        this.d = d;
        this.j = j;
        this.q = q;
        this.r = r;
        this.p = p;
        this.v = v;
        this.k = k;
        this.u = u;
        this.n = n;
        this.l = l;
        this.i = i;
        this.m = m;
        this.h = h;
        this.e = e;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTravelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTravelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_travel_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTravelDetailBinding bind(@NonNull View rootView) {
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
