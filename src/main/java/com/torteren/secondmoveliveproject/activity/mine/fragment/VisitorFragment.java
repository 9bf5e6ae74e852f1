/*
 * Shows a visitor list as plain text rows. onCreateView builds a ScrollView around a vertical
 * LinearLayout and starts loadVisitors. loadVisitors posts the "type" argument to the visitor-list
 * endpoint with the access token and timestamp flags set. Both callbacks append TextView rows to
 * the shared list field: one row per item on success, or one row holding the error message on
 * failure. Build instances through newInstance or withArgs, because loadVisitors reads arguments
 * with requireArguments, which throws when none were set.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 访客列表：type "1" 谁看过我，"2" 我看过谁（VisitorWhoFragment）
 */
public class VisitorFragment extends Fragment {

    /**
     * Null until onCreateView runs; after that, the request callbacks append their rows to it.
     */
    private LinearLayout list;

    public static VisitorFragment newInstance(String type, String param) {
        return withArgs(new VisitorFragment(), type, param);
    }

    /**
     * Generic so that a subclass passes in its own instance and gets its own type back without a
     * cast.
     */
    static <T extends VisitorFragment> T withArgs(T fragment, String type, String param) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("param", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(requireContext());
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        // The request starts before the view is returned, so the list is empty at first and rows
        // appear only when the reply arrives.
        loadVisitors();
        return scrollView;
    }

    private void loadVisitors() {
        EasyHttp.post(BaseNetWorkAllApi.APP_VISITOR_LIST)
                .params("type", requireArguments().getString("type"))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Returns without adding a row when the fragment has no context, for
                        // example once it is detached, because a TextView cannot be built without
                        // one.
                        if (list == null || getContext() == null) return;
                        TextView row = new TextView(getContext());
                        row.setPadding(40, 30, 40, 30);
                        row.setTextSize(15);
                        row.setText(e.getMessage());
                        list.addView(row);
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (list == null || getContext() == null) return;
                        try {
                            // A missing or non-array "data" gives null, so the loop adds nothing.
                            // A missing "nick" or "time" prints as empty, so {"nick":"A"} gives "A
                            // ".
                            JSONArray data = new JSONObject(s).optJSONArray("data");
                            for (int i = 0; data != null && i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                TextView row = new TextView(getContext());
                                row.setPadding(40, 30, 40, 30);
                                row.setTextSize(15);
                                row.setText(item.optString("nick") + "  " + item.optString("time"));
                                list.addView(row);
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object, or an item that is not one, ends
                            // up here; rows already added for earlier items stay in the list.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
