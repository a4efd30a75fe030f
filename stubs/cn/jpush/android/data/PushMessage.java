// Stand-in for the push SDK's message: what a push brings, and its download's state.
package cn.jpush.android.data;

import android.text.TextUtils;

import java.io.Serializable;

public class PushMessage implements Serializable {
	public String messageId;
	public String title;
	public String launchType;
	public int messageType; // logged by the push page for a message of neither kind
	public boolean silentDownload;
	public boolean group;
	public boolean reportDownload;
	public boolean cancelled;
	public boolean needResume;
	public int downloadState;

	public boolean isNotificationMessage() {
		return this instanceof NotificationMessage;
	}

	public boolean isCustomMessage() {
		return this instanceof CustomMessage;
	}

	public boolean isSilentDownload() {
		return silentDownload;
	}

	public boolean shouldGroup() {
		return group;
	}

	/** One message, however often it is passed on (DownloadService's queue holds it once). */
	@Override
	public boolean equals(Object other) {
		return other instanceof PushMessage && TextUtils.equals(messageId, ((PushMessage) other).messageId);
	}

	@Override
	public int hashCode() {
		return messageId == null ? 0 : messageId.hashCode();
	}
}
