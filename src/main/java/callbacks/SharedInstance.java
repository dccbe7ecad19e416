/*
 * Eagerly builds one shared instance at class load, with its inherited field b set to a new, empty
 * ArrayDeque.
 */
package callbacks;

import androidx.datastore.preferences.protobuf.j_2;

import kotlin.collections.ArrayDeque;

public final class SharedInstance extends j_2 {
    public static final SharedInstance instance;

    static {
        SharedInstance sharedInstance = new SharedInstance();
        sharedInstance.b = new ArrayDeque();
        instance = sharedInstance;
    }
}
