/*
 * Shows the web login page in a WebView and watches each navigation for a link containing
 * "chaoge:". When such a link appears, everything after "?Token=" is saved as "token" in the
 * shared preferences object sp, and MainActivity replaces this screen. initEvent sets the title
 * and configures the WebView, and webSetting routes every navigation to webEvent. The back button
 * simply finishes without saving anything.
 */
package com.obmelio.chaoge.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmelio.chaoge.MainActivity;
import com.obmelio.chaoge.R;
import com.obmelio.chaoge.base.BaseAppActivity;
import com.obmelio.chaoge.util.ActivityUtils;

import org.json.JSONObject;

public class LoginActivity extends BaseAppActivity {
    @BindView(R.id.btn_base_back)
    LinearLayout btnBaseBack;
    @BindView(R.id.im_base_back)
    ImageView imBaseBack;
    @BindView(R.id.tv_base_back)
    TextView tvBaseBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.id_web_app)
    WebView idWebApp;

    String url = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEvent() {
        tvBaseTitle.setText("登录");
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
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy of the login page, even a stale one, and
        // only goes to the network on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        idWebApp.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webEvent(view, url);
            }

        });
        idWebApp.loadUrl("https://app.example/web/#/login");
    }

    private boolean webEvent(WebView view, String url) {
        // The regex masks the token value up to the next '&', so "a?Token=abc&b=1" is logged as
        // "a?Token=***&b=1".
        Log.e("TAG", "shouldOverrideUrlLoading: " + url.replaceAll("Token=[^&]*", "Token=***"));
        if (url.contains("chaoge:")) {
            //解析URL获取Token
            String token = url.substring(url.indexOf("?Token=") + 7);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("token", token);
            // commit writes synchronously, so the token is stored before the activity switch
            // below.
            editor.commit();
            ActivityUtils.startActivityAndFinish(LoginActivity.this, MainActivity.class);
            // Returning true stops the WebView from trying to load the custom scheme itself, while
            // false below lets ordinary pages load in place.
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // WebView's resource cache is per application, so this also clears what the tab fragments'
        // WebViews have cached.
        idWebApp.clearCache(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_base_back)
    public void onViewClicked() {
        finish();
    }
}
