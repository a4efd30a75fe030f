/*
 * Base fragment that inflates its layout, runs initView then initEvent once the view exists, and
 * sends authenticated GET requests. It has no UI or failure handling of its own: toasts, progress
 * and failures go to the hosting activity, which must be an HttpTikTActivity or host() throws
 * ClassCastException. Answers are delivered to this fragment's onClientSuccess, not to the
 * activity's.
 */
package com.cytador.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Base fragment: inflates getContentViewLayoutID(), runs initView() and initEvent() once the view is
 * bound, and sends API requests through the hosting HttpTikTActivity, whose progress it shares.
 */
public abstract class HttpTikTFragment extends Fragment {
    protected SharedPreferences sp;
    protected String BaseUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned here rather than in onCreate, so sp is null until the view is created and
        // requests must come after that.
        sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the inflated view is attached to the fragment, so view lookups work in
        // initView.
        initView();
        initEvent();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void onClientSuccess(String url, JSONObject json);

    protected void showToast(Context context, String msg) {
        host().showToast(context, msg);
    }

    protected void showLoadingProgress(Context context) {
        host().showLoadingProgress(context);
    }

    protected void hidenLoadingProgress() {
        host().hidenLoadingProgress();
    }

    protected void startGetClientWithHeaderParams(final String url, RequestParams params) {
        // Builds the host's inner ClientHandler with host().new, which keeps the activity's
        // failure handling (progress hidden, toast) while onSuccess is redirected to this
        // fragment.
        HttpTikTActivity.authClient(sp).get(BaseUrl + url, params, host().new ClientHandler(url) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                onClientSuccess(url, response);
            }
        });
    }

    private HttpTikTActivity host() {
        // Valid only while the fragment is attached; when it is detached, getActivity returns
        // null.
        return (HttpTikTActivity) getActivity();
    }
}
