package models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A tower subject as it is stored for the expense form.
 */
public class Role extends RealmObject {
    @PrimaryKey
    public String id;
    public String title;
    public String address;
    public String createDate;
    public String maxUser;
}
