/*
 * Drives MainActivity's home screen. It checks the banner slider, the card list of banners and the
 * six tiles, each against the screen or intent it leads to.
 */
package uz.nisd.beeline_internet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;

import java.time.Duration;

public class HomeTest extends AppTest {

    @Test
    public void bannerSliderShowsTheCompanysBannersAndOpensTheirSection() throws Exception {
        MainActivity activity = startWithData();
        SliderLayout slider = activity.findViewById(R.id.main_slider);

        // Position 2 is the third slide; by the Banner type_id rule, its section leads to
        // smsFragment.
        slider.setCurrentPosition(2);
        assertEquals("SMS paketlari", slider.getCurrentSlider().getDescription());
        slider.getCurrentSlider().getView().performClick();
        idle();
        assertEquals(R.id.smsFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void emptyBannerSliderIsFilledAgainAfterFiveSeconds() throws Exception {
        // Russian is saved before start, so the slide description comes from the _ru title.
        new Utils(app).setLanguage("ru");
        // Started before any download, the slider begins empty; the tables are filled only
        // afterwards.
        MainActivity activity = start();
        download();

        // Moving the main-looper clock forward five seconds runs the delayed refill, which then
        // reads the filled tables.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        SliderLayout slider = activity.findViewById(R.id.main_slider);
        assertEquals("Интернет-пакеты", slider.getCurrentSlider().getDescription());
    }

    @Test
    public void cardSliderShowsCompanyThreesBannersAndOpensTheChannel() throws Exception {
        MainActivity activity = startWithData();

        RecyclerView cards = activity.findViewById(R.id.slider2);
        // Five cards, the same count as banners(3) in DataTest: the card list shows company 3's
        // banners.
        assertEquals(5, cards.getAdapter().getItemCount());
        TextView title = row(activity, R.id.slider2, 0).findViewById(R.id.adapter_slider_card_title);
        assertEquals("Internet paketlari", title.getText().toString());
        row(activity, R.id.slider2, 0).performClick();
        assertEquals("https://t.me/example_channel", opened());
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity activity = start();
        // Each pair is a tile view id and the navigation destination it must reach. No data is
        // needed, so start() is enough. popBackStack returns to the home screen before the next
        // tile, so every click starts from the same place.
        int[][] tiles = {
                {R.id.linearUssd, R.id.codeFragment},
                {R.id.lineartarif, R.id.tarifFragment},
                {R.id.linearXizmatlar, R.id.serviceFragment},
                {R.id.linearDaqiqa, R.id.minuteFragment},
                {R.id.linearInternet, R.id.internetFragment},
                {R.id.linearSms, R.id.smsFragment}};
        for (int[] tile : tiles) {
            activity.findViewById(tile[0]).performClick();
            idle();
            assertEquals(tile[1], nav(activity).getCurrentDestination().getId());
            nav(activity).popBackStack();
            idle();
        }
    }
}
