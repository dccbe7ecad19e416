/*
 * Holds one static Cache instance, created at class load and shared process-wide.
 */
package shared;

import caching.Cache;

public abstract class CacheHolder {
    public static final Cache cache = new Cache(6);
}
