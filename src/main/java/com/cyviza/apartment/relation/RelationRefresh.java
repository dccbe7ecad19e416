/*
 * Single-method callback that lets callers trigger refreshUserSuit on whichever object implements
 * it.
 */
package com.cyviza.apartment.relation;

public interface RelationRefresh {
    void refreshUserSuit();
}
