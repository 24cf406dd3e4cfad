package uz.nisd.beeline_internet.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A tariff of one category and company; cimage is the image shown when image is null.
 */
@Entity
public class Tarif {

    @PrimaryKey
    public int itemId;
    public int cat_id;
    public int company_id;
    public String kod;
    public String image;
    public String cimage;
    public String title_uz;
    public String title_ru;
    public String title_kr;
    public String desc_uz;
    public String desc_ru;
    public String desc_kr;
    public String full_desc_uz;
    public String full_desc_ru;
    public String full_desc_kr;

    public int getItemId() {
        return itemId;
    }

    public int getCompany_id() {
        return company_id;
    }

    public String getKod() {
        return kod;
    }

    public String getImage() {
        return image;
    }

    public String getCimage() {
        return cimage;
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

    public String getDesc_uz() {
        return desc_uz;
    }

    public String getDesc_ru() {
        return desc_ru;
    }

    public String getDesc_kr() {
        return desc_kr;
    }

    public String getFull_desc_uz() {
        return full_desc_uz;
    }

    public String getFull_desc_ru() {
        return full_desc_ru;
    }

    public String getFull_desc_kr() {
        return full_desc_kr;
    }
}
