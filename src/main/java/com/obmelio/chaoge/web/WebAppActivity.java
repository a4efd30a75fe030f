/*
 * Hosts the app's web pages in a WebView and lets those pages trigger native features through
 * custom link schemes. initEvent reads the target route from the Intent, sets the title, registers
 * the WeChat API and calls webSetting, which loads the page only when the network is connected.
 * Every link the page follows passes through webEvent. chaoge: links open other routes, close the
 * screen, log out or start a payment; tel: links open a call dialog; External: links open a new
 * instance. A payment link stores type, id, price and page in fields and posts an order.
 * onClientSuccess then uses type to choose WeChat or Alipay, and an Alipay success leads to
 * paySuccess.
 */
package com.obmelio.chaoge.web;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.chaoge.R;
import com.obmelio.chaoge.base.BaseAppActivity;
import com.obmelio.chaoge.bean.WeiXinPayData;
import com.obmelio.chaoge.util.ActivityUtils;
import com.obmelio.chaoge.util.Config;
import com.obmelio.chaoge.util.MyEventBus;
import com.obmelio.chaoge.util.NetworkUtil;
import com.obmelio.chaoge.util.UrlSplitUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.cytador.alipay.AlipayTool;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WebAppActivity extends BaseAppActivity {
    @BindView(R.id.im_base_back)
    ImageView imBaseBack;
    @BindView(R.id.tv_base_back)
    TextView tvBaseBack;
    @BindView(R.id.btn_base_back)
    LinearLayout btnBaseBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.id_web_app)
    WebView idWebApp;

    String title = "";
    String api = "";
    String type = "";
    String id = "";
    String price = "";
    String page = "";
    View top_view;

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            int status = json.getInt("Status");
            if (1 == status) {
                switch (url) {
                    case "/api/Home/UnifiedOrder":
                        // For type "1" the whole reply is parsed as WeChat pay data. Any other
                        // type, including an empty one, passes the Result string to Alipay as the
                        // order string.
                        if (type.equals("1")) {
                            weiXinPayData = new Gson().fromJson(json.toString(), WeiXinPayData.class);
                            sendWeiXin(weiXinPayData);
                        } else {
                            createAlipay(json.getString("Result"));
                        }
                        break;
                }
            } else {
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_app;
    }

    @Override
    protected void initEvent() {
        top_view = findViewById(R.id.top_view);
        // The "url" extra can be a route relative to the base address such as "#/address", a full
        // URL on the base address, or an External: URL; webSetting decides how each one is loaded.
        api = getIntent().getExtras().getString("url");
        // The address page and any route containing "success", such as the one paySuccess builds,
        // hide the top bar.
        if(api.equals("#/address")||api.contains("success")) {
            top_view.setVisibility(View.GONE);
        }
        // Bundle.getString returns null for a missing key instead of throwing, so the fallback
        // title is used only when getString throws. A page title found in onPageFinished later
        // replaces either value.
        try {
            title = getIntent().getExtras().getString("title");
        } catch (Exception e) {
            title = "示例应用";
        }
        tvBaseTitle.setText(title);
        // msgApi and appID are inherited. Registering here lets sendWeiXin send a pay request
        // later.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(appID);
        webSetting();
    }

    private void webSetting() {
        WebSettings webSettings = idWebApp.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Zoom controls are built in, but setSupportZoom(false) turns zooming off, so the page
        // stays at its loaded scale.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        idWebApp.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation the page starts goes through webEvent. Returning false lets the
                // WebView load the URL itself; returning true drops the load.
                return webEvent(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // Keeps the header in step with the loaded page. An empty document title leaves
                // the previous header text in place.
                if (!TextUtils.isEmpty(title)) {
                    tvBaseTitle.setText(title);
                }
            }
        });
        Log.e("TAG", "webSetting: " + "https://h5.example/web/" + api);
        // When offline nothing is loaded and the WebView stays blank; nothing here retries the
        // load.
        if (NetworkUtil.isNetworkConnected(this)) {
            if (api.contains("External")) {
                idWebApp.loadUrl(api.substring(11));
            } else {
                // A full URL on the base address is loaded as it is. Anything else, such as
                // "#/address", is appended to the base address.
                if (api.contains("https://h5.example/web/")) {
                    idWebApp.loadUrl(api);
                }else {
                    idWebApp.loadUrl("https://h5.example/web/" + api);
                }
            }
        }
    }

    private boolean webEvent(WebView view, String url) {
        Log.e("TAG", "shouldOverrideUrlLoading: " + url);
        if (url.contains("chaoge:")) {
            //只有本站页面可以调用APP功能，外部页面仅可关闭WebView
            if (!isAppPage(view)) {
                // Pages off the base host may only close this screen. The length check keeps
                // substring(9) in range, and any other command is dropped by returning true.
                if (url.length() > 9 && ("return".equals(url.substring(9)) || "back".equals(url.substring(9)))) {
                    finish();
                    // Returning false after finish() leaves loading the chaoge URL to the WebView
                    // while the activity closes.
                    return false;
                }
                return true;
            }
            //跳转到APP支付页面
            if (url.contains("chaoge://pay")) {
                // The query values are stored in fields before the request is sent, because the
                // reply handler and paySuccess read them later.
                type = UrlSplitUtil.GetUrlValue(url, "type");
                id = UrlSplitUtil.GetUrlValue(url, "id");
                price = UrlSplitUtil.GetUrlValue(url, "price");
                page = UrlSplitUtil.GetUrlValue(url, "page");
                Log.e("TAG", "webEvent ID: " + id);
                showLoadingProgress(this);
                // id is sent as the order number, and the reply arrives in onClientSuccess.
                httpUnifiedOrder(id, type);
                return true;
            } else {
                //关闭WebView
                if ("return".equals(url.substring(9)) || "back".equals(url.substring(9))) {
                    finish();
                    return false;
                } else {
                    // quit logs out, tells EventBus subscribers through CLose_Home, and then
                    // replaces this screen with a new one on the route "#/quit".
                    if ("quit".equals(url.substring(9))) {
                        LoginOut();
                        EventBus.getDefault().post(new MyEventBus(Config.CLose_Home));
                        String api = "#/" + url.substring(9);//这边直接截取去掉chaoge字段
                        Log.e("TAG", "webEvent Api:" + api);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", api);
                        ActivityUtils.startActivityAndFinish(this, WebAppActivity.class, bundle);
                        return true;
                    } else {
                        String api = "#/" + url.substring(9);//这边直接截取去掉chaoge字段
                        Log.e("TAG", "webEvent Api:" + api);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", api);
                        ActivityUtils.startActivity(this, WebAppActivity.class, bundle);
                        return true;
                    }

                }
            }
        } else if (url.contains("tel:")) {
            // Takes everything after the first four characters, so "tel:12345" yields "12345".
            String tel = url.substring(4);
            //拨打电话
            showMyDialog(tel);
            Log.e("TAG", "webEvent tel =:" + tel);
            return true;
        } else if (url.contains("External:")) {
            // The full External: URL is passed on, and the new instance's webSetting strips its
            // first 11 characters before loading it.
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            ActivityUtils.startActivity(this, WebAppActivity.class, bundle);
            return true;
        } else {
            // Every other URL, including ordinary http and https links, is only logged and returns
            // true, so the WebView never navigates to it.
            Log.e("TAG", "webEvent: " + url);
            return true;
        }
    }

    private boolean isAppPage(WebView view) {
        // Compares the scheme and host of the shown page with the base address; the path is not
        // compared, so any page on that host counts. With no current URL, or a URL without a
        // scheme, the result is false.
        String current = view.getUrl();
        if (current == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri base = Uri.parse("https://h5.example/web/");
        return base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost().equalsIgnoreCase(page.getHost());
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

    //微信支付或支付宝支付统一下单
    private void httpUnifiedOrder(String OrderNumber, String Type) {
        // Sends an authenticated POST with OrderNumber and Type. The reply comes back to
        // onClientSuccess under the same path.
        RequestParams params = new RequestParams();
        params.put("OrderNumber", OrderNumber);
        params.put("Type", Type);
        startPostClientWithAtuhParams("/api/Home/UnifiedOrder", params);
    }

    //创建一个AlipayTool
    private void createAlipay(String result) {
        Log.e("TAG", "createAlipay: " + result);
        AlipayTool alipayTool = new AlipayTool(this);
        // Only aftersuccess acts, opening the success page through paySuccess. success does
        // nothing, and failure only logs.
        alipayTool.setPayResultListener(new AlipayTool.payResultListener() {
            @Override
            public void success() {

            }

            @Override
            public void aftersuccess() {
                Log.e("Tag", "支付成功的操作");

                paySuccess();
            }

            @Override
            public void failure() {
                Log.e("Tag", "支付失败");

            }
        });//支付结果回调
        alipayTool.pay(result);
    }

    //微信支付
    private WeiXinPayData weiXinPayData;

    private void sendWeiXin(WeiXinPayData weiXinPayData) {
        // Copies the seven values from the reply's Result one to one into the PayReq fields.
        PayReq request = new PayReq();
        request.appId = weiXinPayData.getResult().getAppId();
        request.partnerId = weiXinPayData.getResult().getPartnerId();
        request.prepayId = weiXinPayData.getResult().getPrepayId();
        request.packageValue = weiXinPayData.getResult().getPackageX();
        request.nonceStr = weiXinPayData.getResult().getNonceStr();
        request.timeStamp = weiXinPayData.getResult().getTimeStamp();
        request.sign = weiXinPayData.getResult().getSign();
        msgApi.sendReq(request);
        // The screen finishes right after the request is sent, so the WeChat path never reaches
        // paySuccess from here.
        finish();
    }

    private void paySuccess() {

        // For example, page "order/" and price "9.9" give "#/order/success?price=9.9". Because
        // this route contains "success", the new screen hides its top bar, and
        // startActivityAndFinish replaces the current screen.
        String api = "#/" + page + "success?price=" + price;
        Bundle bundle = new Bundle();
        bundle.putString("url", api);
        ActivityUtils.startActivityAndFinish(this, WebAppActivity.class, bundle);
    }

    private void showMyDialog(final String tel) {
        // The dialog_tip layout must contain tv_message, tv_ok and tv_cancel. tvMessage is looked
        // up, but its text is not set here.
        View view = View.inflate(this, R.layout.dialog_tip, null);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        final Dialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        dialog.show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming calls the inherited startCall with the number and then closes the
                // dialog; cancel only closes it.
                startCall(tel);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
