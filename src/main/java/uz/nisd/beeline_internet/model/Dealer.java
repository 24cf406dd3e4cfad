package uz.nisd.beeline_internet.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The dealer's contacts, shown in the drawer and the toolbar menu.
 */
@Entity
public class Dealer {

    @PrimaryKey
    public int itemId;
    public String user_phone;
    public String user_telegram;
    public String user_instagram;

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_telegram() {
        return user_telegram;
    }

    public String getUser_instagram() {
        return user_instagram;
    }
}
