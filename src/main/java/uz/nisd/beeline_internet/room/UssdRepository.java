/*
 * A thin facade over UssdDao: each public method passes its arguments unchanged to the
 * package-private query of the same name, so classes outside the room package can read the tables.
 * It opens nothing itself. The lists show whatever the last successful replaceAll stored, and they
 * are empty before the first one.
 */
package uz.nisd.beeline_internet.room;

import android.content.Context;

import java.util.List;

import uz.nisd.beeline_internet.model.Banner;
import uz.nisd.beeline_internet.model.Category;
import uz.nisd.beeline_internet.model.Code;
import uz.nisd.beeline_internet.model.Company;
import uz.nisd.beeline_internet.model.Dealer;
import uz.nisd.beeline_internet.model.Internet;
import uz.nisd.beeline_internet.model.Minute;
import uz.nisd.beeline_internet.model.News;
import uz.nisd.beeline_internet.model.Service;
import uz.nisd.beeline_internet.model.Sms;
import uz.nisd.beeline_internet.model.Tarif;

/**
 * The screens' access to the local database; every answer comes at once, on the calling thread.
 */
public class UssdRepository {

    private final UssdDao dao;

    /**
     * Any Context will do: getInstance keys the database on the application context, so
     * repositories made from different screens share one database.
     */
    public UssdRepository(Context context) {
        dao = UssdDatabase.getInstance(context).ussdDao();
    }

    public List<Dealer> dealer() {
        return dao.dealer();
    }

    public List<Company> companies() {
        return dao.companies();
    }

    public List<Banner> banners(int company) {
        return dao.banners(company);
    }

    public List<Code> codes(int company) {
        return dao.codes(company);
    }

    public List<News> news(int company) {
        return dao.news(company);
    }

    /**
     * type is the section (1 internet through 5 tariffs) and company is the company_id. The itemId
     * of a returned Category is the cat argument of the package queries below.
     */
    public List<Category> categories(int type, int company) {
        return dao.categories(type, company);
    }

    public List<Internet> internet(int cat, int company) {
        return dao.internet(cat, company);
    }

    public List<Minute> minutes(int cat, int company) {
        return dao.minutes(cat, company);
    }

    public List<Sms> sms(int cat, int company) {
        return dao.sms(cat, company);
    }

    public List<Service> services(int cat, int company) {
        return dao.services(cat, company);
    }

    public List<Tarif> tarifs(int cat, int company) {
        return dao.tarifs(cat, company);
    }

    /**
     * Null when no tariff has this id.
     */
    public Tarif getTarifById(int id) {
        return dao.getTarifById(id);
    }
}
