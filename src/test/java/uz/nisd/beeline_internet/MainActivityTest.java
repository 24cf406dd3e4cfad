package uz.nisd.beeline_internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.navigation.Navigation;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheHomeScreenAndAsksForPermissions() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertNotNull(activity.findViewById(R.id.toolbar));
        assertNotNull(activity.findViewById(R.id.nav_view));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
        AHBottomNavigation bar = activity.findViewById(R.id.main_bottom_bar);
        assertEquals(5, bar.getItemsCount());
        assertEquals(R.id.mainFragment,
                Navigation.findNavController(activity, R.id.fragment_container).getCurrentDestination().getId());
        assertNotNull(activity.findViewById(R.id.main_slider));

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("USSD"));
    }
}
