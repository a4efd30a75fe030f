/*
 * Base activity that locks screens to portrait, tints the status bar through ImmersionBar, and
 * shares one KProgressHUD spinner across loading calls. Login state lives in the inherited
 * preferences sp: an absent or empty token means logged out, and LoginOut removes it. Permissions
 * go through request, and onRequestPermissionsResult routes answers to the doEvent and failRequest
 * hooks that subclasses override.
 */
package com.obmelio.chaoge.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.obmelio.chaoge.Api;
import com.obmelio.chaoge.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.cytador.base.HttpTikTActivity;

public abstract class BaseAppActivity extends HttpTikTActivity {
    /**
     * Created in onCreate and released in onDestroy.
     */
    private ImmersionBar mImmersionBar;
    protected  String appID="";//IWXAPI 是第三方app和微信通信的openapi接口
    protected IWXAPI msgApi;
    protected KProgressHUD HUDprogress;
    /**
     * Only this request code is handled in onRequestPermissionsResult; other codes are ignored.
     */
    protected static final int MY_PERMISSIONS_REQUEST_LOCATION = 100;//权限回调
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimaryDark);
		mImmersionBar.statusBarDarkFont(true, 0.2f);
		mImmersionBar.init();

    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Overwrites the inherited BaseUrl with Api.BaseUrl each time initView runs.
        BaseUrl=Api.BaseUrl;
    }
    @Override
	protected void onDestroy() {
		super.onDestroy();
		if(mImmersionBar != null)
			mImmersionBar.destroy();
	}
    @Override
    protected void showLoadingProgressWithStr(Context context, String str) {
        // The HUD is built once with the first context given and reused; a later call while it is
        // showing returns early, leaving its label unchanged.
        if(HUDprogress==null)
        {
            HUDprogress = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(str)
                    .setCancellable(false)
                    .setDimAmount(0.5f);

        }else {
            if(HUDprogress.isShowing())
                return;
            HUDprogress.setLabel(str);
        }
        HUDprogress.show();
    }

    @Override
    protected void showLoadingProgress(Context context) {
        // Same reuse without setting a label, so a HUD first built by the labelled variant keeps
        // its old label.
        if(HUDprogress==null)
        {
            HUDprogress = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setDimAmount(0.5f);

        }else {
            if(HUDprogress.isShowing())
                return;
        }
        HUDprogress.show();

    }
    @Override
    protected void hidenLoadingProgress() {
     // Does nothing when no HUD was created or it is already hidden.
     if (HUDprogress != null)
       if (HUDprogress.isShowing())
           HUDprogress.dismiss();
    }

    protected void toActivity(Class c)
    {
        Intent intent=new Intent(this,c);
        startActivity(intent);
    }

    /**
     * True when the token is absent or empty; only a non-empty token counts as logged in.
     */
    protected  boolean isLoginOut()
    {
       String token=sp.getString("token","");
       if (TextUtils.isEmpty(token)) {
           return true;
       }
        return false;
    }
    protected void LoginOut(){
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isLoginOut returns true right after.
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("token");
        editor.apply();
    }
    protected void getMessCode(String url){
        //其他类重写使用
    }
    /**
     * 公共方法，使用的时候可以将这个方法放到一个基类里面，
     * 在activity里面用的时候可以直接调用
     */
    public String setIntData(double v) {
        // 12.0 gives "12" and 12.5 gives "12.5"; values beyond int range fail the comparison
        // because the cast saturates, so 3.0E9 gives "3.0E9".
        String messPrice;
        if (v == (int) v){
            messPrice=  ""+(int)v;
        }else {
            messPrice =""+ v;
        }
        return messPrice;

    }
    /**
     * 这是调用系统的拨号页面
     */

    public void startCallBase(String phone) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("" + phone);
        intent.setData(data);
        startActivity(intent);
    }
    /**
     * 申请权限
     */
    protected void request(String[] permissions, int requestCode) {
        // 1.判断是否有权限
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            // Reached when permissions[0] is not granted; the other entries are not checked, and
            // an empty array throws ArrayIndexOutOfBoundsException before this. The answer arrives
            // in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, requestCode);
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
            return;
        }
        // 2.有权限，做对应的事情
        doEvent();
    }

    /**
     * 做需要权限做的事情
     */
    protected void doEvent() {
        // 实际场景，写需要权限做的事
    }
    /**
     * 申请权限的返回值
     * 对应请求权限回调 ActivityCompat.requestPermissions
     * 返回权限结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION:
                   // Each granted location or audio permission runs doEvent separately, so
                   // granting both runs it twice; storage results change nothing, and an empty
                   // result array runs no hook.
                   for (int i = 0; i < permissions.length; i++) {

                       switch (permissions[i]) {
                           case Manifest.permission.ACCESS_FINE_LOCATION:

                               Log.e("Tag", "grantResults---->" + grantResults[i]);
                               // 用户同意获取定位权限
                              if (grantResults[i] == PackageManager.PERMISSION_GRANTED)  {
                                  doEvent();
                              } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                  // 用户拒绝跟踪定位权限
                                  failRequest();
                                  showToast(this,"用户拒绝了权限申请");

                              }

                               break;
                           case Manifest.permission.READ_EXTERNAL_STORAGE:
                               if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                               } else {
                               }
                               break;
                           case Manifest.permission.RECORD_AUDIO:
                               if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                   doEvent();
                               } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                   failRequest();
                               }
                               break;

                       }
                   }
                break;
            default:
                break;
        }
    }
    protected void failRequest(){
        //用户拒绝
    }
    public void startCall(String phone) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The tel: scheme makes ACTION_DIAL open the dialer with the number filled in; the user
        // still places the call.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }


}
