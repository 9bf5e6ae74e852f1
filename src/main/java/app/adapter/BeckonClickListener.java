/*
 * Click handler for a row's heart button. It posts the row author's userid to the beckoning
 * endpoint and passes itself to BeckonCallback, which applies the reply to this same adapter,
 * position and holder.
 */
package app.adapter;

import android.view.View;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.request.PostRequest;

public class BeckonClickListener implements View.OnClickListener {

    public final DynamicListAdapter adapter;
    public final int position;
    public final DynamicListAdapter.DynamicViewHolder holder;

    public BeckonClickListener(DynamicListAdapter adapter, int position, DynamicListAdapter.DynamicViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 向服务器发送心动请求，并传入回调
        PostRequest request = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                .params("userid", "" + adapter.items.get(position).getUserid());
        request.execute(new BeckonCallback(this));
    }
}
