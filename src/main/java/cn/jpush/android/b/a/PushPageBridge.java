/*
 * Exposes actions a pushed page can request from the activity that shows it: closing, opening
 * links, starting activities, creating shortcuts, toasts, reporting clicks and downloading. The
 * bridge holds the activity only through a weak reference, so every method first checks it and
 * does nothing once the activity is gone. The push message given at construction is shared by all
 * methods: its id tags each reported action, and download() writes into its download fields. Click
 * handling, downloads and reportAndDownload() all report a numeric code through reportCode()
 * before they cancel notifications or finish the activity.
 */
package cn.jpush.android.b.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.PushUtils;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.data.NotificationMessage;
import cn.jpush.android.data.CustomMessage;
import cn.jpush.android.JPushConfig;
import cn.jpush.android.helpers.DebugHelper;
import cn.jpush.android.helpers.ActionHelper;
import cn.jpush.android.service.ServiceInterface;
import cn.jpush.android.ui.PopWinActivity;
import cn.jpush.android.ui.PushActivity;
import cn.jpush.android.util.IntentUtils;
import cn.jpush.android.util.StringUtils;
import cn.jpush.android.util.Logger;

import java.lang.ref.WeakReference;

public final class PushPageBridge {
    /**
     * Built once at class load; entries are used by index as log tags, log messages and intent
     * extra keys.
     */
    private static final String[] strings = {decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
    private final WeakReference<Activity> activityRef;
    private final PushMessage pushData;

    /**
     * The context must be an Activity, or the cast throws ClassCastException here rather than
     * later.
     */
    public PushPageBridge(Context context, PushMessage msg) {
        this.activityRef = new WeakReference<>((Activity) context);
        this.pushData = msg;
    }

    public final void close() {
        if (this.activityRef.get() != null) {
            Logger.debug();
            this.activityRef.get().finish();
        }
    }

    public final void openLink(String url) {
        Context context = this.activityRef.get();
        if (context != null) {
            IntentUtils.startAction(context, strings[12], url);
        }
    }

    public final void startActivityByName(String clazz, String data) {
        new StringBuilder(strings[4]).append(clazz);
        Logger.debug();
        // An empty name is only logged; the lookup below still runs, and Class.forName then fails
        // and returns early.
        if (StringUtils.isEmpty(clazz)) {
            Logger.error(strings[3], strings[0]);
        }
        Context context = this.activityRef.get();
        if (context != null) {
            Class<?> targetActivity;
            // Any lookup failure, including a null or unknown name, is logged and aborts the
            // launch.
            try {
                targetActivity = Class.forName(clazz);
            } catch (Exception e) {
                Logger.error(strings[3], strings[1]);
                return;
            }
            if (targetActivity != null) {
                Intent intent = new Intent(context, targetActivity);
                intent.putExtra(strings[2], data);
                // NEW_TASK lets the start succeed from any context, not only from within an
                // activity task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    public final void createShortcut(String name, String url, String iconId) {
        // Falls back to 0 when the id is not an integer, e.g. "abc" gives 0 and "42" gives 42; 0
        // is then passed to PushUtils.getIcon.
        int id = 0;
        try {
            id = Integer.parseInt(iconId);
        } catch (Exception e) {
            new StringBuilder(strings[10]).append(iconId);
            Logger.debug();
        }
        if (this.activityRef.get() != null) {
            new StringBuilder(strings[8]).append(name).append(strings[9]).append(url);
            Logger.debug();
            IntentUtils.createShortcut(this.activityRef.get(), name, url, PushUtils.getIcon(id));
        }
    }

    /**
     * Acts only when the held activity is a PushActivity; otherwise nothing happens.
     */
    public final void b() {
        if (this.activityRef.get() != null && (this.activityRef.get() instanceof PushActivity)) {
            ((PushActivity) this.activityRef.get()).a();
        }
    }

    public final void openUrlAndFinish(String url) {
        Context context = this.activityRef.get();
        if (context != null) {
            try {
                // The activity finishes only if opening the URL did not throw.
                IntentUtils.openUrl(context, url);
                ((Activity) context).finish();
            } catch (Exception e) {
                Logger.error(strings[3], strings[17]);
            }
        }
    }

    public final void startActivityByAction(String action, String data) {
        Context context = this.activityRef.get();
        if (context != null) {
            try {
                Intent intent = new Intent(action);
                // Using the package name as category narrows matches to activities that declare
                // this app's category.
                intent.addCategory(context.getPackageName());
                intent.putExtra(strings[14], data);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                // Covers failures such as no activity matching the action.
                Logger.error(strings[3], strings[13] + action);
            }
        }
    }

    public final void click(String code, String finish, String report) {
        if (this.activityRef.get() != null) {
            new StringBuilder(strings[7]).append(code).append(strings[6]).append(finish).append(strings[5]).append(report);
            Logger.debug();
            // Reporting happens first, even if the flags below are malformed.
            reportCode(code);
            boolean shouldFinish = false;
            boolean shouldReport = false;
            try {
                // parseBoolean never throws: only "true" in any case yields true, so "yes" or null
                // leave the flag false.
                shouldFinish = Boolean.parseBoolean(finish);
                shouldReport = Boolean.parseBoolean(report);
            } catch (Exception ignored) {
            }
            // A true report flag cancels the notification of kind 0 for this message.
            if (shouldReport) {
                PushUtils.cancelNotification(this.activityRef.get(), this.pushData, 0);
            }
            if (shouldFinish) {
                this.activityRef.get().finish();
            }
        }
    }

    public final void download(String url) {
        if (this.activityRef.get() != null) {
            new StringBuilder(strings[18]).append(url);
            Logger.debug();
            Context context = this.activityRef.get();
            PushMessage data = this.pushData;
            Intent intent;
            // Each message kind keeps its own downloadUrl and savedPath; these fields are updated
            // on the shared message object.
            if (data.isNotificationMessage()) {
                NotificationMessage msg = (NotificationMessage) data;
                // A URL already on the message wins; the page's URL is used only when none is set.
                if (TextUtils.isEmpty(msg.downloadUrl)) {
                    msg.downloadUrl = url;
                }
                // A saved path means the file is already here, so it is installed at once and both
                // notification kinds (0 and 1) are cancelled instead of downloading again.
                if (!TextUtils.isEmpty(msg.savedPath)) {
                    IntentUtils.installApk(context, msg.savedPath);
                    PushUtils.cancelNotification(context, msg, 0);
                    PushUtils.cancelNotification(context, msg, 1);
                    return;
                }
            } else if (data.isCustomMessage()) {
                CustomMessage msg = (CustomMessage) data;
                if (TextUtils.isEmpty(msg.downloadUrl)) {
                    msg.downloadUrl = url;
                }
                if (!TextUtils.isEmpty(msg.savedPath)) {
                    // For a custom message with a saved file, the built intent is started instead
                    // of a new download.
                    intent = IntentUtils.buildIntent(context, data, false);
                    context.startActivity(intent);
                    return;
                }
            } else {
                // Any other message type is only logged as a warning; no download is started.
                new StringBuilder(strings[19]).append(data.messageType);
                Logger.warn();
                return;
            }
            // Reached only when no saved file exists, so the download is started again for this
            // message.
            ServiceInterface.restartDownload(context, data);
        }
    }

    /**
     * Order is report, then download, then cancel notification 0, then finish, so the report and
     * download start while the activity still exists.
     */
    public final void reportAndDownload(String finishCode, String url) {
        if (this.activityRef.get() != null) {
            reportCode(finishCode);
            download(url);
            PushUtils.cancelNotification(this.activityRef.get(), this.pushData, 0);
            this.activityRef.get().finish();
        }
    }

    public final void showToast(String text) {
        if (this.activityRef.get() != null) {
            new StringBuilder(strings[11]).append(text);
            Logger.debug();
            Toast.makeText(this.activityRef.get(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public final void debug(String content) {
        // Does nothing unless debug mode is on, even when the activity is alive.
        if (JPushConfig.debugMode) {
            new StringBuilder(strings[16]).append(content);
            Logger.debug();
            if (this.activityRef.get() == null) {
                return;
            }
            DebugHelper.show(this.activityRef.get(), content);
        }
    }

    public final void openPopupLink(String url) {
        // Only a PopWinActivity can open links in place; other activities ignore this call.
        if (this.activityRef.get() != null && this.activityRef.get() instanceof PopWinActivity) {
            ((PopWinActivity) this.activityRef.get()).openLink(url);
        }
    }

    private void reportCode(String targetCode) {
        // Default code used when parsing fails, e.g. "1201" reports 1201 while "abc" or null
        // reports 1100.
        int id = 1100;
        try {
            id = Integer.parseInt(targetCode);
        } catch (Exception e) {
            new StringBuilder(strings[15]).append(targetCode);
            Logger.error();
        }
        // The action is tied to the message id passed at construction; the activity may already be
        // null here.
        ActionHelper.reportAction(this.pushData.messageId, id, this.activityRef.get());
    }

    // XOR-decodes an obfuscated string with a five-character repeating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = 0;
        while (index < length) {
            int key;
            // The key repeats every five characters, so index 7 uses the same key as index 2.
            switch (index % 5) {
                case 0: key = 51; break;
                case 1: key = 103; break;
                case 2: key = 32; break;
                case 3: key = 25; break;
                default: key = 35; break;
            }
            // XOR with the same key is its own inverse, so applying it again restores the input.
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        // Interning returns one shared instance for equal results.
        return new String(chars).intern();
    }
}
