/*
 * Declares the Room database file ussd.db over the eleven entity tables. getInstance builds it
 * once per application context and hands the same object to ManageUssdDatabase and UssdRepository.
 * exportSchema = false stops Room from writing a schema file at build time.
 */
package uz.nisd.beeline_internet.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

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

@Database(entities = {Dealer.class, Company.class, Banner.class, Category.class, Code.class,
        Internet.class, Minute.class, Sms.class, Service.class, Tarif.class, News.class},
        version = 1, exportSchema = false)
public abstract class UssdDatabase extends RoomDatabase {

    private static UssdDatabase instance;
    private static Context application;

    abstract UssdDao ussdDao();

    /**
     * One database for the application, opened by the first caller. Queries run on the calling
     * thread, since the screens use the lists at once.
     */
    static synchronized UssdDatabase getInstance(Context context) {
        // The check compares application contexts, so all activities of one app share one
        // instance. A different Application object, such as the new one Robolectric makes for each
        // test, rebuilds the database.
        if (context.getApplicationContext() != application) {
            application = context.getApplicationContext();
            instance = Room.databaseBuilder(application, UssdDatabase.class, "ussd.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
