package app.messaging;

/** Holds a single message. */
public final class MessageHolder {
  /**
   * Set once at construction; the holder never replaces its message.
   */
  public final Message message;

  public MessageHolder(Message message) {
    this.message = message;
  }
}
