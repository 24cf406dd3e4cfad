/*
 * Room table of codes, one row per itemId. UssdDao.codes(company) reads the rows whose company_id
 * matches, and the three title fields hold the same label in each language.
 */
package uz.nisd.beeline_internet.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A USSD code of one company, kept without its closing "#".
 */
@Entity
public class Code {

    @PrimaryKey
    public int itemId;
    public int company_id;
    public String code;
    public String title_uz;
    public String title_ru;
    public String title_kr;

    public String getCode() {
        return code;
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
}
