// Stand-in for the push SDK's notification message: one that brings an app.
package cn.jpush.android.data;

public class NotificationMessage extends PushMessage {
	public String downloadUrl; // the download's URL (the push page fills it in when empty)
	public String savedPath;
	public boolean hasAppName;
	public String appName;
	public String defaultPackageName;
	public String appPackageName;
	public int appVersionCode;
	public boolean notifyOnFinish;
	public boolean autoInstall;
}
