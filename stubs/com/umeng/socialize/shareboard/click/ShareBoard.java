// Stand-in for the Umeng share SDK's share board: a dialog with one button per platform, sharing through the system's share intent.
package com.umeng.socialize.shareboard.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.List;

public class ShareBoard {
    final Context context;
    final Dialog dialog;
    private final String text;

    public ShareBoard(Context context, String text, List<SnsPlatform> platforms) {
        this.context = context;
        this.text = text;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        for (SnsPlatform platform : platforms) {
            Button button = new Button(context);
            button.setText(platform.mPlatform.name());
            button.setTag(platform.mPlatform);
            button.setOnClickListener(new PlatformClickListener(this, platform));
            buttons.addView(button);
        }
        dialog = new Dialog(context);
        dialog.setContentView(buttons);
    }

    public void show() {
        dialog.show();
    }

    /** SMS goes to the messaging app; other platforms to their app, or to the system's chooser when it is missing. */
    void onClick(SnsPlatform platform, SHARE_MEDIA media) {
        Intent intent;
        if (media == SHARE_MEDIA.SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text);
        } else {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                    .setPackage(media.packageName);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(Intent.createChooser(intent.setPackage(null), platform.mPlatform.name()));
        }
    }
}
