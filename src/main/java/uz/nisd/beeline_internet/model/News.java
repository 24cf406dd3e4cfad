/*
 * Room table of news rows keyed by itemId, which UssdDao.news(company) selects by company_id.
 * Title, description and url each come three times, one field per language suffix. created_at is
 * kept as text, not a date type, so any ordering by it compares strings; with the fixed-width
 * pattern noted below, string order matches time order.
 */
package uz.nisd.beeline_internet.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A news item of one company; created_at reads "yyyy-MM-dd HH:mm:ss".
 */
@Entity
public class News {

    @PrimaryKey
    public int itemId;
    public int company_id;
    public String created_at;
    public String title_uz;
    public String title_ru;
    public String title_kr;
    public String desc_uz;
    public String desc_ru;
    public String desc_kr;
    public String url_uz;
    public String url_ru;
    public String url_kr;

    public int getCompany_id() {
        return company_id;
    }

    public String getCreated_at() {
        return created_at;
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

    public String getUrl_uz() {
        return url_uz;
    }

    public String getUrl_ru() {
        return url_ru;
    }

    public String getUrl_kr() {
        return url_kr;
    }
}
