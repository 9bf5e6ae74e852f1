/*
 * Collects a birthday for a new account's profile and submits it with the gender passed in the
 * launching intent. The hardware back key is swallowed, so the user leaves only through the
 * rl_back click or a successful submit. A tap on tv_birthday opens a date picker. The chosen date
 * is formatted into tv_birthday and sets birthdaySelected, and the confirm tap proceeds only once
 * that flag is set. submitPersonalInfo posts the profile; on a zero response code it updates the
 * sex in both the local user table and the stored user info, then opens the main screen and closes
 * this one.
 */
package com.mj.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.utils.Md5Utils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.Calendar;
import java.util.List;

import config.AppConfig;

import userinfo.UserInfoStore;

import navigation.MainNavigator;

import database.UserDataOpenHelper;

import dao.DatabaseManager;
import dao.UserDataEntity;

import dao.UserDataStore;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfecttheinformationBirthdayActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.birthday_tip)
    TextView birthday_tip;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    /**
     * Starts false and is set only by onBirthdaySet, so tv_queding refuses to submit until the
     * picker has returned a date at least once; nothing resets it.
     */
    public boolean birthdaySelected;

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    public void initData() {
        // Only the value 1 picks the first text; a missing extra reads as 0 and shows the same
        // text as 2.
        int gender = getIntent().getIntExtra("gender", 0);
        String genderText = (gender == 1) ? "男" : "女";
        birthday_tip.setText(genderText);
    }

    @Override
    public void initView() {
        initStatusBar(true);
    }

    // 重写onKeyDown方法处理系统返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 禁用返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Consuming the key-down keeps the activity from finishing on back, so the user stays
            // on this step; other keys still reach the superclass.
            return true; // 返回键被禁用
        }
        // 其他按键事件正常处理
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfecttheinformation_brithday;
    }

    // 生日设置回调
    private void onBirthdaySet(DatePicker view, int year, int month, int dayOfMonth) {
        // month是从0开始的，需要+1
        String birthday = year + "-"
                + (month + 1 > 9 ? (month + 1) : "0" + (month + 1)) + "-"
                + (dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth);
        // Month and day are padded to two digits, so month index 8 with day 5 gives the "-09-05"
        // part; submitPersonalInfo later sends this exact text as the birthday.
        tv_birthday.setText(birthday);
        birthdaySelected = true;
    }

    @OnClick(R.id.tv_birthday)
    public void tv_birthday() {
        // The picker opens on today's date, but the max date set below limits which days can
        // actually be picked.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // 计算18岁前的日期(18周岁截止日期)
        Calendar min18 = Calendar.getInstance();
        // Subtracting 18 years from now gives the latest selectable birthday, so only dates at
        // least 18 years back can be chosen.
        min18.add(Calendar.YEAR, -18);
        long maxDate = min18.getTimeInMillis();

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year1, month1, dayOfMonth) -> {
            onBirthdaySet(view, year1, month1, dayOfMonth);
        }, year, month, day);

        // 设置最大可选日期为18岁前
        datePickerDialog.getDatePicker().setMaxDate(maxDate);
        datePickerDialog.show();
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        if (birthdaySelected) {
            submitPersonalInfo();
        } else {
            ToastUtil.toastLongMessage("请选择生日");
        }
    }

    private void submitPersonalInfo() {
        // Reads the same gender extra as initData, so the submitted sex and avatar follow the
        // launching intent, not anything chosen on this screen.
        Intent intent = getIntent();
        int gender = intent.getIntExtra("gender", 0);
        String type = intent.getStringExtra("type");
        HttpParams params = new HttpParams();

        // Only gender 2 picks AppConfig.femaleAvatar; any other value, including the default 0,
        // sends AppConfig.maleAvatar.
        if (gender == 2){
            params.put("ossImage", AppConfig.femaleAvatar);
        }else {
            params.put("ossImage", AppConfig.maleAvatar);
        }

        // 获取生日（从tv_birthday的文本中获取）
        String birthday = tv_birthday.getText().toString();
        // Sends the text exactly as onBirthdaySet formatted it, since tv_queding calls this only
        // after a date was set.
        params.put("shengri", birthday);

        // 添加其他参数
        // 根据gender参数设置性别，1=男，2=女
        if (gender == 2){
            params.put("nicheng", "");
            params.put("yaoqingma", "");
            // Only the combination of gender 2 and a quickLogin type adds a password field to the
            // request.
            if ("quickLogin".equals(type)) {
                params.put("password", Md5Utils.md5(""));
            }
        }else {
            params.put("nicheng", "");
            params.put("yaoqingma", "");
        }

        params.put("sex", gender + "");
        params.put("comeFrom", AppConfig.comeFrom + "");
        params.put("definition", "");
        params.put("appName", "com.chengz.czapp");
        // The Android ID is sent twice, as the equipmentId form field and as a request header.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("equipmentId", androidId);


        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_completeMaterial)
                .params(params)
                .headers("equipmentId", androidId)
                .accessToken(true)
                .timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    // Code 0 is success; any other code only shows the server's msg as a toast and
                    // leaves the user on this screen to retry.
                    if (code == 0) {
                        UserDataOpenHelper userDataOpenHelper = new UserDataOpenHelper(PerfecttheinformationBirthdayActivity.this,
                                "USER_DATA_BEAN");
                        UserDataStore userDataBeanDao = new DatabaseManager(userDataOpenHelper.getWritableDatabase()).getDaoSession().getUserDataStore();
                        // Only the first row whose States column equals 1 is updated; with no such
                        // row the local table is left as is, but the stored user info below is
                        // still updated.
                        List<UserDataEntity> users = userDataBeanDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
                        if (users != null && !users.isEmpty()) {
                            users.get(0).setSex(gender + "");
                            userDataBeanDao.update(users.get(0));
                        }
                        // Closing the helper here releases the writable database opened above
                        // before navigating away.
                        userDataOpenHelper.close();
                        //修改登录后保存本地的用户信息
                        MinePersonalBean userInfo = UserInfoStore.getUserInfo(PerfecttheinformationBirthdayActivity.this);
                        userInfo.getData().setSex(gender);
                        UserInfoStore.saveUserInfo(PerfecttheinformationBirthdayActivity.this, userInfo);
                        // Finishing right after opening the main screen removes this step, so
                        // returning from the main screen does not land here.
                        MainNavigator.openMain(PerfecttheinformationBirthdayActivity.this);
                        finish();
                    } else {
                        ToastUtils.showToastAsync(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure only the loading indicator is hidden; birthdaySelected stays true, so
                // the user can tap confirm again.
                hideLoading();
            }
        });
    }
}
