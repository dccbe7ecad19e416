// Stand-in for the Firebase app instance (Firebase is not served here): its application id and context.
package core;

import android.content.Context;

public class AppInstance {
    public final Context appContext;
    private final String appId;
    private boolean deleted;

    public AppInstance(Context appContext, String appId) {
        this.appContext = appContext;
        this.appId = appId;
    }

    public String getAppId() {
        checkInitialized();
        return appId;
    }

    public void checkInitialized() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void delete() {
        deleted = true;
    }
}
