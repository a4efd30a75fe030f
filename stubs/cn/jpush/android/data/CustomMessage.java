// Stand-in for the push SDK's custom message: one that brings a file.
package cn.jpush.android.data;

public class CustomMessage extends PushMessage {
	public String downloadUrl; // the download's URL (the push page fills it in when empty)
	public String savedPath;
}
