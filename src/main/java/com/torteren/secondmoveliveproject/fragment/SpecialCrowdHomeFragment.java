/*
 * Runs a home screen that shows a scrolling barrage of activity lines from the server, a one-slide
 * invite banner, today's match count, rotating article titles and, when the cached user has joined
 * a society, that group's latest chat messages. initView sets up the views and starts a
 * main-thread Handler that reloads the barrage every 60 seconds. onHiddenChanged stops and
 * restarts that Handler, and onResume and onHiddenChanged re-read the cached user info to refresh
 * the title and the group panel. EventBus events refresh the group panel or the unread badge;
 * registration is in initData and unregistration in onDestroy. Group searches typed into the code
 * box go through a DynamicViewModel whose result handleGroupInfo turns into navigation.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chengz.czapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.torteren.secondmoveliveproject.activity.MessageFullActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity;
import com.torteren.secondmoveliveproject.activity.mine.NewInviteActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.HomeBannerBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.ScrollScreenBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;
import com.torteren.secondmoveliveproject.event.MsgUnreadAllEvent;
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent;
import com.torteren.secondmoveliveproject.utils.SpanTextBuilder;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.DestinyPoolMsgFormatter;
import com.torteren.secondmoveliveproject.view.barrageview.BarrageView;
import com.torteren.secondmoveliveproject.view.galaxy.GalaxyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import viewmodel.DynamicViewModel;
import adapter.GroupMessageAdapter;
import userinfo.UserInfoStore;

/*
 * 特殊人总页面
 */
public class SpecialCrowdHomeFragment extends BaseFragment {

    /**
     * Static, so one value is shared by every instance for the life of the process; this class
     * only sets it, to true, in onGalaxyClick.
     */
    public static boolean hasEnteredGroup = false ;
    /** 置为 true 后，消息页回到前台时重建会话列表 */
    public static boolean needRefresh = false;
    /**
     * Starts at -1 so the first showNextArticle call increments it to 0 and shows the first title.
     */
    public int articleIndex = -1 ;

