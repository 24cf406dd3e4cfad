package uz.nisd.beeline_internet.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A tab of one company's packages; type_id is 1 internet, 2 minutes, 3 SMS, 4 services or 5 tariffs.
 */
@Entity
public class Category {

    @PrimaryKey
    public int itemId;
    public int type_id;
    public int company_id;
    public String cat_uz;
    public String cat_ru;
    public String cat_kr;

    public int getItemId() {
        return itemId;
    }

    public String getCat_uz() {
        return cat_uz;
    }

    public String getCat_ru() {
        return cat_ru;
    }

    public String getCat_kr() {
        return cat_kr;
    }
}
