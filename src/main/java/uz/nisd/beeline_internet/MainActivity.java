/*
 * Hosts the app's navigation graph and wires every entry point into it: the toolbar menu, the side
 * drawer, the floating button and a five-tab bottom bar. onCreate applies the stored language,
 * inflates the layout and builds the navigation and USSD helpers. It then, in order, checks for
 * data, asks for phone permissions, builds the bottom bar and subscribes to a push topic. Many
 * actions read the first dealer or company row from the repository and then either dial a USSD
 * code through the SimCard helper or open an address in a viewer. Toolbar and bottom-bar actions
 * that need those rows are skipped while the lists are empty, and drawer actions fall back to
 * empty strings.
 */
package uz.nisd.beeline_internet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

import uz.nisd.beeline_internet.room.ManageUssdDatabase;
import uz.nisd.beeline_internet.room.UssdRepository;
import uz.techie.simcardmanager.SimCard;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set to this activity in onCreate; payment() starts its activities through it.
     */
    Context context;
    NavController navController;
    NavigationView navigationView;
    Toolbar toolbar;
    /**
     * USSD helper whose chooser title is set once in onCreate and which is reused by the bottom
     * bar and the drawer.
     */
    SimCard simCard;
    UssdRepository repository;
    Utils utils;
    FloatingActionButton mainBtn;
    AppBarConfiguration appBarConfiguration;
    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Utils must exist before setLocale runs, because setLocale reads the saved language from
        // it.
        utils = new Utils(getBaseContext());
        // Applied before the views are inflated too, so that the first screen shows the saved
        // language.
        setLocale();
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        context = this;
        // The repository is queried again on each menu tap rather than cached, so rows stored
        // after startup are seen.
        repository = new UssdRepository(getBaseContext());

        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.nav_view);
        // Only mainFragment is top-level, so with the drawer attached the toolbar shows the drawer
        // icon there and an Up arrow on every other destination.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.mainFragment)
                .setDrawerLayout(drawerLayout).build();
        mainBtn = findViewById(R.id.fab);

        simCard = new SimCard(this);
        simCard.setTitle(getString(R.string.sim_kartani_tanlang));

        navController = Navigation.findNavController(this, R.id.fragment_container);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // This must follow setupWithNavController: it replaces the listener that call installed,
        // so drawer taps reach onNavigationItemSelected instead of navigating by menu id.
        navigationView.setNavigationItemSelectedListener(this);

        mainBtn.setOnClickListener(v -> navController.navigate(R.id.action_global_mainFragment));

        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                // Clearing the label leaves the toolbar title blank on the main screen, while
                // other destinations keep their graph labels.
                if (destination.getId() == R.id.mainFragment)
                    destination.setLabel("");
            }
        });

        checkInternetAndDownloadData();
        checkPermissions();
        bottomBar();
        subscribeTopic();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Lets the NavController handle Up, or open the drawer on the top-level screen, and falls
        // back to the default only when it declines.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The language is reapplied on every start, so a language saved while this activity was in
        // the background takes effect when it returns.
        setLocale();
    }

    // Permission
    private void checkPermissions() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted. One denial gives -1 and two give -2, and either case triggers a single request
        // for both permissions.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) + ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {  // have no rights
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE,
                                    Manifest.permission.READ_PHONE_STATE},
                    1);
        }
    }

    public void checkInternetAndDownloadData() {
        // When online, the version check runs on every creation. When offline, the app only blocks
        // if no dealer row is stored, so a device that already holds data works without a network.
        if (hasInternetConnection(this)) {
            new ManageUssdDatabase(this).getDatabaseVersion();
        } else if (!hasInternetConnection(this) && repository.dealer().isEmpty()) {
            // The dialog cannot be cancelled, and its only button recreates the activity, which
            // reruns onCreate and this check until a connection exists or data is present.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle(R.string.internetga_boglanish);
            builder.setMessage(R.string.bir_martalik_malumot);
            builder.setNegativeButton(R.string.qayta_urinish, (dialog, which) -> MainActivity.this.recreate());
            builder.setCancelable(false);
            builder.show();
        }
    }

    private void subscribeTopic() {
        // Subscribes this install to the "USSD" messaging topic, and does so on every onCreate.
        FirebaseMessaging.getInstance().subscribeToTopic("USSD");
    }

    public void setLocale() {
        String lang = utils.loadLanguage();

        // Maps the stored code to a resource locale: "uz" and any unknown value become the empty
        // locale, which selects the default resources, "kr" selects the uz resources and "ru"
        // selects ru. For example, a stored "kr" builds new Locale("uz").
        if (lang.equals(UZ)) {
            lang = "";
        } else if (lang.equals("kr")) {
            lang = "uz";
        } else if (lang.equals(RU)) {
            lang = "ru";
        } else {
            lang = "";
        }

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        // The resources are changed in place, so views already inflated keep their old text until
        // they are inflated again.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    // * * * * Toolbar menu * * * *
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.toolbar_menu_share) {
            share(APP_URL);
        } else if (item.getItemId() == R.id.toolbar_menu_telegram) {
            // The Telegram address comes from the first dealer row, and with no row stored the tap
            // does nothing.
            if (!repository.dealer().isEmpty()) {
                networkLink(repository.dealer().get(0).getUser_telegram());
            }
        } else if (item.getItemId() == R.id.toolbar_menu_news) {
            navController.navigate(R.id.action_global_newsFragment);
        } else if (item.getItemId() == R.id.toolbar_menu_payme) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            @SuppressLint("InflateParams")
            View v = getLayoutInflater().inflate(R.layout.payment_alert_dialog, null);

            // The dialog is created before its view is attached so that the close listener below
            // can capture it and dismiss it.
            final AlertDialog dialog = builder.create();
            dialog.setView(v);

            RelativeLayout payme = v.findViewById(R.id.payment_payme_btn);
            RelativeLayout click = v.findViewById(R.id.payment_click_btn);
            ImageView closeBtn = v.findViewById(R.id.payment_close_btn);

            closeBtn.setOnClickListener(v1 -> dialog.dismiss());
            // The second argument picks the web fallback: 0 for Payme and 1 for Click.
            payme.setOnClickListener(v12 -> payment("uz.dida.payme", 0));
            click.setOnClickListener(v13 -> payment("air.com.ssdsoftwaresolutions.clickuz", 1));
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_style;
            dialog.show();
        }
        // Every branch falls through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the installed app for the package through its launch intent, or opens the matching
     * website when the package manager finds none. Any typeUrl other than 0 selects the second
     * site, so payment(x, 1) with no app installed views the Click address.
     */
    private void payment(String packageName, int typeUrl) {
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(packageName);
        String url = "https://payme.uz/";
        if (typeUrl != 0) {
            url = "https://click.uz/";
        }

        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.parse(url);
            webIntent.setData(uri);
            context.startActivity(webIntent);
        }
    }

    // * * * * Bottom Navigation menu * * * *
    private void bottomBar() {
        AHBottomNavigation bottomNavigation = findViewById(R.id.main_bottom_bar);
        bottomNavigation.setDefaultBackgroundResource(R.drawable.bottom_bg);

        AHBottomNavigationItem home = new AHBottomNavigationItem(R.string.home, R.drawable.ic_home2, R.color.black);
        AHBottomNavigationItem balance = new AHBottomNavigationItem(R.string.balance, R.drawable.ic_dollar_filled, R.color.black);
        AHBottomNavigationItem operator = new AHBottomNavigationItem(R.string.operator, R.drawable.ic_headphones, R.color.black);
        AHBottomNavigationItem kabinet = new AHBottomNavigationItem(R.string.kabinet, R.drawable.ic_user, R.color.black);
        AHBottomNavigationItem settings = new AHBottomNavigationItem(R.string.sozlamalar, R.drawable.ic_setting, R.color.black);

        // Tab positions follow the order of addItem: 0 home, 1 balance, 2 operator, 3 cabinet and
        // 4 settings. The listener below depends on that order.
        bottomNavigation.addItem(home);
        bottomNavigation.addItem(balance);
        bottomNavigation.addItem(operator);
        bottomNavigation.addItem(kabinet);
        bottomNavigation.addItem(settings);

        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setInactiveColor(Color.BLACK);
        bottomNavigation.setAccentColor(Color.BLACK);
        bottomNavigation.setUseElevation(true);

        AHBottomNavigation.OnTabSelectedListener onMenuItemSelectedListener = (position, wasSelected) -> {
            // Positions 0 to 3 act only when a company row exists. For example, tapping balance
            // before any data is downloaded does nothing, while settings at position 4 always
            // opens the language screen.
            if (!repository.companies().isEmpty()) {
                if (position == 0) {
                    navController.navigate(R.id.action_global_mainFragment);
                }
                if (position == 1) {
                    // Dials the balance USSD code from the first company row through the SimCard
                    // helper.
                    simCard.applyUssd(repository.companies().get(0).getU_balans());
                } else if (position == 2) {
                    simCard.applyUssd(repository.companies().get(0).getCallcenter());
                } else if (position == 3) {
                    networkLink(repository.companies().get(0).getCabinet());
                }
            }
            if (position == 4) {
                navController.navigate(R.id.action_global_languageFragment);
            }
            return false;
        };
        bottomNavigation.setOnTabSelectedListener(onMenuItemSelectedListener);
    }

    /**
     * Unlike BaseActivity.share, this sends only the link and starts the chooser from this
     * activity, so the chooser itself gets no new-task flag.
     */
    private void share(String url) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.ulashing)));
    }

    private void networkLink(String url) {
        // An empty address, as when no dealer row is stored yet, has nothing to open.
        if (url.isEmpty())
            return;
        // startActivity throws ActivityNotFoundException when no installed app can view the
        // address.
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse(url);
        webIntent.setData(uri);
        startActivity(webIntent);
    }

    // * * * * Drawer item * * * *
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The empty defaults cover the case of no dealer row; the Telegram and Instagram items
        // then return early in networkLink.
        String dealerPhone = "";
        String dealerInstagram = "";
        String dealerTelegram = "";

        if (!repository.dealer().isEmpty()) {
            dealerPhone = repository.dealer().get(0).getUser_phone();
            dealerInstagram = repository.dealer().get(0).getUser_instagram();
            dealerTelegram = repository.dealer().get(0).getUser_telegram();
        }

        if (item.getItemId() == R.id.nav_call_to_dealer)
            simCard.applyUssd(dealerPhone);
        else if (item.getItemId() == R.id.nav_change_language) {
            // The drawer is closed only for this item, and the other items leave it as it is.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
            navController.navigate(R.id.action_global_languageFragment);
        } else if (item.getItemId() == R.id.nav_dealer_telegram)
            networkLink(dealerTelegram);
        else if (item.getItemId() == R.id.nav_dealer_instagram)
            networkLink(dealerInstagram);
        else if (item.getItemId() == R.id.nav_rate)
            networkLink(APP_URL);
        else if (item.getItemId() == R.id.nav_about_us)
            showAboutUsDialog();
        else if (item.getItemId() == R.id.nav_exit) {
            // finish ends only this activity.
            finish();
        }
        // Returning false tells NavigationView not to show the tapped item as selected.
        return false;
    }

    private void showAboutUsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle(R.string.biz_haqimizda);
        builder.setMessage(R.string.biz_haqimizda_info);
        // show() is chained onto the builder, and the single button just dismisses the dialog.
        builder.setNegativeButton(R.string.orqaga, (dialog, which) -> dialog.dismiss()).show();
    }


    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
