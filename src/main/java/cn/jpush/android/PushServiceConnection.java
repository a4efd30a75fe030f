/*
 * Binds the push component to a remote service. When Android reports the connection, the binder is
 * turned into a typed interface through RemoteServiceStub.asInterface and stored in the shared
 * static ServiceHolder.remoteService. When the connection drops, that field is cleared. Code that
 * reads ServiceHolder.remoteService therefore sees a non-null value only between a connect
 * callback and the next disconnect. The two-entry string table supplies the prefixes of the
 * connect and disconnect log messages.
 */
package cn.jpush.android;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.jpush.android.util.Logger;

final class PushServiceConnection implements ServiceConnection {
    private static final String[] strings;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Index 1 of the table is the prefix used on connect, followed by the component that was
        // bound.
        new StringBuilder(strings[1]).append(componentName.toString());
        Logger.debug();
        Logger.info();
        // Each connect overwrites the shared field, so a reconnect replaces any proxy kept from an
        // earlier binding.
        ServiceHolder.remoteService = RemoteServiceStub.asInterface(iBinder);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Index 0 of the table is the prefix used on disconnect.
        new StringBuilder(strings[0]).append(componentName.toString());
        Logger.debug();
        // Setting the field to null lets readers of ServiceHolder.remoteService tell that the
        // remote side is gone, instead of calling through a binder whose process has died.
        ServiceHolder.remoteService = null;
    }

    // Decodes the obfuscated string table.
    static {
        // Runs once at class load and fills both entries before either callback can run.
        String[] result = new String[2];
        int index = 0;
        int state = -1;
        String encoded = "";
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            boolean decode = length == 1;
            int keyIndex = 0;
            while (true) {
                if (decode) {
                    keyIndex = pos;
                    while (true) {
                        chars[pos] = (char) ((keyIndex % 5 != 0 ? keyIndex % 5 != 1 ? keyIndex % 5 != 2 ? keyIndex % 5 != 3 ? 103 : 69 : 107 : 99 : 45) ^ chars[pos]);
                        keyIndex++;
                        if (length != 0) {
                            pos = length;
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    decode = false;
                } else if (length <= pos) {
                    encoded = new String(chars).intern();
                    switch (state) {
                        case 0:
                            result[index] = encoded;
                            strings = result;
                            break outer;
                        default:
                            result[index] = encoded;
                            encoded = "";
                            state = 0;
                            index = 1;
                            continue outer;
                    }
                } else {
                    decode = true;
                }
            }
        }
    }
}
