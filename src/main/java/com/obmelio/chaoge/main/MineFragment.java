package com.obmelio.chaoge.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmelio.chaoge.R;
import com.obmelio.chaoge.base.BaseAppFragment;
import com.obmelio.chaoge.util.ActivityUtils;
import com.obmelio.chaoge.util.NetworkUtil;
import com.obmelio.chaoge.web.WebAppActivity;

import org.json.JSONObject;

/**
 * 个人主页
 */
public class MineFragment extends BaseAppFragment {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.id_web_app)
    WebView idWebApp;
    Unbinder unbinder;

    @Override
    protected void onClientSuccess(String url, JSONObject json) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        webSetting();
    }


    private void webSetting() {
        WebSettings settings = idWebApp.getSettings();
        settings.setJavaScriptEnabled(true); //支持js
        settings.setDomStorageEnabled(true); //开启本地存储
        settings.setBuiltInZoomControls(true);//启用缩放按钮
        settings.setSupportZoom(false);//禁止缩放
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        idWebApp.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webEvent(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // Empty or null titles keep the previous title bar text.
                if (TextUtils.isEmpty(title)) {
                } else {
                    tvBaseTitle.setText(title);
                }
            }
        });
        // The network is checked only once, at setup, so an offline start leaves the WebView
        // blank.
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            idWebApp.loadUrl("https://app.example/web/#/mine");
        }
    }

    private boolean webEvent(WebView view, String url) {
        Log.e("TAG", "shouldOverrideUrlLoading: " + url);
        if (url.contains("chaoge:")) {
            // The pay check runs before the generic branch, so pay links never reach
            // WebAppActivity here.
            if (url.contains("chaoge://pay")) {
            } else {
                // strip the "chaoge://" prefix
                String Api = "#/" + url.substring(9);
                Log.e("TAG", "webEvent Api:" + Api);
                Bundle bundle = new Bundle();
                bundle.putString("url", Api);
                ActivityUtils.startActivity(getActivity(), WebAppActivity.class, bundle);
            }
            // Both branches return true, so this WebView never follows a link on its own.
            return true;
        } else {
            Log.e("TAG", "webEvent: " + url);
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; they are filled again when a new view is created and bound.
        unbinder.unbind();
    }
}
