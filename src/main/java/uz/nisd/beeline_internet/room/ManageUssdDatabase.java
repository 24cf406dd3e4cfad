package uz.nisd.beeline_internet.room;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import uz.nisd.beeline_internet.BaseActivity;

/**
 * Brings the server's data into the local database when the server has a version other than the
 * one stored last. The server is BaseActivity.BASE_URL unless the system property ussd.base_url
 * names another.
 */
public class ManageUssdDatabase {

    private static final String TAG = "ManageUssdDatabase";
    private static final String VERSION = "version";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Gson GSON = new Gson();

    private final UssdDatabase database;
    private final SharedPreferences preferences;
    private final String baseUrl = System.getProperty("ussd.base_url", BaseActivity.BASE_URL);

    public ManageUssdDatabase(Context context) {
        database = UssdDatabase.getInstance(context);
        preferences = context.getSharedPreferences("shared_database", Context.MODE_PRIVATE);
    }

    /**
     * Runs off the main thread. No server, or an answer that does not parse, leaves the tables
     * and the stored version as they were.
     */
    public Future<?> getDatabaseVersion() {
        return EXECUTOR.submit(() -> {
            try {
                int version = fetch("version").version;
                if (version == preferences.getInt(VERSION, 0)) {
                    return;
                }
                database.ussdDao().replaceAll(fetch("data"));
                preferences.edit().putInt(VERSION, version).apply();
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "Data not updated from " + baseUrl, e);
            }
        });
    }

    private ServerData fetch(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, ServerData.class);
        } finally {
            connection.disconnect();
        }
    }
}
