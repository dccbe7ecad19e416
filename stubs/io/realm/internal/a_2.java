// Stand-in for a library callback type that TaggedCallback is handed on as (library internals, not served); nothing calls it through this type here.
package io.realm.internal;

public interface a_2 {
}
