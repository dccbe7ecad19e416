/*
 * Single-method callback that reports a boolean outcome when a picture upload finishes.
 */
package com.cyviza.apartment.interfaces;

public interface UploadingPictureInterface {
    public void onFinishedListener(boolean b);
}
