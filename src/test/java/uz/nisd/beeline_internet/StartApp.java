/*
 * Serves the JSON file with AppTest's serve() and starts MainActivity. It waits in real time for
 * UssdRepository to report dealer data, then prints what the home slider and the codes list show.
 * The server is stopped in finally even when the wait or the assertion fails.
 */
package uz.nisd.beeline_internet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.nio.file.Paths;
import java.time.Duration;

import uz.nisd.beeline_internet.room.UssdRepository;

/**
 * Not a test: the README's start command (mvn -q test -Dtest=StartApp) starts MainActivity in
 * Robolectric against the stand-in data server serving stubs/data/ussd.json, and prints what the
 * home and codes screens show once the app has downloaded the data.
 */
public class StartApp extends AppTest {

    @Test
    public void run() throws Exception {
        HttpServer server = serve(Paths.get("stubs/data/ussd.json"));
        try {
            MainActivity activity = start();
            // Polls every 100 ms for at most 10 s; the failure message names the ussd.base_url
            // system property.
            long deadline = System.currentTimeMillis() + 10_000;
            while (new UssdRepository(app).dealer().isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(100);
            }
            assertTrue("no data from " + System.getProperty("ussd.base_url"), !new UssdRepository(app).dealer().isEmpty());

            // Five seconds of looper time let work posted to the main thread after the download
            // run before the screens are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            SliderLayout slider = activity.findViewById(R.id.main_slider);
            // Each banner index is selected in turn, so the slider's current slide gives that
            // banner's description.
            for (int i = 0; i < new UssdRepository(app).banners(3).size(); i++) {
                slider.setCurrentPosition(i);
                System.out.println("Home banner: " + slider.getCurrentSlider().getDescription());
            }
            nav(activity).navigate(R.id.action_mainFragment_to_codeFragment);
            idle();
            RecyclerView codes = activity.findViewById(R.id.ussdRecyclerview);
            for (int i = 0; i < codes.getAdapter().getItemCount(); i++) {
                TextView code = row(activity, R.id.ussdRecyclerview, i).findViewById(R.id.ussd_adapter_tv);
                TextView title = row(activity, R.id.ussdRecyclerview, i).findViewById(R.id.ussd_adapter_title);
                System.out.println("USSD code: " + code.getText() + "  " + title.getText());
            }
        } finally {
            server.stop(0);
        }
    }
}
