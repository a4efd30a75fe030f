/*
 * Runs the home tab. On initView it reads the device location, asks the server for the matching
 * city, shows that city's name and then reports the city ID with the saved token through
 * SetUserCity. A MyEventBus message tagged SetUserCity, carrying a city code and address, triggers
 * the same SetUserCity call. Both requests answer through onClientSuccess, which hides the loading
 * indicator and dispatches on the request path. The WebView shows the index page, opens "chaoge:"
 * links in WebAppActivity and blocks all other navigation, while the header buttons open a call
 * dialog, the city picker or search.
 */
package com.obmelio.chaoge.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.chaoge.R;
import com.obmelio.chaoge.base.BaseAppFragment;
import com.obmelio.chaoge.bean.MyCityBean;
import com.obmelio.chaoge.city.SelectCityActivity;
import com.obmelio.chaoge.util.ActivityUtils;
import com.obmelio.chaoge.util.Config;
import com.obmelio.chaoge.util.LocationUtils;
import com.obmelio.chaoge.util.MyEventBus;
import com.obmelio.chaoge.util.NetworkUtil;
import com.obmelio.chaoge.web.SearchActivity;
import com.obmelio.chaoge.web.WebAppActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class HomeFragment extends BaseAppFragment {


    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.id_web_app)
    WebView idWebApp;
    @BindView(R.id.btn_address)
    TextView btnAddress;
    @BindView(R.id.btn_phone)
    ImageView btnPhone;
    Unbinder unbinder;

    Context context;
    MyCityBean myCityBean;
    String lng = "";
    String lat = "";
    String[] num;
    /**
     * Stays 0 until the server's current city or a picked city sets it; httpSetUserCity sends
     * whatever value it holds.
     */
    int cityID = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        context = getContext();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        String lngAndLat = LocationUtils.getLngAndLat(context);
        Log.e("TAG", "initView: " + lngAndLat);
        // With no location the toast is the only outcome: no request is sent, lng and lat stay
        // empty, and the address label is not updated.
        if (lngAndLat.isEmpty()) {
            showToast(context, "定位失败！");
        } else {
            // The location string is expected as "lng,lat". Each part is rounded to 4 decimals,
            // for example "121.543219" becomes "121.5432", with a decimal point in every locale.
            num = lngAndLat.split(",");
            lng = String.format(Locale.US, "%.4f", Double.valueOf(num[0]));
            lat = String.format(Locale.US, "%.4f", Double.valueOf(num[1]));
            Log.e("TAG", "lng: " + lng);
            Log.e("TAG", "lat: " + lat);
            // The indicator shown here is hidden by onClientSuccess when the GetCurrentCity
            // response arrives.
            showLoadingProgress(context);
            httpGetCurrentCity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates btnAddress. Only messages tagged
     * Config.SetUserCity are handled, reading the city ID from "code" and the label from
     * "address".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus message) {
        if (message.tag == Config.SetUserCity) {
            cityID = message.bundle.getInt("code");
            btnAddress.setText(message.bundle.getString("address"));
            showLoadingProgress(context);
            httpSetUserCity();
        }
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

        });
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            idWebApp.loadUrl("https://app.example/web/#/index");
        }
    }

    private boolean webEvent(WebView view, String url) {
        Log.e("TAG", "shouldOverrideUrlLoading: " + url);
        if (url.contains("chaoge:")) {
            // strip the "chaoge://" prefix
            String Api = "#/" + url.substring(9);
            Log.e("TAG", "webEvent Api:" + Api);
            Bundle bundle = new Bundle();
            bundle.putString("url", Api);
            ActivityUtils.startActivity(getActivity(), WebAppActivity.class, bundle);
            return true;
        } else {
            Log.e("TAG", "webEvent: " + url);
            // Every non-"chaoge:" URL is logged and its load cancelled by returning true.
            return true;
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        // Hidden first for every response, because each request in this class shows the indicator
        // before it starts.
        hidenLoadingProgress();
        try {
            int status = json.getInt("Status");
            // Status 1 means success: GetCurrentCity continues into GetSuccess and SetUserCity
            // needs no further step. Any other status shows the server's "Result" value as a
            // toast.
            if (1 == status) {
                switch (url) {
                    case "/api/Home/GetCurrentCity":
                        // The JSONObject is turned back into text so Gson can map it onto
                        // MyCityBean.
                        GetSuccess(json.toString());
                        break;
                    case "/api/Home/SetUserCity":
                        break;
                }
            } else {
                showToast(context, json.getString("Result"));
            }
        } catch (JSONException e) {
            // A malformed response is only printed; the indicator is already hidden, so the screen
            // is not left loading.
            e.printStackTrace();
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
        unbinder.unbind();
    }


    @OnClick({R.id.btn_phone, R.id.btn_search, R.id.btn_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_phone:
                showMyDialog();
                break;
            case R.id.btn_address:
                Bundle bundle = new Bundle();
                // The current label is passed to the picker under "address".
                bundle.putString("address", btnAddress.getText().toString());
                ActivityUtils.startActivity(context, SelectCityActivity.class, bundle);
                break;
            case R.id.btn_search:
                toActivity(SearchActivity.class);
                break;
        }
    }

    /**
     * Builds the call prompt from dialog_tip. Confirming dials the app_phone string resource
     * through startCall and closes the dialog; cancelling just closes it.
     */
    private void showMyDialog() {
        View view = View.inflate(context, R.layout.dialog_tip, null);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCall(getString(R.string.app_phone));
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

    private void httpGetCurrentCity() {
        RequestParams params = new RequestParams();
        params.put("longitude", lng);
        params.put("latitude", lat);
        // The case labels in onClientSuccess use this same path string, so the two must change
        // together.
        startGetClientWithHeaderParams("/api/Home/GetCurrentCity", params);
    }

    private void GetSuccess(String json) {
        myCityBean = new Gson().fromJson(json, MyCityBean.class);
        // The city ID is stored before httpSetUserCity reads it below.
        cityID = myCityBean.getResult().getCityID();
        btnAddress.setText(myCityBean.getResult().getCityName());
        // Shown again because onClientSuccess has just hidden it for the first response.
        showLoadingProgress(context);
        httpSetUserCity();
    }

    private void httpSetUserCity() {
        RequestParams params = new RequestParams();
        params.put("cityID", cityID);
        // The token is the one LoginActivity saved under "token"; before any login it is sent as
        // an empty string.
        params.put("Token", sp.getString("token", ""));
        startGetClientWithHeaderParams("/api/Home/SetUserCity", params);
    }
}
