// Stand-in for AndroidX ProfileInstaller (not served here): the receiver that installs a baseline profile; there is no profile to install on this machine, so a broadcast only gets its result code.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
