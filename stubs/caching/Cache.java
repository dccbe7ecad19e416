// Stand-in for a library's cache type (library internals, not served) that CacheHolder, a decompiled library copy, keeps one of; nothing reads its members here.
package caching;

public final class Cache {
    public final int kind;

    public Cache(int kind) {
        this.kind = kind;
    }
}
