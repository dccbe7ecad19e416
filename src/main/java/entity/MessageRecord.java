package entity;

import com.cyviza.apartment.realm.RealmMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * A dashboard message as DashboardCallback collects it. The store keeps messages as RealmMessage
 * (MultiTypeHolder reads them there), so toRealm hands the collected ones on in that form.
 */
public class MessageRecord {
    public int messageId;
    public String title;
    public String message;
    public String file;
    public String messageBy;
    public String link;
    public String isDeleted;
    public String type;
    public String sendDate;
    /** The tower the message belongs to. */
    public String label;
    public Boolean isSeen;

    public static List<RealmMessage> toRealm(List<MessageRecord> records) {
        List<RealmMessage> messages = new ArrayList<>();
        for (MessageRecord record : records) {
            RealmMessage message = new RealmMessage();
            message.setMessageID(record.messageId);
            message.setTitle(record.title);
            message.setMessage(record.message);
            message.setFile(record.file);
            message.setMessageBy(record.messageBy);
            message.setLink(record.link);
            message.setIsDeleted(record.isDeleted);
            message.setSendDate(record.sendDate);
            message.setTowerID(record.label);
            message.setShow(record.isSeen);
            messages.add(message);
        }
        return messages;
    }
}
