// Stand-in for the push SDK's local notification: what to show, and when.
package cn.jpush.android.data;

import java.io.Serializable;

public class JPushLocalNotification implements Serializable {
	public long id;
	public long time;
	public String title;
	public String content;
}
