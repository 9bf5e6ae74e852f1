/*
 * Gives typed, final fields for the nine id'd child views of the certification_audit layout plus
 * its root LinearLayout. The path runs from inflate to bind to the private constructor. inflate
 * creates the tree, bind resolves each id once, and the constructor stores the results. bind can
 * also wrap a tree inflated elsewhere.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout certification_audit (written as the generated class would be).
 */
public final class CertificationAuditBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * statusBarView is declared as View, so bind passes the looked-up view without a cast and any
     * view class is accepted.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView tvGroupWx;

    @NonNull
    public final TextView tvCopyGroupWx;

    @NonNull
    public final TextView tvGroupWxNew;

    @NonNull
    public final TextView tvCopyGroupWxNew;

    @NonNull
    public final TextView tvUserCode;

    @NonNull
    public final TextView tvCopyId;

    @NonNull
    public final TextView tvRefresh;

    /**
     * The parameters are positional and follow bind's argument order. Here ivBack precedes
     * statusBarView, and the seven TextViews are adjacent, so reordering them would compile but
     * mis-wire fields.
     */
    private CertificationAuditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull View statusBarView, @NonNull TextView tvGroupWx, @NonNull TextView tvCopyGroupWx, @NonNull TextView tvGroupWxNew, @NonNull TextView tvCopyGroupWxNew, @NonNull TextView tvUserCode, @NonNull TextView tvCopyId, @NonNull TextView tvRefresh) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.statusBarView = statusBarView;
        this.tvGroupWx = tvGroupWx;
        this.tvCopyGroupWx = tvCopyGroupWx;
        this.tvGroupWxNew = tvGroupWxNew;
        this.tvCopyGroupWxNew = tvCopyGroupWxNew;
        this.tvUserCode = tvUserCode;
        this.tvCopyId = tvCopyId;
        this.tvRefresh = tvRefresh;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CertificationAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CertificationAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the call returns the new root. A non-null parent is needed
        // if attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.certification_audit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CertificationAuditBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout without a check. An id absent from the tree makes
        // findViewById return null, which is stored as is.
        return new CertificationAuditBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.status_bar_view),
                (TextView) rootView.findViewById(R.id.tv_group_wx),
                (TextView) rootView.findViewById(R.id.tv_copy_group_wx),
                (TextView) rootView.findViewById(R.id.tv_group_wx_new),
                (TextView) rootView.findViewById(R.id.tv_copy_group_wx_new),
                (TextView) rootView.findViewById(R.id.tv_user_code),
                (TextView) rootView.findViewById(R.id.tv_copy_id),
                (TextView) rootView.findViewById(R.id.tv_refresh));
    }
}
