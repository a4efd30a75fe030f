// Stand-in for the WeChat SDK's factory (not served): no WeChat here, so every request is kept and answered
// unpaid (false); sent lists what was handed to WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    public static final List<PayReq> sent = new ArrayList<>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // Always false; WeChat's SDK returns true once registered.
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                sent.add(req);
                return false;
            }
        };
    }
}
