/*
 * Gives typed, direct access to the views of the activity_group_set layout, so screen code reads
 * fields instead of searching by ID each time. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up every child once and hands them all to
 * the private constructor, and it can also be called alone on a tree that already exists. The root
 * must be a LinearLayout, and getRoot returns that same object.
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
 * ViewBinding of layout activity_group_set (written as the generated class would be).
 */
public final class ActivityGroupSetBinding {
    /**
     * Top of the bound tree, kept private so outside code reaches it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView editButton;

    @NonNull
    public final ImageView textStepIcon;

    @NonNull
    public final ImageView voiceStepIcon;

    @NonNull
    public final ImageView imageStepIcon;

    @NonNull
    public final RecyclerView textList;

    @NonNull
    public final RecyclerView voiceList;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final TextView previousButton;

    @NonNull
    public final TextView skipButton;

    @NonNull
    public final TextView nextButton;

    /**
     * Only bind calls this, and it matches arguments by position. Several neighbours share a type
     * (four ImageViews, three RecyclerViews, five TextViews), so a swap in bind would still
     * compile but fill the wrong fields.
     */
    private ActivityGroupSetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar,
            @NonNull ImageView backButton, @NonNull TextView editButton, @NonNull ImageView textStepIcon,
            @NonNull ImageView voiceStepIcon, @NonNull ImageView imageStepIcon, @NonNull RecyclerView textList,
            @NonNull RecyclerView voiceList, @NonNull RecyclerView imageList, @NonNull TextView emptyView,
            @NonNull TextView previousButton, @NonNull TextView skipButton, @NonNull TextView nextButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.editButton = editButton;
        this.textStepIcon = textStepIcon;
        this.voiceStepIcon = voiceStepIcon;
        this.imageStepIcon = imageStepIcon;
        this.textList = textList;
        this.voiceList = voiceList;
        this.imageList = imageList;
        this.emptyView = emptyView;
        this.previousButton = previousButton;
        this.skipButton = skipButton;
        this.nextButton = nextButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater derive layout parameters for the
     * new root from parent without adding it. The add happens only when attachToParent is true,
     * and parent must then be non-null because addView is called on it.
     */
    @NonNull
    public static ActivityGroupSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_group_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is found by findViewById searching below rootView and is cast to its field type.
     * A view of a different class at an ID throws ClassCastException, and so does a rootView that
     * is not a LinearLayout.
     */
    @NonNull
    public static ActivityGroupSetBinding bind(@NonNull View rootView) {
        return new ActivityGroupSetBinding((LinearLayout) rootView,
                (RelativeLayout) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.back_button),
                (TextView) rootView.findViewById(R.id.edit_button),
                (ImageView) rootView.findViewById(R.id.text_step_icon),
                (ImageView) rootView.findViewById(R.id.voice_step_icon),
                (ImageView) rootView.findViewById(R.id.image_step_icon),
                (RecyclerView) rootView.findViewById(R.id.text_list),
                (RecyclerView) rootView.findViewById(R.id.voice_list),
                (RecyclerView) rootView.findViewById(R.id.image_list),
                (TextView) rootView.findViewById(R.id.empty_view),
                (TextView) rootView.findViewById(R.id.previous_button),
                (TextView) rootView.findViewById(R.id.skip_button),
                (TextView) rootView.findViewById(R.id.next_button));
    }
}
