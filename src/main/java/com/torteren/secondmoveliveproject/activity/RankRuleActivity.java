/*
 * Lists ranking rules read from the bundled asset rankrule.json and opens a detail screen for the
 * one tapped. initView() first creates the adapter over the rules list, then fills that same list
 * from the asset's JSON array and notifies the adapter once at the end. Each row shows an entry's
 * "title" and hands its "content" to RankRuleDetailActivity through an Intent extra.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankRuleActivity extends BaseActivity {
    public BaseRecyclerAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Shared by reference with the adapter, so rows appear only after items are added here and the
     * adapter is notified.
     */
    public List<JSONObject> rules = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_rule;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        this.tvTitle.setText("排行规则");
        this.recycler.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new BaseRecyclerAdapter(this, this.rules) {
            @Override
            public void onBind(BaseViewHolder2 baseViewHolder2, final int i) {
                // optString returns an empty string when an entry lacks "title" or "content", so
                // such an entry shows a blank row or a blank detail page instead of failing.
                baseViewHolder2.getTextView(R.id.tvContent).setText(RankRuleActivity.this.rules.get(i).optString("title"));
                baseViewHolder2.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The rule is looked up again by the captured position i at click time,
                        // not when the row is bound.
                        RankRuleActivity.this.startActivity(new Intent(RankRuleActivity.this, RankRuleDetailActivity.class).putExtra("content", RankRuleActivity.this.rules.get(i).optString("content")));
                    }
                });
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.item_rank_rules;
            }
        };
        this.recycler.setAdapter(this.adapter);
        try {
            // The asset must hold a top-level JSON array of objects; a read error or a non-object
            // element is caught below and only printed.
            JSONArray jSONArray = new JSONArray(readAssetText(getAssets(), "rankrule.json"));
            for (int i = 0; i < jSONArray.length(); i++) {
                this.rules.add(jSONArray.getJSONObject(i));
            }
            BaseRecyclerAdapter baseRecyclerAdapter = this.adapter;
            if (baseRecyclerAdapter == null) {
                return;
            }
            baseRecyclerAdapter.notifyDataSetChanged();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_back})
    public void onClick() {
        finish();
    }

    /**
     * Sizes the buffer from available() and fills it with a single read call. If a different count
     * comes back, it throws IOException with both numbers, for example "realSize is not equal to
     * size: 800 : 1200". The stream is closed in finally on every path.
     */
    public static byte[] readAssetBytes(AssetManager assetManager, String str) throws IOException {
        new StringBuilder(" try to read asset file :").append(str);
        InputStream open = assetManager.open(str);
        try {
            int available = open.available();
            byte[] bArr = new byte[available];
            int read = open.read(bArr);
            if (read != available) {
                throw new IOException("realSize is not equal to size: " + read + " : " + available);
            }
            return bArr;
        } finally {
            open.close();
        }
    }

    /**
     * Decodes the whole byte array as UTF-8.
     */
    public static String readAssetText(AssetManager assetManager, String str) throws IOException {
        return new String(readAssetBytes(assetManager, str), Charset.forName("UTF-8"));
    }
}
