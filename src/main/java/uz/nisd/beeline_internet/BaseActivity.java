/*
 * Base activity that holds the language codes and service addresses shared by the app's screens.
 * It also offers two static helpers that any context can call: one opens a share chooser for a
 * title and a link, and the other reports whether an active network is connected. Its onCreate
 * only delegates to the superclass.
 */
package uz.nisd.beeline_internet;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public static final String KRILL = "krill";
    public static final String UZ = "uz";
    public static final String RU = "ru";

    public static final String BASE_URL = "https://service.example/";
    public static final String APP_URL = "https://play.google.com/store/apps/details?id=uz.nisd.beeline_internet";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void share(Context context, String shareTitle, String link) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setType("text/plain");
        String shareBody = shareTitle + "\n" + link;
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser also gets FLAG_ACTIVITY_NEW_TASK because the caller may pass a non-activity
        // context, and starting an activity from one of those needs a new task.
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.ulashing))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean hasInternetConnection(Context context) {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conMgr != null) {
                NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no default network, so a missing
                // manager, no network and a thrown NullPointerException all yield false.
                return netInfo != null && netInfo.isConnected();
            }
        } catch (NullPointerException ex) {
            return false;
        }
        return false;
    }

}
