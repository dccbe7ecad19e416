package entities;

import io.realm.annotations.PrimaryKey;

/**
 * One attachment of an expense, income or suite, as the Realm cache keeps it.
 */
public class AttachmentRow {
    @PrimaryKey public String id;
    public String fileName;
    public String fileUrl;
}
