/*
 * Shows keyword search results as six category rows and opens the tapped row's link in
 * WebAppActivity. initEvent takes the keyword from the launching Intent, shows it in the input box
 * and sends an authenticated GET. onClientSuccess passes a Status 1 reply for the search path to
 * GetSuccess, which builds the rows and installs a new adapter. The send button reruns the same
 * request with the edited keyword, and each reply replaces the previous lists and adapter.
 */
package com.obmelio.chaoge.web;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.chaoge.R;
import com.obmelio.chaoge.adapter.SearchResultAdapter;
import com.obmelio.chaoge.base.BaseAppActivity;
import com.obmelio.chaoge.bean.SearchBean;
import com.obmelio.chaoge.bean.SearchResultBean;
import com.obmelio.chaoge.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseAppActivity {

    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.im_base_back)
    ImageView imBaseBack;
    @BindView(R.id.tv_base_back)
    TextView tvBaseBack;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    String mKey = "";
    List<String> mCount;
    /**
     * Display names in a fixed order. GetSuccess pairs index i here with the i-th count and the
     * i-th URL, so this order must match the order of its add calls, from home care first to the
     * online shop last.
     */
    String[] mName = {"居家照护", "医护上门", "旅居出行", "母婴服务", "老年公寓", "网上商城"};
    List<SearchBean> searchBean;
    SearchResultAdapter searchResultAdapter;
    List<String> mUrl;
    SearchResultBean searchResultBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initEvent() {
        try {
            // If the Intent has no extras, getExtras() returns null and this line throws. The
            // catch swallows it, so no request is sent, but the layout manager below is still set.
            mKey = getIntent().getExtras().getString("key");
            etKey.setText(mKey);
            showLoadingProgress(this);
            httpGetSearchResult(mKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A RecyclerView lays out nothing without a layout manager; this one stacks the result
        // rows vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        // The progress indicator shown before each request is hidden on every reply, whatever its
        // Status.
        hidenLoadingProgress();
        try {
            int status = json.getInt("Status");
            // Status 1 means success, and any other value shows the server's Result text as a
            // toast. A JSONException, for example a missing Status, is only printed, and the list
            // stays unchanged.
            if (1 == status) {
                switch (url) {
                    case "/api/Home/GetSearchResult":
                        GetSuccess(json.toString());
                        break;
                }
            } else {
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void GetSuccess(String json) {
        searchResultBean = new Gson().fromJson(json, SearchResultBean.class);
        // Fresh lists are built on every reply. The click listener reads mUrl when a row is
        // tapped, so it always uses the URLs from the latest search.
        searchBean = new ArrayList<>();
        mCount = new ArrayList<>();
        mUrl = new ArrayList<>();
        mCount.add(searchResultBean.getResult().getHomecareCount());
        mCount.add(searchResultBean.getResult().getMedicareCount());
        mCount.add(searchResultBean.getResult().getTourliveCount());
        mCount.add(searchResultBean.getResult().getChildnursCount());
        mCount.add(searchResultBean.getResult().getOldapartCount());
        mCount.add(searchResultBean.getResult().getShopOnlineCount());

        mUrl.add(searchResultBean.getResult().getHomecareUrl());
        mUrl.add(searchResultBean.getResult().getMedicareUrl());
        mUrl.add(searchResultBean.getResult().getTourliveUrl());
        mUrl.add(searchResultBean.getResult().getChildnursUrl());
        mUrl.add(searchResultBean.getResult().getOldapartUrl());
        mUrl.add(searchResultBean.getResult().getShopOnlineUrl());
        // Runs mName.length times, which is six, the same as the number of counts and URLs added
        // above. For example, i = 2 pairs the travel name with getTourliveCount() and
        // getTourliveUrl().
        for (int i = 0; i < mName.length; i++) {
            SearchBean bean = new SearchBean();
            bean.setName(mName[i]);
            bean.setCount(mCount.get(i));
            bean.setUrl(mUrl.get(i));
            searchBean.add(bean);
        }
        searchResultAdapter = new SearchResultAdapter(this, searchBean);
        recyclerView.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position is used directly as an index into mUrl. It lines up with the rows only
                // because the rows and mUrl were filled in the same order.
                String url = mUrl.get(position);

                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                ActivityUtils.startActivity(SearchActivity.this, WebAppActivity.class, bundle);
            }
        });

    }

    private void httpGetSearchResult(String key) {
        RequestParams params = new RequestParams();
        // The keyword is sent in the "sear" parameter of the authenticated GET.
        params.put("sear", key);
        startGetClientWithAtuhParams("/api/Home/GetSearchResult", params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate attaches the @BindView fields and the @OnClick handler to
        // the inflated layout.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btn_back, R.id.tv_base_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_base_right:
                // The input is trimmed, so a blank or whitespace-only keyword stops at the prompt
                // below and sends no request.
                mKey = etKey.getText().toString().trim();
                if (mKey.isEmpty()) {
                    showToast(SearchActivity.this, "请输入关键词");
                    return;
                }
                showLoadingProgress(this);
                httpGetSearchResult(mKey);
                break;
        }
    }
}
