/*
 * Base for the app's fragments. It points HttpTikTFragment's requests at the app's API root and
 * adds helpers to open an activity and to place a call through the host.
 */
package com.obmelio.chaoge.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cytador.base.HttpTikTFragment;
import com.obmelio.chaoge.Api;

/**
 * The app's fragments: the API root from Api.BaseUrl, as BaseAppActivity sets it for activities.
 */
public abstract class BaseAppFragment extends HttpTikTFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before onCreateView and initEvent run, so any request built there gets
        // the full URL.
        BaseUrl = Api.BaseUrl;
    }

    /**
     * Starts the activity with no extras.
     */
    protected void toActivity(Class c) {
        Intent intent = new Intent(getActivity(), c);
        startActivity(intent);
    }

    /**
     * The host activity must be a BaseAppActivity, and the call is handled by its startCall.
     */
    protected void startCall(String phone) {
        ((BaseAppActivity) getActivity()).startCall(phone);
    }
}
