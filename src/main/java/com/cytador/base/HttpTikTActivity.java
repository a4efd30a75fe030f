/*
 * Base activity that builds its screen and sends authenticated HTTP requests. onCreate loads the
 * default SharedPreferences first, then sets the layout, then calls initView and initEvent, so
 * subclasses can use sp and find views in both hooks. Each request goes to BaseUrl plus a relative
 * path and carries a Token header read from sp. A ClientHandler passes a JSON object answer to
 * onClientSuccess under that relative path, and both overridden failure callbacks go to
 * onClientFailure. HttpTikTFragment reuses authClient and ClientHandler through its host activity.
 */
package com.cytador.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Base activity: lays out the screen from getContentViewLayoutID(), then initView() and initEvent(),
 * and sends the API requests whose JSON answers come back through onClientSuccess.
 */
public abstract class HttpTikTActivity extends AppCompatActivity {
    protected SharedPreferences sp;
    /**
     * Empty here; a subclass must set the API root before sending, because each request URL is
     * BaseUrl + url.
     */
    protected String BaseUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView and initEvent, which may send requests that read the token
        // from sp.
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(getContentViewLayoutID());
        initView();
        initEvent();
    }

    protected void initView() {
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initEvent();

    protected abstract void onClientSuccess(String url, JSONObject json);

    protected abstract void showLoadingProgress(Context context);

    protected abstract void showLoadingProgressWithStr(Context context, String str);

    protected abstract void hidenLoadingProgress();

    protected void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    protected void startGetClientWithAtuhParams(String url, RequestParams params) {
        // The handler gets the unprefixed url, so onClientSuccess can tell which request answered
        // by comparing relative paths.
        authClient(sp).get(BaseUrl + url, params, new ClientHandler(url));
    }

    protected void startPostClientWithAtuhParams(String url, RequestParams params) {
        authClient(sp).post(BaseUrl + url, params, new ClientHandler(url));
    }

    /** A client that sends the stored token along with each request. */
    static AsyncHttpClient authClient(SharedPreferences sp) {
        AsyncHttpClient client = new AsyncHttpClient();
        // Read fresh for each request, so a token saved after login is used by the next call.
        client.addHeader("Token", sp.getString("token", ""));
        return client;
    }

    /** Hands a JSON answer to onClientSuccess under the url the caller passed; a failure hides the progress and tells. */
    class ClientHandler extends JsonHttpResponseHandler {
        private final String url;

        ClientHandler(String url) {
            this.url = url;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            // Only the JSONObject overload is overridden, so a JSON array body never reaches
            // onClientSuccess.
            onClientSuccess(url, response);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            // Covers failures that come with a JSON error body; the overload below covers non-JSON
            // bodies, and both end the same way.
            onClientFailure();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            onClientFailure();
        }
    }

    /**
     * Hides the progress even if none was shown, then shows a short toast.
     */
    void onClientFailure() {
        hidenLoadingProgress();
        showToast(this, "网络请求失败");
    }
}
