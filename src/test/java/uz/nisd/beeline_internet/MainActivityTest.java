/*
 * Robolectric tests of MainActivity's start-up, toolbar menu, drawer, bottom bar, floating button,
 * back key and push-intent routing. They rely on AppTest helpers whose results are compared with
 * expected values: opened() with a link or shared text, dialled() with a code or number,
 * latestDialog() with the shown dialog, and nav() with the current destination. Tests that call
 * download() part-way check that dealer and company entries do nothing before it and act after it.
 * startWithData() is used where a test needs data-driven links from the start.
 */
package uz.nisd.beeline_internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

public class MainActivityTest extends AppTest {

    /**
     * Start-up alone must land on mainFragment with a five-item bottom bar, request call and
     * phone-state permissions, and subscribe push messaging to the "USSD" topic.
     */
    @Test
    public void startShowsTheHomeScreenAndAsksForPermissions() {
        MainActivity activity = start();

        assertNotNull(activity.findViewById(R.id.toolbar));
        assertNotNull(activity.findViewById(R.id.nav_view));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
        AHBottomNavigation bar = activity.findViewById(R.id.main_bottom_bar);
        assertEquals(5, bar.getItemsCount());
        assertEquals(R.id.mainFragment, nav(activity).getCurrentDestination().getId());
        assertNotNull(activity.findViewById(R.id.main_slider));

        // Only the last permission request is read, and containsAll lets that request ask for more
        // than these two permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)));
        // The FirebaseMessaging class used here only records subscribed topics, so this checks the
        // subscribe call, not any delivery.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("USSD"));
    }

    /**
     * Share, Telegram and news act at once. The payment item opens a dialog in which each of two
     * buttons opens a site and the close button dismisses it.
     */
    @Test
    public void toolbarMenuSharesOpensTelegramNewsAndPayment() throws Exception {
        MainActivity activity = startWithData();
        shadowOf(activity).clickMenuItem(R.id.toolbar_menu_share);
        assertEquals(BaseActivity.APP_URL, opened());
        // Called directly, share joins a title and a link with a newline, as the expected text
        // shows; the menu item's share yields the bare link.
        BaseActivity.share(app, "USSD", BaseActivity.APP_URL);
        assertEquals("USSD\n" + BaseActivity.APP_URL, opened());
        shadowOf(activity).clickMenuItem(R.id.toolbar_menu_telegram);
        assertEquals("https://t.me/ussd_dealer", opened());
        shadowOf(activity).clickMenuItem(R.id.toolbar_menu_news);
        // Navigation from a menu item finishes only after the main looper runs, so idle() comes
        // before the destination is read.
        idle();
        assertEquals(R.id.newsFragment, nav(activity).getCurrentDestination().getId());

        shadowOf(activity).clickMenuItem(R.id.toolbar_menu_payme);
        Dialog payment = latestDialog();
        payment.findViewById(R.id.payment_payme_btn).performClick();
        assertEquals("https://payme.uz/", opened());
        payment.findViewById(R.id.payment_click_btn).performClick();
        assertEquals("https://click.uz/", opened());
        payment.findViewById(R.id.payment_close_btn).performClick();
        assertFalse(payment.isShowing());
    }

    @Test
    public void drawerCallsTheDealerAndOpensLinksLanguageAboutUsAndExit() throws Exception {
        MainActivity activity = start();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // Clears activities started earlier, so the null check below sees only what the Telegram
        // item started; before download() it starts nothing.
        shadowOf(app).clearNextStartedActivities();
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_dealer_telegram));
        assertNull(shadowOf(app).getNextStartedActivity());
        download();

        // After download(), each dealer item acts: the call item dials a phone number, and the
        // Telegram and Instagram items open their links.
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_call_to_dealer));
        assertEquals("+998901234567", dialled());
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_dealer_telegram));
        assertEquals("https://t.me/ussd_dealer", opened());
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_dealer_instagram));
        assertEquals("https://instagram.com/ussd_dealer", opened());
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_rate));
        assertEquals(BaseActivity.APP_URL, opened());
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_about_us));
        // About us shows a plain alert whose message view holds the biz_haqimizda_info string.
        assertEquals(activity.getString(R.string.biz_haqimizda_info),
                ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());

        activity.onNavigationItemSelected(menu.findItem(R.id.nav_change_language));
        idle();
        assertEquals(R.id.languageFragment, nav(activity).getCurrentDestination().getId());
        ((DrawerLayout) activity.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_exit));
        assertTrue(activity.isFinishing());
    }

    /**
     * Bar indices run 0 main screen, 1 and 2 dial codes, 3 opens a cabinet link, 4 language
     * screen. Only items 1 to 3 depend on downloaded companies.
     */
    @Test
    public void bottomBarDialsTheFirstCompanysCodesOnlyWhenThereAreCompanies() throws Exception {
        MainActivity activity = start();
        AHBottomNavigation bar = activity.findViewById(R.id.main_bottom_bar);
        bar.setCurrentItem(1);
        // With no data, item 1 shows no alert dialog, so no dialling prompt appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        bar.setCurrentItem(4);
        idle();
        assertEquals(R.id.languageFragment, nav(activity).getCurrentDestination().getId());

        download();
        bar.setCurrentItem(0);
        idle();
        assertEquals(R.id.mainFragment, nav(activity).getCurrentDestination().getId());
        bar.setCurrentItem(1);
        // Items 1 and 2 dial two codes of the first company in the data, and item 3 opens its
        // cabinet link.
        assertEquals("*102#", dialled());
        bar.setCurrentItem(2);
        assertEquals("0611", dialled());
        bar.setCurrentItem(3);
        assertEquals("https://cabinet.example/3", opened());
    }

    /**
     * The floating button returns to mainFragment from another screen. Back with the drawer open
     * only closes the drawer; a second back pops to mainFragment.
     */
    @Test
    public void floatingButtonGoesHomeAndBackClosesTheDrawerFirst() {
        MainActivity activity = start();
        nav(activity).navigate(R.id.action_mainFragment_to_codeFragment);
        idle();
        activity.findViewById(R.id.fab).performClick();
        idle();
        assertEquals(R.id.mainFragment, nav(activity).getCurrentDestination().getId());

        nav(activity).navigate(R.id.action_mainFragment_to_smsFragment);
        idle();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // A second of looper time plus computeScroll lets the drawer's closing settle before its
        // state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(R.id.smsFragment, nav(activity).getCurrentDestination().getId());
        activity.onBackPressed();
        idle();
        assertEquals(R.id.mainFragment, nav(activity).getCurrentDestination().getId());
    }

    /**
     * The push intent must resolve to MessagingService through the package's declared services.
     * Starting it runs FirebaseMessagingService's onStartCommand, which passes the extras to
     * onMessageReceived; the test passes as long as this throws nothing.
     */
    @Test
    public void pushMessagesReachTheMessagingService() {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(app.getPackageName()).putExtra("body", "Yangi tarif");
        assertEquals(MessagingService.class.getName(),
                app.getPackageManager().resolveService(push, 0).serviceInfo.name);
        Robolectric.buildService(MessagingService.class, push).create().startCommand(0, 1);
    }
}
