/*
 * Empty and not a RealmObject, so Realm stores nothing for it.
 */
package com.cyviza.apartment.realm;

public class RealmVoteOption {
}
