/*
 * Binds the circle_create_activity layout: a title bar, three step icons, a ViewPager2 and a next
 * control. inflate builds the tree and defers to bind, which resolves each field with one
 * findViewById call and a cast. Several ids are looked up more than once, so more than one field
 * can refer to the same view object. The instance holds only these final references.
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
import androidx.viewpager2.widget.ViewPager2;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout circle_create_activity (written as the generated class would be).
 */
public final class CircleCreateActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    /**
     * Typed as TextView here, unlike the ImageView back in CircleActivityBinding, even though both
     * are looked up by R.id.back.
     */
    @NonNull
    public final TextView back;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView ivStep1;

    @NonNull
    public final ImageView ivStep2;

    @NonNull
    public final ImageView ivStep3;

    @NonNull
    public final ImageView stepOne;

    @NonNull
    public final ImageView stepTwo;

    @NonNull
    public final ImageView stepThree;

    /**
     * This is a ViewPager2, which takes a RecyclerView.Adapter or FragmentStateAdapter rather than
     * a PagerAdapter.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView next;

    @NonNull
    public final TextView nextButton;

    /**
     * The constructor is private and takes its arguments by position. Many of them share a type,
     * so a reordered argument in bind still compiles but stores the wrong view.
     */
    private CircleCreateActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView back, @NonNull TextView backButton, @NonNull TextView titleText, @NonNull ImageView ivStep1, @NonNull ImageView ivStep2, @NonNull ImageView ivStep3, @NonNull ImageView stepOne, @NonNull ImageView stepTwo, @NonNull ImageView stepThree, @NonNull ViewPager2 viewPager, @NonNull TextView next, @NonNull TextView nextButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.back = back;
        this.backButton = backButton;
        this.titleText = titleText;
        this.ivStep1 = ivStep1;
        this.ivStep2 = ivStep2;
        this.ivStep3 = ivStep3;
        this.stepOne = stepOne;
        this.stepTwo = stepTwo;
        this.stepThree = stepThree;
        this.viewPager = viewPager;
        this.next = next;
        this.nextButton = nextButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleCreateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams. Passing false keeps the return value the layout
        // root rather than the parent.
        View root = inflater.inflate(R.layout.circle_create_activity, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleCreateActivityBinding bind(@NonNull View rootView) {
        // Missing ids give null fields. A view of a different class makes the matching cast throw
        // ClassCastException.
        return new CircleCreateActivityBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (TextView) rootView.findViewById(R.id.back),
                (TextView) rootView.findViewById(R.id.back),
                (TextView) rootView.findViewById(R.id.title_text),
                (ImageView) rootView.findViewById(R.id.iv_step1),
                (ImageView) rootView.findViewById(R.id.iv_step2),
                (ImageView) rootView.findViewById(R.id.iv_step3),
                (ImageView) rootView.findViewById(R.id.iv_step1),
                (ImageView) rootView.findViewById(R.id.iv_step2),
                (ImageView) rootView.findViewById(R.id.iv_step3),
                (ViewPager2) rootView.findViewById(R.id.view_pager),
                (TextView) rootView.findViewById(R.id.next),
                (TextView) rootView.findViewById(R.id.next));
    }
}
