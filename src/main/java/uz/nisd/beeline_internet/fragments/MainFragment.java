/*
 * Builds the home screen from locally stored data: a banner slider, a grid of six tiles that
 * navigate to other screens, and a second card slider. In onViewCreated the company is stored
 * through Utils and read back, then banners for that company fill the main slider. If no banners
 * exist yet, the fill is deferred through the shared Handler, and slider itself reschedules while
 * the layout has no children. onDestroyView clears the Handler so a pending fill never runs
 * against a destroyed view. checkInternetAndDownloadData is a separate public entry point: it
 * refreshes the database when online, or blocks with a dialog when offline and no dealer rows are
 * stored.
 */
package uz.nisd.beeline_internet.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.github.islamkhsh.CardSliderViewPager;

import uz.nisd.beeline_internet.BaseActivity;
import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.adapter.UssdSliderAdapter;
import uz.nisd.beeline_internet.model.Banner;
import uz.nisd.beeline_internet.room.ManageUssdDatabase;
import uz.nisd.beeline_internet.room.UssdRepository;

public class MainFragment extends Fragment implements UssdSliderAdapter.SliderCardInterface {


    UssdRepository repository;
    Utils utils;
    /**
     * Starts at 2 but is overwritten in onViewCreated by whatever Utils.getCompany returns.
     */
    int companyId = 2;
    // Runs the delayed slider fill; cleared when the view goes.
    final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        utils = new Utils(getContext());
        // Stores company 3 before reading it back, so companyId reflects the value Utils holds
        // after this write.
        utils.setCompany(3);
        companyId = utils.getCompany();
        repository = new UssdRepository(getContext());

        //check data
        if (repository.banners(companyId).isEmpty()) {
            retryLoading(view);
        } else {
            slider(view);
        }

        // The grid and the second slider are wired on every view creation, whether or not banners
        // exist.
        onGridsClick(view);

