package uz.nisd.beeline_internet.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An operator's own codes and links: the bottom bar and the check buttons use the first row.
 */
@Entity
public class Company {

    @PrimaryKey
    public int itemId;
    public String u_balans;
    public String callcenter;
    public String cabinet;
    public String u_internet;
    public String u_sms;

    public String getU_balans() {
        return u_balans;
    }

    public String getCallcenter() {
        return callcenter;
    }

    public String getCabinet() {
        return cabinet;
    }

    public String getU_internet() {
        return u_internet;
    }

    public String getU_sms() {
        return u_sms;
    }
}
