/*
 * Holds typed references to the views of the activity_new_invite layout, so callers read fields
 * instead of searching by id. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each child id once, casts it and passes the results to the private constructor.
 * bind can also wrap a tree inflated elsewhere. Each field is final, so a binding stays tied to
 * the one tree it was built from.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ViewBinding of layout activity_new_invite (written as the generated class would be).
 */
public final class ActivityNewInviteBinding {
    /**
     * This field is private and exposed only through getRoot. It is the same object bind received,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView ruleButton;

    @NonNull
    public final TextView inviteCodeText;

    @NonNull
    public final TextView todayIncomeText;

    @NonNull
    public final TextView totalIncomeText;

    @NonNull
    public final TextView detailButton;

    @NonNull
    public final TextView bindButton;

    @NonNull
    public final TextView emailButton;

    @NonNull
    public final TextView firstTab;

    @NonNull
    public final TextView secondTab;

    @NonNull
    public final LinearLayout firstTabContent;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final LinearLayout secondTabContent;

    @NonNull
    public final TextView girlsRewardText;

    /**
     * searchInput is the only EditText field. The cast in bind is checked at runtime, so the view
     * with this id must be an EditText or a subclass, or a ClassCastException is thrown.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView searchButton;

    /**
     * The field is typed as the SmartRefreshLayout class from the scwang library, so the layout
     * must use that class under refresh_layout for bind to succeed.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameters follow the same order as the lookups in bind. Many of them share the TextView
     * type, so a swapped pair would still compile but wire the wrong view into a field.
     */
    private ActivityNewInviteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView backButton, @NonNull TextView ruleButton, @NonNull TextView inviteCodeText, @NonNull TextView todayIncomeText, @NonNull TextView totalIncomeText, @NonNull TextView detailButton, @NonNull TextView bindButton, @NonNull TextView emailButton, @NonNull TextView firstTab, @NonNull TextView secondTab, @NonNull LinearLayout firstTabContent, @NonNull TextView rewardText, @NonNull LinearLayout secondTabContent, @NonNull TextView girlsRewardText, @NonNull EditText searchInput, @NonNull TextView searchButton, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.ruleButton = ruleButton;
        this.inviteCodeText = inviteCodeText;
        this.todayIncomeText = todayIncomeText;
        this.totalIncomeText = totalIncomeText;
        this.detailButton = detailButton;
        this.bindButton = bindButton;
        this.emailButton = emailButton;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.firstTabContent = firstTabContent;
        this.rewardText = rewardText;
        this.secondTabContent = secondTabContent;
        this.girlsRewardText = girlsRewardText;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload builds a detached tree. With no parent, the root's layout_ attributes have
     * nothing to resolve against.
     */
    @NonNull
    public static ActivityNewInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the inflated view rather than
        // the parent, while a given parent still supplies layout params. The view is added to the
        // parent afterwards only on request.
        View root = inflater.inflate(R.layout.activity_new_invite, parent, false);
        // A non-null parent is required when attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewInviteBinding bind(@NonNull View rootView) {
        // The root is cast unchecked, so the layout's top element must be a LinearLayout. Each
        // findViewById searches the whole tree. An id absent from the tree yields null, which is
        // passed on as is.
        return new ActivityNewInviteBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.back_button),
                (TextView) rootView.findViewById(R.id.rule_button),
                (TextView) rootView.findViewById(R.id.invite_code_text),
                (TextView) rootView.findViewById(R.id.today_income_text),
                (TextView) rootView.findViewById(R.id.total_income_text),
                (TextView) rootView.findViewById(R.id.detail_button),
                (TextView) rootView.findViewById(R.id.bind_button),
                (TextView) rootView.findViewById(R.id.email_button),
                (TextView) rootView.findViewById(R.id.first_tab),
                (TextView) rootView.findViewById(R.id.second_tab),
                (LinearLayout) rootView.findViewById(R.id.first_tab_content),
                (TextView) rootView.findViewById(R.id.reward_text),
                (LinearLayout) rootView.findViewById(R.id.second_tab_content),
                (TextView) rootView.findViewById(R.id.girls_reward_text),
                (EditText) rootView.findViewById(R.id.search_input),
                (TextView) rootView.findViewById(R.id.search_button),
                (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout),
                (RecyclerView) rootView.findViewById(R.id.recycler_view));
    }
}