        sliders(view);
    }

    //fill the slider after a delay
    private void retryLoading(View view) {

        // The Runnable captures this view, which is why onDestroyView must remove pending
        // callbacks.
        handler.postDelayed(new Runnable() {
            public void run() {


                slider(view);

            }
        }, 5000);
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending Runnable and message on this Handler, including a
        // queued retry.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    //check internet connection and refresh data
    public void checkInternetAndDownloadData() {

        // Online, a ManageUssdDatabase is created and asked for the database version. Offline with
        // stored dealer rows, nothing happens. Only offline with no dealer rows shows the dialog.
        if (BaseActivity.hasInternetConnection(getContext())) {
            ManageUssdDatabase manageUssdDatabase = new ManageUssdDatabase(getContext());
            manageUssdDatabase.getDatabaseVersion();

        } else if (!BaseActivity.hasInternetConnection(getContext()) && repository.dealer().isEmpty()) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
            alertDialog.setTitle(R.string.internetga_boglanish);
            alertDialog.setMessage(R.string.bir_martalik_malumot);

            alertDialog.setNegativeButton(R.string.qayta_urinish, new DialogInterface.OnClickListener()

            {
                public void onClick(DialogInterface dialog, int which) {

                    // Recreating the host activity rebuilds its screens, so the connection check
                    // can run again.
                    getActivity().recreate();
                }
            });

            // Not cancelable, so a back press or an outside tap cannot dismiss it; only the retry
            // button closes it.
            alertDialog.setCancelable(false);
            alertDialog.show();

        }
    }

    //slider
    private void slider(View view) {

        SliderLayout mainSlider = view.findViewById(R.id.main_slider);

        // One slide per banner. Each banner's title and photo default to the uz fields and switch
        // to the ru or kr fields when that language is saved.
        for (final Banner banner : repository.banners(companyId)) {

            String category = banner.getTitle_uz();
            String image = banner.getPhoto_uz();

            if (utils.loadLanguage().equals("ru")) {
                category = banner.getTitle_ru();
                image = banner.getPhoto_ru();
            } else if (utils.loadLanguage().equals("kr")) {
                category = banner.getTitle_kr();
                image = banner.getPhoto_kr();
            }

            TextSliderView textSliderView = new TextSliderView(getContext());
            textSliderView
                    .description(category)
                    .image("https://ussd-content.example/images/" + image)
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView baseSliderView) {

                            // Type ids 1 to 5 open the internet, minute, sms, service and tarif
                            // screens in that order. Any other id makes the slide do nothing on
                            // click.
                            if (banner.getType_id() == 1) {
                                Navigation.findNavController(view).navigate(R.id.action_mainFragment_to_internetFragment);
                            } else if (banner.getType_id() == 2) {
                                Navigation.findNavController(view).navigate(R.id.action_mainFragment_to_minuteFragment);
                            } else if (banner.getType_id() == 3) {
                                Navigation.findNavController(view).navigate(R.id.action_mainFragment_to_smsFragment);
                            } else if (banner.getType_id() == 4) {
                                Navigation.findNavController(view).navigate(R.id.action_mainFragment_to_serviceFragment);
                            } else if (banner.getType_id() == 5) {
                                Navigation.findNavController(view).navigate(R.id.action_mainFragment_to_tarifFragment);
                            }
                        }
                    });

            mainSlider.addSlider(textSliderView);

        }

        // When nothing was added, another fill is scheduled 5 seconds out, so this repeats until
        // the layout has children.
        if (mainSlider.getChildCount() <= 0) {
            retryLoading(view);
        }

        // Transition, indicator position and a 4000 ms auto-advance interval are set after the
        // slides are added.
        mainSlider.setPresetTransformer(SliderLayout.Transformer.FlipHorizontal);
        mainSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mainSlider.setDuration(4000);


    }


    //click on GRIDs
    private void onGridsClick(View view) {

        // Each tile gets a listener that navigates through the nav controller found from the
        // fragment's root view, not the clicked view.
        LinearLayout linearUssd = view.findViewById(R.id.linearUssd);
        LinearLayout linearTarif = view.findViewById(R.id.lineartarif);
        LinearLayout linearXizmatlar = view.findViewById(R.id.linearXizmatlar);
        LinearLayout linearDaqiqa = view.findViewById(R.id.linearDaqiqa);
        LinearLayout linearInternet = view.findViewById(R.id.linearInternet);
        LinearLayout linearSms = view.findViewById(R.id.linearSms);

        linearUssd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Navigation.findNavController(view).navigate(R.id.action_mainFragment_to_codeFragment);
            }
        });

        linearTarif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Navigation.findNavController(view).navigate(R.id.action_mainFragment_to_tarifFragment);
            }
        });

        linearXizmatlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Navigation.findNavController(view).navigate(R.id.action_mainFragment_to_serviceFragment);
            }
        });

        linearDaqiqa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Navigation.findNavController(view).navigate(R.id.action_mainFragment_to_minuteFragment);
            }
        });

        linearInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Navigation.findNavController(view).navigate(R.id.action_mainFragment_to_internetFragment);
            }
        });

        linearSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Navigation.findNavController(view).navigate(R.id.action_mainFragment_to_smsFragment);
            }
        });

    }

    private void sliders(View view) {

        CardSliderViewPager sliderViewPager = view.findViewById(R.id.slider2);
        // This slider always uses company 3's banners, whatever companyId holds.
        UssdSliderAdapter adapter = new UssdSliderAdapter(repository.banners(3), this, getContext());
        sliderViewPager.setAdapter(adapter);


    }

    @Override
    public void clickSliderItem(Banner banner) {
        // Every card opens the same fixed link, and the clicked banner is not used.
        networkLink("https://t.me/example_channel");
    }

    private void networkLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK starts the viewer in its own task, so it is not stacked on this app's back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
