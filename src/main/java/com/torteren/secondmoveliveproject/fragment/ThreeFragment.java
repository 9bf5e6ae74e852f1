/*
 * Hosts a message tab in a pager and drives two toggles, and the user type decides which one is
 * shown. The first is an automatic greeting match that, while on, reports a status code every 30
 * seconds through a self-rescheduling handler. The second is a disturb setting: it is read from
 * the stored user info, the server is asked to flip it, and the result is saved back and shown.
 * onDestroy clears the handler queue so no reports go out after the fragment is destroyed.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.SimpleDialog;
import com.torteren.secondmoveliveproject.utils.ActionCheckUtils;

import viewmodel.CertificationAuditViewModel;
import viewmodel.VideoOrAudioViewModel;

import userinfo.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

public class ThreeFragment extends BaseFragment {
  @BindView(R.id.tab_layout_friend)
  XTabLayout tab_layout_friend;
  @BindView(R.id.vp_friend)
  ViewPager vp_friend;
  @BindView(R.id.ivAiSayHi)
  ImageView ivAiSayHi;
  @BindView(R.id.tv_auto_hi)
  TextView tv_auto_hi;
  @BindView(R.id.ll_auto_hi)
  LinearLayout ll_auto_hi;
  @BindView(R.id.iv_disturb)
  ImageView ivDisturb;
  @BindView(R.id.tv_disturb_status)
  TextView tv_disturb_status;
  @BindView(R.id.ll_disturb)
  LinearLayout llDisturb;

  /**
   * Titles and fragments are parallel lists, and index i of one must match index i of the other.
   * The adapter counts pages from titles but fetches them from fragments.
   */
  public ArrayList<String> titles;
  public List<Fragment> fragments;

  public CertificationAuditViewModel messagePresenter;
  /**
   * Zero until a value is loaded, then 1 or 2; updateDisturbUi shows 1 as the active look.
   */
  public int disturbStatus;
  public VideoOrAudioViewModel statusPresenter;
  /**
   * True when the greeting match was started with mode "2"; it decides which status code the
   * heartbeat sends.
   */
  public boolean matchStarted;
  /**
   * Whether the greeting match loop is running; only toggleMatching flips it.
   */
  public boolean matching;

  public boolean initialized = false;

  // While matching, reports the match status every 30 seconds
  public Handler heartbeatHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      // With mode "2", matchStarted is true and "1" is reported; with mode "1", "2" is reported.
      statusPresenter.reportMatchStatus(matchStarted ? "1" : "2");
      // Reschedules itself, so the loop runs until toggleMatching or onDestroy removes message 0.
      heartbeatHandler.sendEmptyMessageDelayed(0, 30 * 1000L);
    }
  };

  @Override
  public int getLayoutId() {
    return R.layout.fragment_three;
  }

  @Override
  public void initView() {
    titles = new ArrayList<>();
    titles.add("消息");
    fragments = new ArrayList<>();
    fragments.add(new MessageThreeFragment());

    FriendPagerAdapter adapter = new FriendPagerAdapter(getChildFragmentManager(), titles);
    vp_friend.setAdapter(adapter);
    // Keeps every page alive; with the single fragment here, the limit is 1.
    vp_friend.setOffscreenPageLimit(fragments.size());
    vp_friend.setCurrentItem(0);
    tab_layout_friend.setupWithViewPager(vp_friend);

    // User type "2" sees only the greeting toggle, and every other type sees only the disturb
    // toggle.
    if (UserInfo.getUserType().equals("2")) {
      ll_auto_hi.setVisibility(View.VISIBLE);
      llDisturb.setVisibility(View.GONE);
    } else {
      ll_auto_hi.setVisibility(View.GONE);
      llDisturb.setVisibility(View.VISIBLE);
    }

    ll_auto_hi.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Unverified users are redirected, and the tap does nothing more.
        if (ActionCheckUtils.redirectIfUnverified(requireActivity())) {
          return;
        }
        // A running match stops on tap without the dialog. The empty mode is never read, because
        // the stop path returns first.
        if (matching) {
          toggleMatching("");
        } else {
          // Starting needs a mode choice: the second button starts with "2" and the first with
          // "1", and both close the dialog.
          SimpleDialog simpleDialog = new SimpleDialog(requireActivity());
          simpleDialog.getBinding().btnModeTwo.setOnClickListener(view -> onAutoHiOn(simpleDialog, view));
          simpleDialog.getBinding().btnModeOne.setOnClickListener(view -> onAutoHiOff(simpleDialog, view));
          simpleDialog.getDialog().show();
        }
      }

      private void onAutoHiOn(SimpleDialog simpleDialog, View view) {
        toggleMatching("2");
        simpleDialog.getDialog().dismiss();
      }

      private void onAutoHiOff(SimpleDialog simpleDialog, View view) {
        toggleMatching("1");
        simpleDialog.getDialog().dismiss();
      }
    });
  }


  @Override
  public void onResume() {
    super.onResume();
    // Rereads the stored value on every resume so a change saved elsewhere shows up here; if no
    // user data is stored, the last value stays.
    if (UserInfoStore.getUserInfo(requireContext()).getData() != null) {
      disturbStatus = UserInfoStore.getUserInfo(requireContext()).getData().isdisturb;
      updateDisturbUi(disturbStatus == 1);
    }

  }

  @Override
  public void onDestroy() {
    // Passing null removes every pending message, which ends the heartbeat loop.
    heartbeatHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public void initData() {
    super.initData();
    if (UserInfoStore.getUserInfo(requireContext()).getData() != null) {
      disturbStatus = UserInfoStore.getUserInfo(requireContext()).getData().isdisturb;
      updateDisturbUi(disturbStatus == 1);
    }
    // The click handler relies on messagePresenter, which initPresenters creates right after.
    llDisturb.setOnClickListener(this::onDisturbClick);
    initPresenters();
  }

  public class FriendPagerAdapter extends FragmentPagerAdapter {
    public List<String> titles;

    public FriendPagerAdapter(FragmentManager fm, List<String> titles) {
      super(fm);
      this.titles = titles;
    }

    @Override
    public int getCount() {
      // Counts from the list passed in, which is the same titles list the outer fragment built.
      return titles.size();
    }

    @Override
    public Fragment getItem(int i) {
      return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int i) {
      return ThreeFragment.this.titles.get(i);
    }
  }

  public final void initPresenters() {
    messagePresenter = new CertificationAuditViewModel();
    statusPresenter = new VideoOrAudioViewModel();

    // Each disturb result from the server goes through onDisturbResult, which updates the state,
    // the store and the UI together.
    messagePresenter.getDisturbResult().observe(this, r -> onDisturbResult(r));
  }

  public final void toggleMatching(String matchMode) {
    // The flag flips first, so the same call both starts and stops the loop.
    matching = !matching;

    if (!matching) {
      heartbeatHandler.removeMessages(0);
      updateAutoHiUi(false);
      return;
    }
    // The message is only queued; its handler runs on the main thread after this click handler
    // returns. By then matchStarted below is already set, so the first report sends the right
    // code.
    heartbeatHandler.sendEmptyMessage(0);
    updateAutoHiUi(true);

    if (TextUtils.equals(matchMode, "2")) {
      matchStarted = true;
    } else {
      matchStarted = false;
    }
  }


  /**
   * A server result of true stores status 2 and false stores 1.
   */
  private void onDisturbResult(BaseObjectBean baseObjectBean) {
    // Expects the result data to hold a Boolean.
    if ((Boolean) baseObjectBean.getData()) {
      disturbStatus = 2;
    } else {
      disturbStatus = 1;
    }
    // Writes the new value into the stored user info so that onResume and initData load it later.
    MinePersonalBean minePersonalBean = UserInfoStore.getUserInfo(requireContext());
    minePersonalBean.getData().isdisturb = disturbStatus;
    UserInfoStore.saveUserInfo(requireContext(), minePersonalBean);
    // Example: a true result stores 2, so updateDisturbUi gets false and shows the inactive look.
    updateDisturbUi(disturbStatus == 1);
  }


  private void onDisturbClick(View view) {
    // Zero means no value was loaded yet, so it is read from the store first; with no stored data
    // the tap sends nothing.
    if (disturbStatus == 0) {
      if (UserInfoStore.getUserInfo(requireContext()).getData() != null) {
        disturbStatus = UserInfoStore.getUserInfo(requireContext()).getData().isdisturb;
        // Asks for the opposite value, so 1 sends "2" and anything else sends "1". Local state
        // changes only when the result arrives.
        messagePresenter.updateDisturbStatus(disturbStatus == 1 ? "2" : "1");
      }
    } else {
      messagePresenter.updateDisturbStatus(disturbStatus == 1 ? "2" : "1");
    }
  }

  /**
   * true applies the active icon, text, color and background; false applies the inactive set.
   */
  public final void updateDisturbUi(boolean start) {
    if (start) {
      //匹配中
      ivDisturb.setImageResource(R.drawable.ic_im_match_start);
      tv_disturb_status.setText("匹配中");
      tv_disturb_status.setTextColor(getResources().getColor(R.color.circle_match_start_color));
      llDisturb.setBackgroundResource(R.drawable.shape_match_start);
    } else {
      ivDisturb.setImageResource(R.drawable.ic_im_match_end);
      tv_disturb_status.setText("匹配");
      tv_disturb_status.setTextColor(getResources().getColor(R.color.circle_match_end_color));
      llDisturb.setBackgroundResource(R.drawable.shape_match_end);
    }
  }

  /**
   * The parameter shadows the field, so only the argument decides the look.
   */
  public final void updateAutoHiUi(boolean matching) {
    if (matching) {
      //匹配中
      ivAiSayHi.setImageResource(R.drawable.ic_im_match_start);
      tv_auto_hi.setText("匹配中");
      tv_auto_hi.setTextColor(getResources().getColor(R.color.circle_match_start_color));
      ll_auto_hi.setBackgroundResource(R.drawable.shape_match_start);
    } else {
      ivAiSayHi.setImageResource(R.drawable.ic_im_match_end);
      tv_auto_hi.setText("匹配");
      tv_auto_hi.setTextColor(getResources().getColor(R.color.circle_match_end_color));
      ll_auto_hi.setBackgroundResource(R.drawable.shape_match_end);
    }
  }
}