    /**
     * Any posted RefreshInfoEvent rebuilds the group panel on the main thread, because the cached
     * user data may have changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshInfoEvent event) {
        refreshGroupInfo();
    }
    /**
     * Sticky, so the last count posted before registration is delivered right away. Badge rule: 0
     * or less hides it, 1 to 99 shows the number (7 shows "7"), and above 99 shows "99+" (150
     * shows "99+").
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgUnreadAllEvent event) {
        System.out.println("------> " + event.isSticky + "     " + event.total);
        if (tvMessageNum != null) {
            if (event.total > 0) {
                tvMessageNum.setVisibility(View.VISIBLE);
                if (event.total > 99) {
                    tvMessageNum.setText("99+");
                } else {
                    tvMessageNum.setText("" + event.total);
                }
            } else {
                tvMessageNum.setVisibility(View.GONE);
            }
        }
        // The stored sticky copy is dropped only when the event flags itself sticky, so a later
        // registration does not replay an old count.
        if (event.isSticky) {
            EventBus.getDefault().removeStickyEvent(MsgUnreadAllEvent.class);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The matching unregister is in onDestroy; without it the subscriber methods would never
        // be called.
        EventBus.getDefault().register(this);
    }

    /**
     * Navigates on a group search result when code is 0. Type 1 is a circle: isJoin 2 opens its
     * detail screen, any other value opens the join screen. Type 2 is a group: isJoin 2 opens the
     * chat through TUICore, any other value opens the group join screen. Other types do nothing. A
     * non-zero code shows the server message, or a fixed failure text when that message is empty.
     */
    private void handleGroupInfo(WrapperBean<GroupInfoBean> handleResponse) {
        if (handleResponse.code == 0) {
            if ( handleResponse.data . type == 1 ) {
                if ( handleResponse.data . isJoin == 2 ) {
                    Intent intent = new Intent ( requireActivity ( ), CircleDetailActivity. class );
                    intent . putExtra ( "circle_id" , handleResponse.data.id ) ;
                    startActivity ( intent );
                } else {
                    Intent intent = new Intent ( requireActivity ( ), CircleJoinActivity. class );
                    intent . putExtra ( "circle_id" , handleResponse.data.id ) ;
                    startActivity ( intent );
                }
            } else if ( handleResponse.data.type == 2 ){
                if ( handleResponse.data.isJoin == 2 ) {
                    Bundle bundle = new Bundle();
                    bundle.putInt( "chatType" , 2);
                    bundle.putString("chatId", handleResponse.data.id );
                    bundle.putString("chatName", handleResponse.data.minGroupName);
                    bundle.putString("faceUrl", handleResponse.data.groupHeads );
                    TUICore.startActivity("GroupChatActivity", bundle);
                } else {
                    Intent intent = new Intent ( requireActivity ( ), GroupJoinActivity. class );
                    // The group join screen gets shortId, not id, though it is passed under the
                    // same "circle_id" key as the circle screens.
                    intent . putExtra ( "circle_id" , handleResponse.data.shortId ) ;
                    startActivity ( intent );
                }
            }
        } else {
            if ( TextUtils.isEmpty ( handleResponse . msg ) ) {
                ToastUtils.showToastAsync( "获取数据失败" );
            } else {
                ToastUtils.showToastAsync( handleResponse . msg );
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_crowd_home;
    }

    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.bv_screen)
    BarrageView bvScreen;// 滚屏
    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;
    @BindView(R.id.tv_total_article)
    TextView tvTotalArticle;
    @BindView(R.id.iv_dog)
    public ImageView ivDog;
    @BindView(R.id.cd_layout)
    CoordinatorLayout cd_layout;
    @BindView(R.id.tv_contributions)
    public TextView tvContributions;

    @BindView(R.id.getCodeTv)
    public MNPasswordEditText getCodeTv;

    @BindView(R.id.ll_search_id)
    public LinearLayout llSearchId;
    @BindView(R.id.ll_group_name)
    public LinearLayout llGroupName;
    @BindView(R.id.tv_group_name)
    public TextView tvGroupName;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.rv_group_msg)
    public RecyclerView rvGroupMsg ;
    @BindView(R.id.galaxyView)
    public GalaxyView galaxyView ;
    @BindView(R.id.rl_group)
    public RelativeLayout rlGroup ;
    @BindView(R.id.v_placeholder)
    View v_placeholder ;
    @BindView(R.id.group_main)
    public Group group_main ;

    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout ;

    @BindView(R.id.sr_view)
    public SmartRefreshLayout srView ;

    public List<HomeBannerBean.DataBean> bannerList = new ArrayList<>();


