/*
 * Tests the download against the bundled JSON. The first download fills the tables. A repeat with
 * the same version changes nothing, and a new version replaces the rows. An answer that fails to
 * parse leaves the rows as they were. Starting offline shows the connect prompt only when there is
 * no data.
 */
package uz.nisd.beeline_internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

import uz.nisd.beeline_internet.room.UssdRepository;

public class DataTest extends AppTest {

    @Test
    public void firstDownloadFillsTheTables() throws Exception {
        download();

        UssdRepository repository = new UssdRepository(app);
        assertEquals(1, repository.dealer().size());
        assertEquals("*102", repository.companies().get(0).getU_balans());
        assertEquals(5, repository.banners(3).size());
        assertEquals(3, repository.codes(4).size());
        assertEquals(2, repository.categories(1, 3).size());
        // The category's itemId is the cat key of the package rows: in it, company 3 has two
        // internet packages and company 4 has none.
        int cat = repository.categories(1, 3).get(0).getItemId();
        assertEquals(2, repository.internet(cat, 3).size());
        assertEquals(0, repository.internet(cat, 4).size());
        assertEquals("Start", repository.getTarifById(1).getTitle_uz());
    }

    @Test
    public void onlyANewVersionReplacesTheRows() throws Exception {
        download();
        // The text changes but the version is still 1, so it equals the stored version and the
        // task returns before it fetches the data.
        editData("Balansni tekshirish", "Balans");
        download();
        assertEquals("Balansni tekshirish", new UssdRepository(app).codes(3).get(0).getTitle_uz());

        editData("\"version\": 1", "\"version\": 2");
        download();
        assertEquals("Balans", new UssdRepository(app).codes(3).get(0).getTitle_uz());
    }

    @Test
    public void aBadAnswerLeavesTheTables() throws Exception {
        download();
        editData("\"version\": 1", "\"version\": 2");
        editData("Balansni tekshirish", "Balans");
        // A string where Gson expects the int itemId makes parsing throw. The task catches this,
        // so replaceAll never runs, the stored version stays 1 and both tables keep their rows.
        editData("\"news\": [", "\"news\": [{\"itemId\": \"x\"},");
        download();
        assertEquals("Balansni tekshirish", new UssdRepository(app).codes(3).get(0).getTitle_uz());
        assertEquals(2, new UssdRepository(app).news(3).size());

        // With the bad entry gone, version 2 still differs from the stored 1, so this download
        // replaces the rows.
        editData("{\"itemId\": \"x\"},", "");
        download();
        assertEquals("Balans", new UssdRepository(app).codes(3).get(0).getTitle_uz());
    }

    private void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Leaves the shadow ConnectivityManager with no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineWithDataAsksNothing() throws Exception {
        download();
        goOffline();
        start();
        assertNull(latestDialog());
    }

    @Test
    public void offlineWithoutDataAsksToConnectAndRetries() {
        goOffline();
        start();

        AlertDialog dialog = (AlertDialog) latestDialog();
        assertTrue(dialog.isShowing());
        // Pressing the negative button while still offline brings up a new dialog that is showing,
        // not the first one again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNotSame(dialog, latestDialog());
        assertTrue(latestDialog().isShowing());
    }
}
