/*
 * Single-method callback that delivers updated text to its implementer as a CharSequence.
 */
package com.cyviza.apartment.interfaces;

public interface TextInputInterface {
    void onUpdate(CharSequence str);
}