    @Override
    public void initView() {
        bvScreen.setMaxSpeed(12000);
        bvScreen.setBARRAGE_GAP_MAX_DURATION(6000);
        ivDog.setBackgroundResource(R.drawable.anim_dog);
        // The cast holds because anim_dog was just set as the background; start() plays its
        // frames.
        AnimationDrawable drawable = (AnimationDrawable) ivDog.getBackground();
        drawable.start();

        // The guide group shows while "register_enter" is 0 or 1; onGalaxyClick stores 2, so after
        // the first galaxy click it stays hidden on later launches too.
        if (SharedPreferencesUtils.getInt( requireActivity() , "register_enter", 0 ) <= 1) {
            group_main.setVisibility(View.VISIBLE);
        }
        showMatchCount ( );
        // Creates the view model before initGroupListeners, whose code-box listener calls
        // groupInfoPresenter.
        loadGroupInfo();

        initGroupListeners();  // 群聊相关的监听

        showNextArticle ( ) ;

        initBannerData();
        // Message 0 loads the barrage at once, and the handler then schedules each later reload
        // itself.
        handler.sendEmptyMessage( 0 );
        toggleBlinkAnimation( true );

        // Queued on the view, so start() runs on a later main-thread pass, after initView has
        // returned.
        galaxyView.post(new Runnable() {
            @Override
            public void run() {
                galaxyView.start();
            }
        });
        // Giving the placeholder any click listener makes it clickable, so taps on it stop there
        // instead of reaching views beneath.
        v_placeholder.setOnClickListener( SpecialCrowdHomeFragment::onPlaceholderClick );

        // Returns false, so touches are never consumed here and go on to the child views.
        cd_layout.setOnTouchListener( new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    public final void loadGroupInfo() {
        groupInfoPresenter = new DynamicViewModel();
        // Observes with the fragment as lifecycle owner, so results reach handleGroupInfo only
        // while the fragment is active.
        groupInfoPresenter . getGroupInfoResult ( ) . observe( this , handleResponse -> {
            handleGroupInfo ( handleResponse ) ;
        });
    }

    @OnClick({R.id.iv_dog, R.id.iv_enter})
    public void click(View view){
        switch (view.getId()){
            case R.id.iv_dog:
                startActivity( new Intent(requireActivity() , ReleaseDynamicNewActivity.class) );
                break ;

            case R.id.iv_enter:

                // Uses the cached user's group id, society name and society avatar as chat id,
                // title and face; chatType 2 is the same value handleGroupInfo uses to open a
                // group chat.
                MinePersonalBean.DataBean data = UserInfoStore.getUserInfo( requireActivity() ).getData() ;
                Bundle bundle = new Bundle();
                bundle.putInt("chatType", 2);
                bundle.putString("chatId", data.group.id );
                bundle.putString("chatName", data.societyName );
                bundle.putString("faceUrl", data.societyHeads );
                TUICore.startActivity("GroupChatActivity", bundle);
                break ;
        }
    }

    /**
     * Bound to the main looper. Each message 0 reloads the barrage and queues the next message 0
     * after 60000 ms, so the chain repeats until removeMessages(0) clears the pending one.
     */
    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            loadScrollScreen() ; // 加载滚屏数据
            handler.sendEmptyMessageDelayed(0 , 1000 *60 );  // 定时刷新滚屏
        }
    };

