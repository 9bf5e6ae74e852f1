/*
 * Shows one comment with its paged list of replies, and lets the user post a reply and toggle a
 * like on that comment. initView reads the comment id, wires pull-to-refresh and load-more to
 * loadComments through the shared pageNo counter, and fetches page 1; initData then fills the like
 * count and time from the intent extras. Each successful page response also rebuilds the header
 * views for the parent comment, while a page-1 response replaces commentList and later pages
 * append to it. sendReply and toggleLike post to the server and, on code 0, either reload the list
 * from page 1 or flip dzState and likeCount in place.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.PingLunHFXQDataBean;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能: 评论回复
 */
public class CommentReplyActivity extends BaseActivity {

    /**
     * Fields marked BindView are assigned by CommentReplyActivity_ViewBinding, which also sets
     * them back to null in its unbind method.
     */
    @BindView(R.id.recy_gectcomm_view)
    RecyclerView recy_gectcomm_view;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * The adapter reads commentList directly when it binds a row, so every change to that list has
     * to be followed by notifyDataSetChanged.
     */
    BaseRecyclerAdapter adapter;
    @BindView(R.id.state_layout) StateLayout stateLayout;
    @BindView(R.id.heard_image)
    SimpleDraweeView heard_image;
    @BindView(R.id.comm_name)
    TextView comm_name;
    @BindView(R.id.comm_count)
    TextView comm_count;
    @BindView(R.id.iv_sexPL)
    ImageView iv_sexPL;
    @BindView(R.id.iv_pinglDZ)
    ImageView iv_pinglDZ;
    @BindView(R.id.tv_pinglunDZNum)
    TextView tv_pinglunDZNum;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.tv_pinluntime)
    TextView tv_pinluntime;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Page being requested, starting at 1; refresh resets it to 1, load-more increments it before
     * the request, and a failed load-more decrements it again so the next attempt asks for the
     * same page.
     */
    private int pageNo=1;
    /**
     * dzState and likeCount are kept as the strings from the intent and parsed with
     * Integer.parseInt on each like toggle; dzState "1" counts as liked and any other value as not
     * liked.
     */
    private String commentId,dzState,likeCount;
    /**
     * Same instance is shared with the adapter and only cleared and refilled, never replaced, so
     * the adapter always sees the current rows.
     */
    private List<PingLunHFXQDataBean.DataBean.ListBean> commentList=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_reply;
    }


    @Override
    public void initData() {
        initStatusBar(true);
        // dzState comes only from this extra; the list response sets the like icon from pldianzan
        // but never writes dzState, so toggles are decided by this value.
        dzState=getIntent().getStringExtra("dzstate");
        likeCount=getIntent().getStringExtra("pinglunDZNum");
        String time=getIntent().getStringExtra("time");
        tv_pinglunDZNum.setText(""+likeCount);
        tv_pinluntime.setText(time);
        ivBack.setOnClickListener(view -> finish());
    }



    @Override
    public void initView() {
        // initView runs before initData and loads the first page, so the id is read here.
        commentId=getIntent().getStringExtra("commentid");
        recy_gectcomm_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Refresh restarts at page 1; the old rows stay visible until the response arrives and
        // loadComments clears the list.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo=1;
                loadComments();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is advanced before the request goes out; loadComments restores it if the
                // page fails.
                pageNo++;
                loadComments();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                stateLayout.retry();
            }

            @Override
            public void onCancel() {
            }
        });
         adapter = new BaseRecyclerAdapter(this, commentList) {
             @Override
             public int getLayoutId(int viewType) {
                 return R.layout.pinglun_huifu_item_xiangqing;
             }
             // Binds the avatar, nickname, content and creation time of the reply at this
             // position; prefixing with "" turns each value into a String for setText.
             @Override
             public void onBind(BaseViewHolder2 holder, int position) {
                 ImageView heard_image = holder.findView(R.id.heard_image);
                 ImageUtils.loadCircleImage(CommentReplyActivity.this, ""+commentList.get(position).getPic(), heard_image);
                 TextView ploginNane = holder.findTextView(R.id.comm_name);
                 ploginNane.setText(""+commentList.get(position).getNick());
                 TextView comm_count=holder.findTextView((R.id.comm_count));
                 comm_count.setText(""+commentList.get(position).getNeirong());
                 TextView tv_pinluntime=holder.findTextView((R.id.tv_pinluntime));
                 tv_pinluntime.setText(""+commentList.get(position).getCreatetime());
             }
         };
        recy_gectcomm_view.setAdapter(adapter);
        // The loading indicator shown here is hidden in both the success and the error callback of
        // loadComments.
        showLoading();
        loadComments();
    }

    /**
     * 更新StateLayout显示状态
     */
    private void UpdateStateLayout() {
        // Chooses between the empty view and the list by adapter item count, e.g. a first page
        // with zero rows hides the refresh layout and shows the empty state.
        if (adapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmpty();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 加载 评论回复数据
     */
    private void loadComments() {
        // Sends commentid and pageNo as strings with the access-token and timestamp flags set; the
        // reply is read for "code" first and mapped to PingLunHFXQDataBean only when that code is
        // 0.
        EasyHttp.post(BaseNetWorkAllApi.APP_getDhuifuList)
                .params("commentid",commentId+"")
                .params("pageNo",pageNo+"")
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                PingLunHFXQDataBean dataBean = gson.fromJson(o, PingLunHFXQDataBean.class);
                                List<PingLunHFXQDataBean.DataBean.ListBean> list=dataBean.getData().getList();
                                // The parent comment's header is rebuilt from every page's
                                // response, not just page 1.
                                ImageUtils.loadCircleImage(CommentReplyActivity.this,""+dataBean.getData().getPlimg(),heard_image);
                                comm_name.setText(""+dataBean.getData().getPlname());
                                comm_count.setText(""+dataBean.getData().getPl());
                                // pldianzan 1 shows the liked icon; any other value shows the
                                // unliked one.
                                if (dataBean.getData().pldianzan==1){
                                    iv_pinglDZ.setImageResource(R.drawable.ic_circle_like);
                                }else {
                                    iv_pinglDZ.setImageResource(R.drawable.ic_circle_no_like);
                                }
                                // plsex 1 and 2 each pick their own icon; any other value falls
                                // back to the default icon.
                                if (dataBean.getData().getPlsex()==1){
                                    iv_sexPL.setImageResource(R.drawable.man_icon);
                                }else if (dataBean.getData().getPlsex()==2){
                                    iv_sexPL.setImageResource(R.drawable.girl_icon);
                                }else {
                                    iv_sexPL.setImageResource(R.drawable.sex_icon_moren);
                                }

                                // Page 1 replaces the list, so a refresh after three loaded pages
                                // drops back to just the first page's rows.
                                if (pageNo==1) {
                                    commentList.clear();
                                    if (smartrefreshlayout!=null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                    commentList.addAll(list);
                                }else {
                                    // An empty later page tells the refresh layout there is no
                                    // more data; pageNo stays at that empty page's number.
                                    if (list.size()==0) {
                                        if (smartrefreshlayout!=null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    if (smartrefreshlayout!=null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                    commentList.addAll(list);
                                }

                                // The adapter is notified first because UpdateStateLayout decides
                                // visibility from the adapter's item count.
                                adapter.notifyDataSetChanged();
                                UpdateStateLayout();
                            }else {
                                // A non-zero code shows the server's msg and then stops the
                                // spinner and restores pageNo, the same way onError does.
                                ToastUtils.showToastAsync(jsonObject.getString("msg"));
                                if (pageNo==1) {
                                    if (smartrefreshlayout!=null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                }else {
                                    pageNo--;
                                    if (smartrefreshlayout!=null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while parsing or mapping the response is only printed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // On a network error the list is left as is; the spinner for the
                        // current page is stopped and a load-more page number is restored.
                        if (pageNo==1) {
                            if (smartrefreshlayout!=null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        }else {
                            pageNo--;
                            if (smartrefreshlayout!=null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                    }
                });
    }
    // 回复评论
    private void sendReply(){
        // Posts the typed text with the comment id; tv_send_commit has already rejected empty
        // input.
        HttpParams params=new HttpParams();
        params.put("commentid",commentId);
        params.put("message", edit_commit.getText().toString());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_replyToComments)
                .params(params)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // The input is cleared only after the server accepts the reply;
                                // then the list reloads from the first page.
                                edit_commit.setText("");
                                pageNo=1;
                                loadComments();
                            }
                            // The server's msg is shown as a toast for every code, both success
                            // and failure.
                            ToastUtils.showToastAsync(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }

    @OnClick(R.id.ll_pinglunDZ)
    public void ll_pinglunDZ() {
        // Without a dzState extra the click does nothing; "1" sends type "2" to remove the like,
        // and any other value sends type "1" to add it.
        if (dzState!=null){
            if (Integer.parseInt(dzState)==1){
                // 当前已点赞，点击变成未点赞
                toggleLike("2");
            }else {
                toggleLike("1");
            }
        }
    }

    @OnClick(R.id.tv_send_commit)
    public void tv_send_commit() {
        // Empty input shows a prompt and sends nothing; text made only of spaces is not empty by
        // this check and is sent.
        if (TextUtils.isEmpty(edit_commit.getText().toString())){
            ToastUtils.showToastAsync("请输入评论内容");
            return;
        }
        sendReply();
    }
    //  点赞/取消点赞
    private void toggleLike(String status){
        // Sends the comment id together with the type "1" or "2" chosen by ll_pinglunDZ.
        HttpParams params=new HttpParams();
        params.put("commentid",""+commentId);
        params.put("type",""+status);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updatePinglunLike)
                .params(params)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // Local state flips only after the server returns code 0; e.g.
                                // dzState "1" with likeCount "5" becomes "2" and "4", and the
                                // unliked icon is shown.
                                if (Integer.parseInt(dzState)==1){
                                    // 更改为取消点赞状态
                                    dzState="2";
                                    // 点赞数-1
                                    int like=Integer.parseInt(likeCount);
                                    int curCount=like-1;
                                    likeCount=curCount+"";
                                    tv_pinglunDZNum.setText(""+curCount);
                                    iv_pinglDZ.setImageResource(R.drawable.ic_circle_no_like);
                                }else {
                                    // 更改为点赞状态
                                    dzState="1";
                                    // Like path: likeCount "5" becomes "6" and dzState becomes
                                    // "1", and the liked icon is shown.
                                    int like=Integer.parseInt(likeCount);
                                    int curCount=like+1;
                                    likeCount=curCount+"";
                                    tv_pinglunDZNum.setText(""+curCount);
                                    iv_pinglDZ.setImageResource(R.drawable.ic_circle_like);
                                }
                            }
                            ToastUtils.showToastAsync(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }

}
