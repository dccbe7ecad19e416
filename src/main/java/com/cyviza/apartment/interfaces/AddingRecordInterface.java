/*
 * Single-method callback that hands a string to its implementer when adding finishes.
 */
package com.cyviza.apartment.interfaces;

public interface AddingRecordInterface {
    public void onAddFinishedLister(String s);
}
