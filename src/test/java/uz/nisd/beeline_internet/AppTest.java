/*
 * Base class for the Robolectric tests. Before each test it makes a temporary copy of
 * stubs/data/ussd.json and sets up one active SIM. Its helpers run the app's real download against
 * a local HTTP server, start MainActivity, run pending main-thread work, lay out list rows and
 * read back the intents the app starts. A test changes the copy with editData and calls download
 * again to present the app with a new server answer.
 */
package uz.nisd.beeline_internet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import uz.nisd.beeline_internet.room.ManageUssdDatabase;
import ussdserver.UssdDataServer;

/**
 * Shared steps: the stand-in server's data brought in by the app's own download, MainActivity,
 * one SIM card, and what the app hands to other apps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    Application app;
    /**
     * Per-test copy of the JSON that the server returns; editData changes this copy and never the
     * file under stubs.
     */
    Path dataFile;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        dataFile = Files.createTempFile("ussd", ".json");
        dataFile.toFile().deleteOnExit();
        Files.copy(Paths.get("stubs/data/ussd.json"), dataFile, StandardCopyOption.REPLACE_EXISTING);
        // A single subscription in slot 0, so the SIM dialog has exactly one item, index 0, which
        // dialled() clicks.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(
                Collections.singletonList(SubscriptionInfoBuilder.newBuilder()
                        .setId(1).setSimSlotIndex(0).setDisplayName("Beeline").buildSubscriptionInfo()));
    }

    /** Starts the stand-in server on a free port, serving file, and points the app at it. */
    static HttpServer serve(Path file) throws Exception {
        HttpServer server = UssdDataServer.start(0, file);
        System.setProperty("ussd.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** Runs the app's download from the stand-in server, serving dataFile, and waits for it. */
    void download() throws Exception {
        HttpServer server = serve(dataFile);
        try {
            // get() waits for the single-thread executor, so when download returns the tables are
            // either filled or unchanged. A failed fetch is logged inside the task and is not
            // thrown here.
            new ManageUssdDatabase(app).getDatabaseVersion().get();
        } finally {
            // stop(0) closes at once; the next download starts a new server on a new port and sets
            // the property again.
            server.stop(0);
        }
    }

    void editData(String from, String to) throws Exception {
        // A plain replace of every occurrence, so from must appear word for word in the JSON,
        // spacing included. If it does not appear, the file is left unchanged without any error.
        String json = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        Files.write(dataFile, json.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    MainActivity startWithData() throws Exception {
        download();
        return start();
    }

    MainActivity start() {
        // setupActivity runs create, start and resume and makes the activity visible; idle then
        // runs the posted work so that views are filled before the test asserts.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    static void idle() {
        // Runs every main-looper task that is due now. Delayed tasks wait until the clock moves
        // forward, as idleFor does in HomeTest.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.fragment_container);
    }

    static View row(MainActivity activity, int recyclerId, int position) {
        idle();
        RecyclerView list = activity.findViewById(recyclerId);
        // Measuring and laying out the list at a fixed 480 by 2000 pixels binds the rows that fit.
        // Without this, findViewHolderForAdapterPosition finds no holder, and the .itemView call
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the one SIM card in SimCard's dialog and returns the number that the call dials. */
    String dialled() {
        AlertDialog simDialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(simDialog).clickOnItem(0);
        // getNextStartedActivity removes the intent from the queue, so successive dialled or
        // opened calls read the started intents in order.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The scheme-specific part is the decoded text after the URI scheme's colon, which is the
        // number the call dials.
        return call.getData().getSchemeSpecificPart();
    }

    /** The web address, or the shared text, of the next intent that the app starts. */
    String opened() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A share goes through a chooser whose wrapped intent carries the text in EXTRA_TEXT. Any
        // other intent gives its data URI as a string.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            return ((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        }
        return intent.getDataString();
    }

    /**
     * Null when no dialog has been shown in this test, which offlineWithDataAsksNothing relies on.
     */
    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
