/*
 * Room generates the SQL behind each abstract method. The read queries serve UssdRepository and
 * filter by company and, for packages, by category. replaceAll, called by ManageUssdDatabase,
 * empties all eleven tables and refills them from one ServerData. The methods are package-private,
 * so code outside this package reaches them through UssdRepository.
 */
package uz.nisd.beeline_internet.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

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

@Dao
public abstract class UssdDao {

    /**
     * No filter: returns every row, an empty list before the first replaceAll.
     */
    @Query("SELECT * FROM Dealer")
    abstract List<Dealer> dealer();

    @Query("SELECT * FROM Company")
    abstract List<Company> companies();

    @Query("SELECT * FROM Banner WHERE company_id = :company")
    abstract List<Banner> banners(int company);

    @Query("SELECT * FROM Code WHERE company_id = :company")
    abstract List<Code> codes(int company);

    @Query("SELECT * FROM News WHERE company_id = :company")
    abstract List<News> news(int company);

    /**
     * Both filters must match: categories(1, 3) gives company 3's internet categories, and a
     * returned itemId is then the cat argument of internet(cat, 3).
     */
    @Query("SELECT * FROM Category WHERE type_id = :type AND company_id = :company")
    abstract List<Category> categories(int type, int company);

    /**
     * Filtering by company as well means a category id gives no rows for another company: DataTest
     * expects internet(cat, 4) to be empty.
     */
    @Query("SELECT * FROM Internet WHERE cat_id = :cat AND company_id = :company")
    abstract List<Internet> internet(int cat, int company);

    @Query("SELECT * FROM Minute WHERE cat_id = :cat AND company_id = :company")
    abstract List<Minute> minutes(int cat, int company);

    @Query("SELECT * FROM Sms WHERE cat_id = :cat AND company_id = :company")
    abstract List<Sms> sms(int cat, int company);

    @Query("SELECT * FROM Service WHERE cat_id = :cat AND company_id = :company")
    abstract List<Service> services(int cat, int company);

    @Query("SELECT * FROM Tarif WHERE cat_id = :cat AND company_id = :company")
    abstract List<Tarif> tarifs(int cat, int company);

    /**
     * Looks up by primary key; Room returns null when no row has this id.
     */
    @Query("SELECT * FROM Tarif WHERE itemId = :id")
    abstract Tarif getTarifById(int id);

    /**
     * Replaces every table with the server's rows in one transaction: a failure, such as a
     * missing list, leaves the tables as they were.
     */
    @Transaction
    void replaceAll(ServerData data) {
        // Deleting before inserting matters because each entity has an @PrimaryKey. Rows kept from
        // the last version would clash with incoming ids under the default abort conflict
        // strategy, and that would end the whole transaction.
        deleteDealer();
        deleteCompanies();
        deleteBanners();
        deleteCategories();
        deleteCodes();
        deleteInternet();
        deleteMinutes();
        deleteSms();
        deleteServices();
        deleteTarifs();
        deleteNews();
        insert(data.dealer, data.companies, data.banners, data.categories, data.codes, data.internet,
                data.minutes, data.sms, data.services, data.tarifs, data.news);
    }

    /**
     * Room writes each list to the table of its element type. Two rows with the same itemId in one
     * list raise a constraint error, which undoes the whole replaceAll.
     */
    @Insert
    abstract void insert(List<Dealer> dealer, List<Company> companies, List<Banner> banners,
                         List<Category> categories, List<Code> codes, List<Internet> internet,
                         List<Minute> minutes, List<Sms> sms, List<Service> services,
                         List<Tarif> tarifs, List<News> news);

    /**
     * These DELETE queries have no WHERE clause, so each one empties its whole table.
     */
    @Query("DELETE FROM Dealer")
    abstract void deleteDealer();

    @Query("DELETE FROM Company")
    abstract void deleteCompanies();

    @Query("DELETE FROM Banner")
    abstract void deleteBanners();

    @Query("DELETE FROM Category")
    abstract void deleteCategories();

    @Query("DELETE FROM Code")
    abstract void deleteCodes();

    @Query("DELETE FROM Internet")
    abstract void deleteInternet();

    @Query("DELETE FROM Minute")
    abstract void deleteMinutes();

    @Query("DELETE FROM Sms")
    abstract void deleteSms();

    @Query("DELETE FROM Service")
    abstract void deleteServices();

    @Query("DELETE FROM Tarif")
    abstract void deleteTarifs();

    @Query("DELETE FROM News")
    abstract void deleteNews();
}
