// Stand-in for the Umeng share SDK's SHARE_MEDIA: the platforms a share can go to, each with the app that takes it.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only two platforms, unlike Umeng's full list.
     */
    WEIXIN("com.tencent.mm"), SMS(null);

    public final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }
}
