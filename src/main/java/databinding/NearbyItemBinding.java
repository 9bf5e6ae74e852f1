/*
 * Wraps the nearby_item layout, whose FrameLayout root holds ten child views: images, texts and
 * two LinearLayouts. bind only casts the root, and the private constructor does every findViewById
 * itself, so all lookups happen during construction. Only the three-argument inflate is offered,
 * so callers always supply a parent choice and an attach flag.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout nearby_item (written as the generated class would be).
 */
public final class NearbyItemBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout btnCall;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivCallType;
    @NonNull
    public final ImageView ivLevel;
    @NonNull
    public final ImageView ivOnline;
    @NonNull
    public final TextView tvCallText;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvVoiceSeconds;
    @NonNull
    public final LinearLayout voiceLayout;

    /**
     * Each assignment relies on findViewById's generic return type. A view of the wrong class
     * throws ClassCastException on that line, and a missing id stores null.
     */
    private NearbyItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.btnCall = rootView.findViewById(R.id.btn_call);
        this.cover = rootView.findViewById(R.id.cover);
        this.ivAvatar = rootView.findViewById(R.id.iv_avatar);
        this.ivCallType = rootView.findViewById(R.id.iv_call_type);
        this.ivLevel = rootView.findViewById(R.id.iv_level);
        this.ivOnline = rootView.findViewById(R.id.iv_online);
        this.tvCallText = rootView.findViewById(R.id.tv_call_text);
        this.tvNickname = rootView.findViewById(R.id.tv_nickname);
        this.tvVoiceSeconds = rootView.findViewById(R.id.tv_voice_seconds);
        this.voiceLayout = rootView.findViewById(R.id.voice_layout);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NearbyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.nearby_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearbyItemBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout fails here with ClassCastException before any child
        // lookup runs.
        return new NearbyItemBinding((FrameLayout) rootView);
    }
}
