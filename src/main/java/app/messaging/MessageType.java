/*
 * Message kinds, each with a fixed integer code that a() returns.
 */
package app.messaging;

import i9.c_2;

public enum MessageType implements c_2 {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3);

  public final int value;

  MessageType(int value) {
    this.value = value;
  }

  @Override
  public final int a() {
    return value;
  }
}
