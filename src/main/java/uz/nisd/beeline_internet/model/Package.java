package uz.nisd.beeline_internet.model;

import androidx.room.PrimaryKey;

/**
 * The columns shared by the packages, services and tariffs of one category and company; kod is the
 * USSD code without its closing "#".
 */
public class Package {

    @PrimaryKey
    public int itemId;
    public int cat_id;
    public int company_id;
    public String kod;
    public String title_uz;
    public String title_ru;
    public String title_kr;
    public String desc_uz;
    public String desc_ru;
    public String desc_kr;

    public String getKod() {
        return kod;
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
}
