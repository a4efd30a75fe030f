// Stand-in for the push SDK's custom message (CustomMessage, also named data.s): one that brings a file.
package cn.jpush.android.data;

public class CustomMessage extends PushMessage {
	public String E; // the download's URL (the push page fills it in when empty)
	public String savedPath;
}
