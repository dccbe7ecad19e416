// Part of the Firebase Messaging stand-in (Firebase's messaging client event, not served here): the event a MessageHolder carries; its parts are the MessageType, MessageEvent and PlatformType values.
package app.messaging;

public final class Message {
    public final MessageType type;
    public final MessageEvent event;
    public final PlatformType platform;

    public Message(MessageType type, MessageEvent event, PlatformType platform) {
        this.type = type;
        this.event = event;
        this.platform = platform;
    }
}
