/*
 * Room table of tariffs: the Package columns plus two image fields and a full description per
 * language. UssdDao.getTarifById(id) finds one row by itemId, and tarifs(cat, company) lists the
 * tariffs of one category.
 */
package uz.nisd.beeline_internet.model;

import androidx.room.Entity;

/**
 * A tariff; cimage is the image shown when image is null.
 */
@Entity
public class Tarif extends Package {

    public String image;
    public String cimage;
    public String full_desc_uz;
    public String full_desc_ru;
    public String full_desc_kr;

    public int getItemId() {
        return itemId;
    }

    public int getCompany_id() {
        return company_id;
    }

    public String getImage() {
        return image;
    }

    public String getCimage() {
        return cimage;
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
