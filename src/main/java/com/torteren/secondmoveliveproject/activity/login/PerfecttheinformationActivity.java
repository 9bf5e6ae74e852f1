/*
 * Collects a new user's profile choices on one screen and forwards the gender choice to the next
 * step. The man and girl buttons write the shared gender field and call updateFormVisibility,
 * which shows, hides and enables the avatar tip, nickname and password rows from that value;
 * initView selects man by default. initData fills two fields asynchronously: a view model result
 * puts a random cached type string into tvSM, and an OpenInstall install query may fill and lock
 * the invite code. The avatar picker returns through onActivityResult keyed by imageRequestCode,
 * and a second back press within two seconds closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mj.activity.PerfecttheinformationBirthdayActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.dialog.DateWheelDialog;
import com.torteren.secondmoveliveproject.dialog.SelectionDialog;
import com.torteren.secondmoveliveproject.utils.DateTimeUtils;
import com.torteren.secondmoveliveproject.utils.GlideImageLoader;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import viewmodel.CertificationAuditViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfecttheinformationActivity extends BaseActivity {
    @BindView(R.id.man)
    ImageView man;
    @BindView(R.id.woman)
    ImageView woman;
    @BindView(R.id.et_Name)
    EditText et_Name;
    @BindView(R.id.et_yaoqingma)
    EditText et_yaoqingma;
    @BindView(R.id.tv_yaoqingma)
    TextView tv_yaoqingma;
    @BindView(R.id.rlPassword)
    RelativeLayout rlPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.image_heard)
    SimpleDraweeView image_heard;


    @BindView(R.id.ll_man_btn)
    LinearLayout ll_man_btn;
    @BindView(R.id.ll_girl_btn)
    LinearLayout ll_girl_btn;

    @BindView(R.id.iv_manBtn)
    ImageView iv_manBtn;
    @BindView(R.id.iv_girlBtn)
    ImageView iv_girlBtn;
    @BindView(R.id.tv_manText)
    TextView tv_manText;
    @BindView(R.id.tv_girlText)
    TextView tv_girlText;

    public Dialog datePickerDialog;
    /**
     * Selected gender: 0 before any choice, 1 for man, 2 for woman; updateFormVisibility and
     * tv_queding both read it, so set it before calling either.
     */
    public int gender = 0;

    /**
     * Request code passed to Matisse in image_heard and matched in onActivityResult; both must use
     * this same constant.
     */
    public final int imageRequestCode = 17;
    /**
     * Last path returned by the picker; keeps its earlier value when the returned list is empty.
     */
    public String photoPath;
    public List<String> selectedPhotoPaths = new ArrayList<>();
    public String type;
    @BindView(R.id.gender_tip)
    TextView gender_tip;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.tv_head_tip)
    TextView tv_head_tip;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.rl_invite)
    RelativeLayout rl_invite;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_sm)
    TextView tvSM;
    /**
     * Filled only from OpenInstall install data; stays empty when that data is absent, is not JSON
     * or lacks the key.
     */
    public String inviteCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfecttheinformation;
    }

    /**
     * Shows a random entry of the cached type list in tvSM.
     *
     * @param dataHomeBean the observed result
     */
    private void setRandomTypeText(WrapperBean dataHomeBean) {
        // The observed value is not read; only the application-wide cachedStrings list decides the
        // text, and an empty list leaves tvSM unchanged.
        if (!BaseAppLication.cachedStrings.isEmpty()) {
            // nextInt(size) yields 0 to size-1, e.g. a three-entry list gives index 0, 1 or 2.
            int randomIndex = new Random().nextInt(BaseAppLication.cachedStrings.size());
            if (randomIndex >= BaseAppLication.cachedStrings.size()) {
                tvSM.setText(BaseAppLication.cachedStrings.get(0));
            } else {
                tvSM.setText(BaseAppLication.cachedStrings.get(randomIndex));
            }
        }
    }

    @Override
    public void initData() {
        CertificationAuditViewModel certificationAuditViewModel = new CertificationAuditViewModel();
        // With the activity as lifecycle owner, results are delivered only while the screen is
        // active and the observer is dropped when it is destroyed.
        certificationAuditViewModel.getResultLiveData().observe(PerfecttheinformationActivity.this, this::setRandomTypeText);
        certificationAuditViewModel.requestData();

        com.fm.openinstall.OpenInstall.setDebug(true);
        com.fm.openinstall.OpenInstall.init(this);
        com.fm.openinstall.OpenInstall.getInstall(new com.fm.openinstall.listener.AppInstallAdapter() {
            @Override
            public void onInstall(@NonNull com.fm.openinstall.model.AppData installData) {
                String from = installData.getChannel();//返回渠道名称
                String data = installData.getData();//返回邀请码数据
                // The install data is parsed as a JSON object string; an empty value skips parsing
                // and leaves inviteCode as it was.
                if (!TextUtils.isEmpty(data)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data);
                        // optString returns an empty string when the key is missing, so the views
                        // below stay untouched in that case.
                        inviteCode = jsonObject.optString("inviteCode"); //此处获取到邀请码数据
                        if (!TextUtils.isEmpty(inviteCode)) {
                            et_yaoqingma.setText(inviteCode);
                            tv_yaoqingma.setText(inviteCode);
                            // Swapping the editable field for the read-only text view keeps an
                            // install-supplied code from being edited, while et_yaoqingma still
                            // holds the same value.
                            et_yaoqingma.setVisibility(View.GONE);
                            tv_yaoqingma.setVisibility(View.VISIBLE);
                        }
                        new StringBuilder()
                                .append("inviteUid")
                                .append(inviteCode);
                    } catch (JSONException e) {
                        // A malformed payload is only logged; inviteCode keeps its prior value
                        // because the assignment comes after the parse.
                        e.printStackTrace();
                    }

                }
                new StringBuilder()
                        .append("getInstall : = ")
                        .append(installData.toString());
            }
        });
    }

    @Override
    public void initView() {
        Window window = getWindow();
        // Clearing the translucent flag, drawing system bar backgrounds, laying out under the
        // status bar and making it transparent together let the layout show through the status
        // bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏全透明
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        type = getIntent().getStringExtra("type");
        // Any non-empty type shows the password row, but updateFormVisibility right after sets
        // that row again from gender, so the later call decides what is shown.
        if (!TextUtils.isEmpty(type)) {
            rlPassword.setVisibility(View.VISIBLE);
        } else {
            rlPassword.setVisibility(View.GONE);
        }
        updateFormVisibility();

        ll_man_btn();

        // In lite mode the invite row is hidden regardless of any code filled in from install
        // data.
        if (AppConfig.liteMode) {
            rl_invite.setVisibility(View.GONE);
        }
    }

    /**
     * 按所选性别切换头像、昵称和密码区域的显示与可用状态
     */
    public final void updateFormVisibility() {
        // Only gender 2 shows and enables the tip, nickname and password rows; 0 and 1 both take
        // the else branch.
        if (gender == 2) {
            /*隐藏头像*/
            tv_head.setVisibility(View.GONE);
            tv_head_tip.setVisibility(View.VISIBLE);
            /*展示用户昵称*/
            rl_name.setVisibility(View.VISIBLE);
            /*展示密码*/
            rlPassword.setVisibility(View.VISIBLE);

            /*设置开关*/
            rl_head.setEnabled(true);
            tv_head.setEnabled(true);
            rl_name.setEnabled(true);
            rlPassword.setEnabled(true);
        } else {
            tv_head.setVisibility(View.VISIBLE);
            tv_head_tip.setVisibility(View.GONE);
            /*隐藏用户昵称*/
            rl_name.setVisibility(View.INVISIBLE);
            /*隐藏密码*/
            rlPassword.setVisibility(View.INVISIBLE);

            /*设置开关*/
            rl_head.setEnabled(false);
            tv_head.setEnabled(false);
            rl_name.setEnabled(false);
            rlPassword.setEnabled(false);

            // Closes a keyboard the nickname field may have opened before its row was hidden.
            SoftKeyBoardUtil.hideKeyBoard(et_Name.getWindowToken());
        }
        // Runs after both branches so lite mode keeps the avatar tip hidden even when gender 2
        // showed it.
        if (AppConfig.liteMode) {
            tv_head_tip.setVisibility(View.GONE);
        }


    }

    /**
     * 轮子选择生日
     */
    public final void showBirthdayPicker(final List<Integer> number) {
        // number holds year, month and day in that order, as built by
        // DateTimeUtils.splitDateToList; each is handed to the builder one lower than its list
        // value.
        DateWheelDialog.Builder builder = new DateWheelDialog.Builder(this);
        builder.setOnDateSelectedListener(new DateWheelDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selectDate) {
                // Month and day under 10 get a leading zero, e.g. 1994, 3, 7 becomes "1994-03-07";
                // values of 10 and up are used as they are.
                tv_birthday.setText(selectDate[0] + "-"
                        + (selectDate[1] > 9 ? selectDate[1] : "0" + selectDate[1])
                        + "-"
                        + (selectDate[2] > 9 ? selectDate[2] : "0" + selectDate[2]));
            }

            @Override
            public void onCancel() {
            }
        }).setSelectedYear(number.get(0) - 1).setSelectedMonth(number.get(1) - 1).setSelectedDay(number.get(2) - 1);
        // Caps the wheel at today's year, month and day so no future date can be chosen.
        builder.setMaxYear(DateTimeUtils.getCurrentYear());
        builder.setMaxMonth((Integer) DateTimeUtils.splitDateToList(DateTimeUtils.getCurrentDate()).get(1));
        builder.setMaxDay((Integer) DateTimeUtils.splitDateToList(DateTimeUtils.getCurrentDate()).get(2));
        datePickerDialog = builder.build();

        datePickerDialog.show();
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // Gender 0 stops the move with a toast; only gender and type are passed on, none of the
        // other inputs on this screen.
        if (gender == 0) {
            ToastUtil.toastLongMessage("请选择性别");
        } else {
            Intent intent = new Intent(PerfecttheinformationActivity.this, PerfecttheinformationBirthdayActivity.class);
            intent.putExtra("gender", gender);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }



    @OnClick(R.id.tv_birthday)
    public void tv_birthday() {
        showBirthdayPicker(DateTimeUtils.splitDateToList("1994-01-01"));
    }

    @OnClick(R.id.ll_man_btn)
    public void ll_man_btn() {
        // Gender is written before updateFormVisibility because that method reads it.
        gender = 1;
        updateFormVisibility();

        // The chosen button gets the main background and white text, the other the plain
        // background and black text; ll_girl_btn mirrors this.
        ll_man_btn.setBackground(getResources().getDrawable(R.drawable.three_button_mj_cssj_main));
        iv_manBtn.setSelected(true);
        tv_manText.setTextColor(getResources().getColor(R.color.white));
        ll_girl_btn.setBackground(getResources().getDrawable(R.drawable.wanshan_ziliao_bg));
        iv_girlBtn.setSelected(false);
        tv_girlText.setTextColor(getResources().getColor(R.color.black));
        // Replaces whatever image_heard shows, including a photo picked earlier, with the man
        // placeholder.
        image_heard.setImageResource(R.mipmap.ic_head_man);
    }

    @OnClick(R.id.ll_girl_btn)
    public void ll_girl_btn() {
        gender = 2;
        updateFormVisibility();
        ll_girl_btn.setBackground(getResources().getDrawable(R.drawable.three_button_mj_cssj_main));
        iv_girlBtn.setSelected(true);
        tv_girlText.setTextColor(getResources().getColor(R.color.white));
        ll_man_btn.setBackground(getResources().getDrawable(R.drawable.wanshan_ziliao_bg));
        iv_manBtn.setSelected(false);
        tv_manText.setTextColor(getResources().getColor(R.color.black));
        image_heard.setImageResource(R.mipmap.ic_head_girl);
    }

    @OnClick({R.id.man, R.id.woman})
    public void selectGender(View view) {
        // The man and woman icons swap active and inactive drawables and set gender, without
        // calling updateFormVisibility.
        switch (view.getId()) {
            case R.id.man:
                woman.setImageDrawable(getResources().getDrawable(R.drawable.mj_woman_icon));
                man.setImageDrawable(getResources().getDrawable(R.drawable.mj_man_icon_active));
                gender = 1;
                break;
            case R.id.woman:
                woman.setImageDrawable(getResources().getDrawable(R.drawable.mj_woman_icon_active));
                man.setImageDrawable(getResources().getDrawable(R.drawable.mj_man_icon));
                gender = 2;
                break;
        }

        // Gender 1 shows the first label; any other value shows the second.
        gender_tip.setText("性别：" + (gender == 1 ? "男" : "女"));
    }

    @OnClick(R.id.tv_sm)
    public void tvSM() {
        /*选择类型*/
        SelectionDialog selectionDialog = new SelectionDialog(this);
        selectionDialog.getBinding().tvTitle.setText("选择类型");
        // Offers the same cached strings used for the random default; a pick replaces tvSM's text
        // and dismisses the dialog.
        selectionDialog.setItems(BaseAppLication.cachedStrings);
        selectionDialog.setListener(item -> {
            tvSM.setText(item);
            selectionDialog.getDialog().dismiss();
        });
    }

    //点击选择头像
    @OnClick(R.id.image_heard)
    public void image_heard() {
        // The picker opens only when checkPermissions returns true; otherwise the click does
        // nothing.
        if (checkPermissions()) {
            com.zhihu.matisse.Matisse.from(this)
                    .choose(com.zhihu.matisse.MimeType.ofImage(), false)
                    .countable(true)
                    .capture(false)
                    .theme(R.style.Matisse_Dracula)
                    .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.example.app.provider"))
                    .maxSelectable(1)
                    .restrictOrientation(1)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideImageLoader())
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(1)
                    .autoHideToolbarOnSingleTap(true).forResult(imageRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case imageRequestCode:
                // A null intent returns early and leaves the current avatar as it is.
                if (data == null) {
                    return;
                }
                selectedPhotoPaths = com.zhihu.matisse.Matisse.obtainPathResult(data);
                // The loop keeps the last path; with maxSelectable(1) that is the single chosen
                // image.
                for (String path : selectedPhotoPaths) {
                    photoPath = path;
                }
                ImageUtils.loadCircleImage(this, photoPath, image_heard);
                break;
            default:
                break;
        }

    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 makes the first
     * press always show it.
     */
    public long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key in both branches, so default back handling never
        // runs for it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: last press at 10000 ms and a new one at 11500 ms gives 1500, not over 2000,
            // so the screen finishes; at 12500 ms the gap is 2500, so the toast shows again and
            // the time resets.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
