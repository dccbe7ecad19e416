// Stand-in for the Firebase common resource lookup (Firebase is not served here): a resource id by name and type in the app's package, 0 when absent.
package support;

import android.content.Context;

public final class ResourceResolver {
    private ResourceResolver() {
    }

    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
