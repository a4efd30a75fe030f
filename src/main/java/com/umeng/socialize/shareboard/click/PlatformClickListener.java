/*
 * Handles a tap on one share-board platform entry: it closes the board's dialog, then, unless the
 * network is down for a non-SMS platform, passes the platform back to the board's onClick.
 */
package com.umeng.socialize.shareboard.click;

import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.DeviceConfig;

class PlatformClickListener implements View.OnClickListener {

    final SnsPlatform platform;
    final ShareBoard board;

    PlatformClickListener(ShareBoard board, SnsPlatform platform) {
        this.board = board;
        this.platform = platform;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the network check, so it closes even when the share is
        // refused.
        board.dialog.dismiss();
        final SHARE_MEDIA mPlatform = platform.mPlatform;

        // Sharing needs the network, except for SMS
        if (!DeviceConfig.isNetworkAvailable(board.context) && mPlatform != SHARE_MEDIA.SMS) {
            Toast.makeText(board.context, "您的网络不可用,请检查网络连接...", Toast.LENGTH_SHORT)
                    .show();
            // The short toast replaces the share, and board.onClick is not called for this tap.
            return;
        }
        board.onClick(this.platform, mPlatform);
    }
}
