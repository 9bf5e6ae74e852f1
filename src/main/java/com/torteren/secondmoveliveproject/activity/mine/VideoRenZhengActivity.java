/*
 * Shows a screen titled 视频认证 with the activity_video_ren_zheng layout; it binds no views and loads
 * no data.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

public class VideoRenZhengActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_ren_zheng;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initTitleBar("视频认证", "", true);
    }
}