    /** 加载滚屏数据 */
    public final void loadScrollScreen() {
        // 滚屏轮播信息
        EasyHttp.post( BaseNetWorkAllApi.APP_SCROLL_SCREEN )
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String handleResponse) {
                        // Called on both success and error, so a loading indicator never stays up
                        // after the request ends.
                        hideLoading();

                        new StringBuilder().append("==").append(handleResponse);
                        // The view may be gone by the time the response arrives; the fragment then
                        // returns before parsing.
                        if (bvScreen == null) {
                            return;
                        }
                        // TypeToken keeps the nested generic types, so data parses as a list of
                        // ScrollScreenBean and not as raw maps.
                        WrapperBean<ArrayList<ScrollScreenBean>> response = new Gson().fromJson(handleResponse, new TypeToken<WrapperBean<ArrayList<ScrollScreenBean>>>() {
                        }.getType());

                        if (response.code == 0) {
                            ll_msg.setVisibility(View.VISIBLE);
                            ArrayList msgList = new ArrayList<>();
                            Activity activity = requireActivity();

                            // Types 1 to 5 each add one line, and any other type is skipped. The
                            // lines are built on a new thread, because the blocking load of the
                            // 20x20 gift picture for type 1 cannot run on the main thread. The
                            // finished list is then handed over on the UI thread.
                            new Thread ( () -> {
                            for (int i = 0; i < response.data.size(); i++) {
                                final int finalI = i;
                                if ( response.data.get ( i ).type == 1 ) {
                                        try {
                                            // get() blocks until the picture is on disk. If it
                                            // fails, the exception is printed and that line is
                                            // left out; the other lines still show.
                                            File file = Glide.with( activity ).download(response.data.get(finalI).giftPic).submit(20, 20).get();
                                                msgList.add( SpanTextBuilder.INSTANCE.buildGiftSpan( activity , response.data.get(finalI).fromUserName + "" , response.data.get(finalI).toUserName + "" ,file.getAbsolutePath()));
                                        } catch ( Exception e ) {
                                            e . printStackTrace ( );
                                        }
                                } else if ( response.data.get ( i ). type == 2 ) {
                                    // The amount is the entry's diamond field, appended to an
                                    // empty string so a null prints as "null" instead of throwing.
                                    msgList.add( DestinyPoolMsgFormatter.INSTANCE.buildFullMessage(activity, "" ,response.data.get(finalI).fromUserName + "","购买了" , response.data.get (i).diamond + "", "钻石", ""));
                                }  else if ( response.data.get ( i ). type == 3 ) {
                                    msgList.add( DestinyPoolMsgFormatter.INSTANCE.buildFullMessage(activity, "" ,response.data.get(finalI).fromUserName + "","购买了" , "", "", "VIP"));
                                } else if ( response.data.get ( i ) . type == 4 ) {
                                    msgList.add( DestinyPoolMsgFormatter.INSTANCE.buildFullMessage(activity, "欢迎" ,response.data.get(finalI).fromUserName + "","进场" , "", "", ""));
                                } else if ( response.data.get ( i ) . type == 5 ) {
                                    msgList.add( DestinyPoolMsgFormatter.INSTANCE.buildFullMessage(activity, "恭喜" ,response.data.get(finalI).fromUserName + "","和" , response.data.get(finalI).toUserName + "", "开通了" , "小众搭子"));
                                }
                            }

                            // Handed back to the UI thread because BarrageView is a view. bvScreen
                            // is checked again since the fragment may have been destroyed while
                            // the thread ran.
                            activity.runOnUiThread( () -> {
                                if (bvScreen != null) {
                                    bvScreen.setData(msgList);
                                }
                            } );
                            } ) . start ( ) ;
                        } else {
                            // A non-zero code leaves the barrage unchanged and only shows the
                            // server's desc text.
                            ToastUtils.showToastAsync( response.desc );
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append("==").append(e . getMessage ( ));
                    }
                });
    }

    /**
     * Builds a list holding one empty DataBean, so the banner has exactly one slide; its contents
     * are never read, because loadBanner always shows the same drawable.
     */
    public final void initBannerData() {
        HomeBannerBean.DataBean dataBean = new HomeBannerBean.DataBean();
        bannerList.clear();
        bannerList.add( dataBean );
        xBanner.setVisibility( View.VISIBLE );
        initBanner();
    }
    public final void initBanner() {

        xBanner.setData( bannerList , null ) ;
        // Sets an autoplay interval of 1500 ms; with a one-item list there is nothing to rotate
        // to.
        xBanner.setAutoPalyTime( 1500 );
        xBanner.loadImage( new XBanner. XBannerAdapter () {
            @Override
            public void loadBanner( XBanner banner , Object model , View view , int position ) {
                ( ( ImageView ) view ). setImageResource( R . drawable . ic_invite_banner );
            }
        } ) ;
        // Gives the banner outline corners rounded by the dp_10 dimension, computed from the
        // view's size each time the outline is asked for.
        xBanner.setOutlineProvider( new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect( 0 , 0 , view.getWidth() , view.getHeight() , getResources( ).getDimension( R.dimen.dp_10 ) );
            }
        } );
        // Every slide click opens the invite screen.
        xBanner.setOnItemClickListener( new XBanner. OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model , View view, int position) {
                if ( position > bannerList.size() ) {
                    return;
                }
                startActivity( new Intent ( getActivity ( ), NewInviteActivity.class ) );
            }
        } );
    }

    @Override
    public void onDestroy() {
        // Stops the barrage, the badge animator and the pending reload message so none of them
        // runs against a destroyed fragment.
        super.onDestroy();

        if (null != bvScreen) {
            bvScreen.destroy();
        }
        if (blinkAnimator != null) {
            blinkAnimator.cancel();
        }

        handler.removeMessages(0);
        // Set to null after its queued messages are removed, so no later callback can reschedule a
        // reload.
        handler = null ;
        EventBus.getDefault().unregister(this);

    }
    /**
     * Hiding removes the queued reload and stops the 60-second chain. Showing starts a new chain
     * at once and refreshes the match count, the next title and the group panel.
     */
    @Override
    public void onHiddenChanged( boolean hidden ) {
        super.onHiddenChanged(hidden);
        if ( hidden ) {
            handler.removeMessages( 0 );
        } else {
            handler.sendEmptyMessage(0);
            showMatchCount ( ) ;
            showNextArticle ( ) ;
            refreshGroupInfo() ;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, so coming back to the screen moves to the next title.
        showNextArticle();
        refreshGroupInfo(  );
    }

    /** 显示下个文章标题 */
    public final void showNextArticle() {
        // Runs only when user data and a title array exist. An empty array returns without
        // touching the index. With 3 titles the index goes -1→0, then 1, 2, and back to 0 when it
        // reaches 3.
        if ( UserInfoStore.getUserInfo( requireActivity() ).getData() != null && UserInfoStore.getUserInfo( requireActivity() ).getData().articleTitle != null ) {
            int length = UserInfoStore.getUserInfo( requireActivity() ).getData().articleTitle.length;
            if ( length == 0 ) {
                return ;
            }
            articleIndex ++ ;
            if ( articleIndex >= length ) {
                articleIndex = 0 ;
            }
            tvContributions.setText( UserInfoStore.getUserInfo( requireActivity() ).getData().articleTitle [ articleIndex ]);
        }
    }

    public final void initGroupListeners() {
        galaxyView.setOnClickListener( this::onGalaxyClick );
        // A search runs only when isInputComplete is true, that is when the code box is full; the
        // result comes back through the observer set in loadGroupInfo.
        getCodeTv . setOnTextChangeListener ( new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange( String code , boolean isInputComplete) {
                if ( isInputComplete ) {
                    groupInfoPresenter . searchGroup ( code );
                }
            }
        })  ;
    }

    public DynamicViewModel groupInfoPresenter ;
    /**
     * Records that the group was entered, marks the guide as seen by storing 2 when the stored
     * value is 0 or 1, hides the guide and opens the full message screen.
     */
    private void onGalaxyClick(View view) {
        hasEnteredGroup = true ;
        if (SharedPreferencesUtils.getInt( requireActivity() , "register_enter", 0) <= 1) {
            SharedPreferencesUtils.saveInt( requireActivity() , "register_enter", 2);
        }

        group_main.setVisibility(View.GONE);
        startActivity( new Intent( requireActivity() , MessageFullActivity.class ) );
    }

    public GroupMessageAdapter adapter;
    /**
     * Without user data, with an empty societyId or with isJoinSociety not 2, it shows the ID
     * search box, hides the group panel and re-expands the app bar. Otherwise it shows the society
     * name and loads that group's latest messages into the list.
     */
    public final void refreshGroupInfo( ) {
        if ( UserInfoStore . getUserInfo ( requireActivity( ) ) . getData ( ) == null
                || TextUtils . isEmpty( UserInfoStore . getUserInfo ( requireActivity( ) ) . getData ( ) . societyId )
                || UserInfoStore . getUserInfo( requireActivity( ) ). getData( ) . isJoinSociety != 2
        ) {
            rlGroup . setVisibility( View . GONE );
            llGroupName . setVisibility( View . GONE );
            llSearchId . setVisibility( View . VISIBLE );
            resetAppBarScroll ( );
        } else {
            // The adapter and layout manager are created once, on the first joined-group refresh;
            // later refreshes reuse them and replace the data.
            if ( adapter == null ) {
                adapter = new GroupMessageAdapter( );
                rvGroupMsg . setAdapter( adapter );
                rvGroupMsg . setLayoutManager( new LinearLayoutManager ( requireActivity( ) ) );
            }
            llSearchId . setVisibility( View . GONE );
            llGroupName . setVisibility( View . VISIBLE );
            rlGroup . setVisibility( View . VISIBLE );
            tvGroupName . setText( UserInfoStore . getUserInfo ( requireActivity( ) ). getData ( ) . societyName );
            ArrayList < String > groupIds = new ArrayList<> ( );
            groupIds . add( "group_" + UserInfoStore . getUserInfo ( requireActivity( ) ). getData ( ) . group . id );
            // With a null last message, the SDK returns the newest page, here up to 10 messages of
            // the group.
            V2TIMManager . getMessageManager( ).getGroupHistoryMessageList( UserInfoStore . getUserInfo ( requireActivity( ) ). getData ( ) . group . id , 10 , null , new V2TIMValueCallback < List< V2TIMMessage > > ( ) {
                @Override
                public void onSuccess( List < V2TIMMessage > v2TIMMessages ) {
                    adapter . getData ( ) . clear ( );
                    // 需要倒序
                    Collections . reverse( v2TIMMessages );
                    adapter . getData ( ) . addAll( v2TIMMessages );
                    adapter . notifyDataSetChanged( );
                    // Only a list of 3 or more is scrolled, to the last index; for example, 10
                    // messages scroll to position 9.
                    if ( v2TIMMessages . size ( ) > 2 ) {
                        rvGroupMsg . scrollToPosition( v2TIMMessages . size ( ) - 1 );// 滑动到底部
                    }
                }

                @Override
                public void onError( int code , String desc ) {
                    // A failure leaves the list showing whatever it held before.
                    System . out . println( "-----> " );
                }
            } ) ;
        }
    }

    /** 重置应用栏滚动条 */
    public void resetAppBarScroll ( ) {
        // Reads the AppBarLayout behavior from its coordinator layout params. If the bar is
        // scrolled (offset not 0), it sets the offset to 0 and expands it with animation, so a
        // collapsed header comes back when the group panel is hidden.
        CoordinatorLayout.Behavior behavior = ( ( CoordinatorLayout . LayoutParams ) appBarLayout . getLayoutParams ( ) ).getBehavior ();
        if ( behavior instanceof AppBarLayout. Behavior ) {
            AppBarLayout.Behavior appBarLayoutBehavior = ( AppBarLayout. Behavior ) behavior;
            if ( appBarLayoutBehavior.getTopAndBottomOffset ( ) != 0 ) {
                appBarLayoutBehavior.setTopAndBottomOffset ( 0 );
                appBarLayout.setExpanded( true , true );
            }
        }
    }

    @BindView(R.id.tv_MessageNum)
    public TextView tvMessageNum ;
    /**
     * Created lazily on the first toggle and reused after that; onDestroy cancels it.
     */
    public ObjectAnimator blinkAnimator;
    // 切换动画状态
    public void toggleBlinkAnimation(boolean start) {
        if (blinkAnimator == null) {
            // Moves the badge up 15 px and down 15 px around its rest position, 500 ms per cycle,
            // repeating forever with constant speed.
            blinkAnimator = ObjectAnimator.ofFloat ( tvMessageNum , "translationY" , 0 , - 15 , 0, 15 , 0 );
            blinkAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            blinkAnimator.setInterpolator( new LinearInterpolator() );
            blinkAnimator.setDuration ( 500 );
        }
        if (start) {
            blinkAnimator.start();
        } else {
            // pause() keeps the current offset and the animator state, unlike cancel().
            blinkAnimator.pause();
        }
    }

    /** 显示匹配次数 */
    public final void showMatchCount() {
        // Does nothing without user data. An empty corneaNum shows 0; a value such as "3" shows
        // "今日有 3 次匹配" with the number colored through Html.fromHtml.
        if ( UserInfoStore . getUserInfo ( requireActivity( ) ). getData( ) != null ) {
            if ( TextUtils.isEmpty( UserInfoStore . getUserInfo( requireActivity( ) ). getData( ) . corneaNum )) {
                tvTotalArticle . setText( Html . fromHtml("<html>今日有 <font color='#FA04D4'>0</font> 次匹配</html>") );
            } else {
                tvTotalArticle . setText( Html . fromHtml("<html>今日有 <font color='#FA04D4'>" + UserInfoStore . getUserInfo( requireActivity( ) ). getData( ) . corneaNum + "</font> 次匹配</html>") );
            }
        }
    }

    // Swallows clicks on the placeholder view
    public static void onPlaceholderClick (View view) {

    }
}
