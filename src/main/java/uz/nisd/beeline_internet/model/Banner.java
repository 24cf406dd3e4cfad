package uz.nisd.beeline_internet.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A home screen banner of one company; type_id names the section a tap opens (1 internet, 2 minutes, 3 SMS, 4 services, 5 tariffs).
 */
@Entity
public class Banner {

    @PrimaryKey
    public int itemId;
    public int company_id;
    public int type_id;
    public String title_uz;
    public String title_ru;
    public String title_kr;
    public String photo_uz;
    public String photo_ru;
    public String photo_kr;

    public int getType_id() {
        return type_id;
    }

    public String getTitle_uz() {
        return title_uz;
    }

    public String getTitle_ru() {
        return title_ru;
    }

    public String getTitle_kr() {
        return title_kr;
    }

    public String getPhoto_uz() {
        return photo_uz;
    }

    public String getPhoto_ru() {
        return photo_ru;
    }

    public String getPhoto_kr() {
        return photo_kr;
    }
}
