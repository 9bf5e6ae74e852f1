// Stand-in for the app's modified TUIKit TitleBarLayout: back, title, state texts, relation level and right group.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout {
    public View tv_apply;
    public TextView tv_state;
    public View tv_state_mj;
    public View llQm;
    public ImageView ivQm;
    public TextView tvQm;
    public TextView pageTitleType;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final LinearLayout rightGroup;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.tui_title_bar, this);
        leftTitle = findViewById(R.id.title_left);
        middleTitle = findViewById(R.id.title_middle);
        rightGroup = findViewById(R.id.title_right_group);
        rightIcon = findViewById(R.id.title_right_icon);
        tv_apply = findViewById(R.id.tv_apply);
        tv_state = findViewById(R.id.tv_state);
        tv_state_mj = findViewById(R.id.tv_state_mj);
        llQm = findViewById(R.id.ll_qm);
        ivQm = findViewById(R.id.iv_qm);
        tvQm = findViewById(R.id.tv_qm);
        pageTitleType = findViewById(R.id.page_title_type);
        leftTitle.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * In this stub every position other than LEFT sets the middle title, RIGHT included, while
     * TUIKit's TitleBarLayout writes a RIGHT title into its own right-hand text view.
     */
    public void setTitle(String title, ITitleBarLayout.Position position) {
        (position == ITitleBarLayout.Position.LEFT ? leftTitle : middleTitle).setText(title);
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }
}
