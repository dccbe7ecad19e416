/*
 * Message event kinds, each with a fixed integer code that a() returns.
 */
package app.messaging;

import i9.c_2;

public enum MessageEvent implements c_2 {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2);

  public final int value;

  MessageEvent(int value) {
    this.value = value;
  }

  @Override
  public final int a() {
    return value;
  }
}
