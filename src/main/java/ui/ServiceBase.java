/*
 * Abstract base for Android services that adds a zero flags constant.
 */
package ui;

import android.app.Service;

public abstract class ServiceBase extends Service {
    public static final int NO_FLAGS = 0;

    public ServiceBase() {
    }
}
