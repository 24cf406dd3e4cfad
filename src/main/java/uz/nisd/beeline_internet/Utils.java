/*
 * Stores two settings in separate private preference files: the chosen language code and a company
 * number. Both editors are made once in the constructor and reused, and every write calls commit,
 * which saves synchronously before returning. When nothing has been saved, loadLanguage's default
 * falls into setLocale's default branch and getCompany returns 1.
 */
package uz.nisd.beeline_internet;

import android.content.Context;
import android.content.SharedPreferences;

public class Utils {

    Context context;

    SharedPreferences sharedPreferences, sharedPreferencesCompany;
    SharedPreferences.Editor editor, editorCompany;
    private static String SHARED_PREF = "shared_language";
    private static String SHARED_PREF_COMPANY = "shared_company";
    private static String language = "language";
    private static String company = "company";

    public Utils(Context context) {
        this.context = context;

        sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        sharedPreferencesCompany = context.getSharedPreferences(SHARED_PREF_COMPANY, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editorCompany = sharedPreferencesCompany.edit();
    }

    public void setLanguage(String langType) {
        editor.putString(language, langType);
        editor.commit();
    }

    public String loadLanguage() {
        return sharedPreferences.getString(language, "");
    }

    public void deleteLanguage() {
        editor.remove(language).commit();
    }

    public void setCompany(int companyType) {
        editorCompany.putInt(company, companyType);
        editorCompany.commit();
    }

    public int getCompany() {
        return sharedPreferencesCompany.getInt(company, 1);
    }
}
