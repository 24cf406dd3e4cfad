/*
 * Robolectric tests of the data-driven screens reached from mainFragment: USSD codes; internet,
 * minute, SMS and service packages; tariffs with their details; and news. Each test starts with
 * data and navigates through open(), then reads rows through AppTest's row() and the text() and
 * color() helpers. It clicks rows, dialog buttons and check buttons and compares dialled(),
 * opened() and the destination with values from the test data. checkPackages holds the steps
 * shared by the four package screens, and one test recreates the activity on five screens.
 */
package uz.nisd.beeline_internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ScreensTest extends AppTest {

    /**
     * Reads a TextView child's text as a String; the cast fails if the id names another kind of
     * view.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns the text's current colour as an ARGB int, which callers compare with a colour
     * resource.
     */
    static int color(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Starts with data, follows one navigation action from the main screen, and runs the looper so
     * the target fragment and its rows are in place.
     */
    MainActivity open(int action) throws Exception {
        MainActivity activity = startWithData();
        nav(activity).navigate(action);
        idle();
        return activity;
    }

    @Test
    public void codesOpenOneRowAtATimeAndActivateDials() throws Exception {
        MainActivity activity = open(R.id.action_mainFragment_to_codeFragment);
        View first = row(activity, R.id.ussdRecyclerview, 0);
        assertEquals("*100#", text(first, R.id.ussd_adapter_tv));
        assertEquals("Balansni tekshirish", text(first, R.id.ussd_adapter_title));

        first.performClick();
        assertEquals(View.VISIBLE, activation(activity, 0).getVisibility());
        row(activity, R.id.ussdRecyclerview, 1).performClick();
        assertEquals(View.GONE, activation(activity, 0).getVisibility());
        assertEquals(View.VISIBLE, activation(activity, 1).getVisibility());
        row(activity, R.id.ussdRecyclerview, 1).performClick();
        assertEquals(View.GONE, activation(activity, 1).getVisibility());

        // Row 0 is reopened so its activation button is visible before it is clicked to dial the
        // row's code.
        row(activity, R.id.ussdRecyclerview, 0).performClick();
        activation(activity, 0).performClick();
        assertEquals("*100#", dialled());
    }

    private static View activation(MainActivity activity, int position) {
        return row(activity, R.id.ussdRecyclerview, position).findViewById(R.id.ussd_adapter_btn_activation);
    }

    /**
     * A package screen: a tab per category, rows tinted by the company, and a row's dialog that
     * activates, shares and closes. Returns the check button.
     */
    private View checkPackages(int action, String label, int tabs, String title, String code, String descPart)
            throws Exception {
        // The destination label names the package screen that open() has just shown.
        MainActivity activity = open(action);
        assertEquals(label, nav(activity).getCurrentDestination().getLabel().toString());
        // A TabLayout's first child is the strip holding one view per tab, so its child count is
        // the tab count.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tarif_tablayout)).getChildAt(0);
        assertEquals(tabs, strip.getChildCount());
        View first = row(activity, R.id.recycler_beeline_internet, 0);
        assertEquals(title, text(first, R.id.adapter_internet_title_tv));
        // Package rows tint their title with the beeline colour resource.
        assertEquals(ContextCompat.getColor(app, R.color.beeline), color(first, R.id.adapter_internet_title_tv));

        first.performClick();
        Dialog dialog = latestDialog();
        assertEquals(title, text(dialog.getWindow().getDecorView(), R.id._custom_alert_title));
        assertTrue(text(dialog.getWindow().getDecorView(), R.id._custom_alert_description).contains(descPart));
        dialog.findViewById(R.id._custom_alert_activation_button).performClick();
        // The dialog dials the row's code with a closing #, and share sends the title and the code
        // on two lines.
        assertEquals(code + "#", dialled());
        dialog.findViewById(R.id._custom_alert_share).performClick();
        assertEquals(title + "\n" + code + "#", opened());
        dialog.findViewById(R.id._custom_alert_close).performClick();
        assertFalse(dialog.isShowing());
        // The check button is returned so each caller can test what it dials on that screen, or
        // that it is hidden.
        return activity.findViewById(R.id.tarif_btn_check);
    }

    @Test
    public void internetPackagesShowPriceAndCheckDialsTheInternetCode() throws Exception {
        // Internet has two tabs and its check button dials *103#. The minute and SMS screens below
        // both dial *104#, and services hide the button.
        View check = checkPackages(R.id.action_mainFragment_to_internetFragment, "Internet", 2, "1 GB paketi",
                "*103*1*1", "Faollashtirish: *103*1*1#\nNarxi: 5000 so'm");
        check.performClick();
        assertEquals("*103#", dialled());
    }

    @Test
    public void minutePackagesAndCheckDialsTheSmsCode() throws Exception {
        View check = checkPackages(R.id.action_mainFragment_to_minuteFragment, "Daqiqalar", 1, "100 daqiqa",
                "*203*3*1", "Faollashtirish: *203*3*1#");
        check.performClick();
        assertEquals("*104#", dialled());
    }

    @Test
    public void smsPackagesAndCheckDialsTheSmsCode() throws Exception {
        View check = checkPackages(R.id.action_mainFragment_to_smsFragment, "SMS", 1, "50 SMS",
                "*303*4*1", "Faollashtirish: *303*4*1#");
        check.performClick();
        assertEquals("*104#", dialled());
    }

    @Test
    public void servicesHaveNoCheckButton() throws Exception {
        View check = checkPackages(R.id.action_mainFragment_to_serviceFragment, "Xizmatlar", 1, "Antiopredelitel",
                "*403*5*1", "Faollashtirish: *403*5*1#");
        assertEquals(View.GONE, check.getVisibility());
    }

    @Test
    public void pagesComeBackWithTheirRowsWhenTheActivityIsRecreated() throws Exception {
        // download() runs first so every screen has rows, and rows > 0 keeps an empty screen from
        // passing trivially. Each pass builds a fresh activity, counts rows, recreates the
        // activity and expects the same count; for example, a screen with 3 rows must show 3
        // again.
        download();
        int[] screens = {R.id.action_mainFragment_to_internetFragment, R.id.action_mainFragment_to_minuteFragment,
                R.id.action_mainFragment_to_smsFragment, R.id.action_mainFragment_to_serviceFragment,
                R.id.action_mainFragment_to_tarifFragment};
        for (int screen : screens) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            nav(controller.get()).navigate(screen);
            idle();
            int rows = rowCount(controller.get());
            assertTrue(rows > 0);
            controller.recreate();
            idle();
            assertEquals(rows, rowCount(controller.get()));
        }
    }

    /**
     * All five package and tariff screens use the same recycler id, so one helper counts rows on
     * any of them.
     */
    private static int rowCount(MainActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_beeline_internet)).getAdapter().getItemCount();
    }

    @Test
    public void tariffsListAndOpenTheirDetails() throws Exception {
        MainActivity activity = open(R.id.action_mainFragment_to_tarifFragment);
        View second = row(activity, R.id.recycler_beeline_internet, 1);
        assertEquals("Premium", text(second, R.id.adapter_tarif_title));
        assertEquals("Oyiga 40000 so'm", text(second, R.id.adapter_tarif_description));
        assertEquals(ContextCompat.getColor(app, R.color.beeline), color(second, R.id.adapter_tarif_title));

        second.performClick();
        idle();
        assertEquals(R.id.tarifDetailsFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("Premium", text(activity.getWindow().getDecorView(), R.id.tarif_details_title));
    }

    @Test
    public void tariffDetailsShowMoreShareAndActivate() throws Exception {
        MainActivity activity = open(R.id.action_mainFragment_to_tarifFragment);
        row(activity, R.id.recycler_beeline_internet, 0).performClick();
        idle();
        View screen = activity.getWindow().getDecorView();
        // The details text is the tariff's description, then a new line with "Faollashtirish:" and
        // its code with a closing #.
        assertEquals("Oyiga 20000 so'm\nFaollashtirish: *53*1#", text(screen, R.id.tarif_details_desc));

        // The more button shows the full description in a dialog. Its share sends the name and the
        // code, and its back text closes it.
        screen.findViewById(R.id.tarif_details_more).performClick();
        Dialog dialog = latestDialog();
        assertEquals("Cheksiz ijtimoiy tarmoqlar va 10 GB internet",
                text(dialog.getWindow().getDecorView(), R.id.tarif_details_dialog_description));
        dialog.findViewById(R.id.tarif_details_dialog_share).performClick();
        assertEquals("Start\n*53*1#", opened());
        dialog.findViewById(R.id.tarif_details_dialog_tv_back).performClick();
        assertFalse(dialog.isShowing());

        screen.findViewById(R.id.tarif_details_activation).performClick();
        assertEquals("*53*1#", dialled());
    }

    @Test
    public void newsShowDatesAndOpenTheirLink() throws Exception {
        // News is reached through a global action, and its list reuses the ussdRecyclerview id.
        MainActivity activity = open(R.id.action_global_newsFragment);
        View first = row(activity, R.id.ussdRecyclerview, 0);
        assertEquals("Yangi tarif", text(first, R.id.adapter_news_title));
        assertEquals("03-11-2026", text(first, R.id.adapter_news_date));
        assertEquals(ContextCompat.getColor(app, R.color.beeline), color(first, R.id.adapter_news_title));

        // Clicking a news row shows its description in a dialog, where more opens the item's link
        // and close dismisses it.
        first.performClick();
        Dialog dialog = latestDialog();
        assertEquals("Batafsil ma'lumot saytda", text(dialog.getWindow().getDecorView(), R.id.news_dialog_desc));
        dialog.findViewById(R.id.news_dialog_more).performClick();
        assertEquals("https://news.example/1/uz", opened());
        dialog.findViewById(R.id.news_dialog_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
