package app.callback2;

import network.ApiResponse;

/**
 * Single-method callback handed an ApiResponse; implementers decide how to react to it.
 */
public interface ResultCallback {
     void onResult(ApiResponse data);
}
