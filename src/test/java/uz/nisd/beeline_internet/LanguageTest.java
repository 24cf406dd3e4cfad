/*
 * Tests language switching. Picking a language on the language screen saves it through Utils,
 * returns to mainFragment and relabels the views. A language saved before start is used when the
 * activity starts.
 */
package uz.nisd.beeline_internet;

import static org.junit.Assert.assertEquals;

import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LanguageTest extends AppTest {

    /**
     * Takes the tile's first child as its label TextView, so the check depends on that layout
     * order.
     */
    private String servicesTile(MainActivity activity) {
        ViewGroup tile = activity.findViewById(R.id.linearXizmatlar);
        return ((TextView) tile.getChildAt(0)).getText().toString();
    }

    @Test
    public void aChosenLanguageIsSavedAndShownAfterTheRecreate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals("Xizmatlar", servicesTile(controller.get()));

        nav(controller.get()).navigate(R.id.action_global_languageFragment);
        idle();
        controller.get().findViewById(R.id.language_ru).performClick();
        idle();

        // The activity is read from the controller again after the click, because picking a
        // language recreates it.
        MainActivity recreated = controller.get();
        assertEquals("ru", new Utils(app).loadLanguage());
        assertEquals(R.id.mainFragment, nav(recreated).getCurrentDestination().getId());
        assertEquals("Услуги", servicesTile(recreated));

        nav(recreated).navigate(R.id.action_global_languageFragment);
        idle();
        // The third choice, kr, relabels the same tile.
        controller.get().findViewById(R.id.language_kr).performClick();
        idle();
        assertEquals("Хизматлар", servicesTile(controller.get()));
    }

    @Test
    public void theSavedLanguageIsShownFromTheStart() {
        new Utils(app).setLanguage("ru");
        MainActivity activity = start();
        assertEquals("Услуги", servicesTile(activity));
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals("Сменить язык", drawer.findItem(R.id.nav_change_language).getTitle().toString());
    }
}
