/*
 * Shows one page of SMS packages for a given category and company. onViewCreated recovers catId
 * and companyId from the arguments, loads the matching Sms items from UssdRepository, and loadData
 * shows them in a vertical RecyclerView with an entry animation. SmsAdapter is handed this
 * fragment as its Interface; onItemClick(i) then opens a dialog for smsList.get(i) with the
 * localized title, the description and the code. Buttons in the dialog pass the code to SimCard,
 * share it, or close the dialog.
 */
package uz.nisd.beeline_internet.fragments.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uz.nisd.beeline_internet.BaseActivity;
import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.adapter.SmsAdapter;
import uz.nisd.beeline_internet.interfaces.Interface;
import uz.nisd.beeline_internet.model.Sms;
import uz.nisd.beeline_internet.room.UssdRepository;
import uz.techie.simcardmanager.SimCard;

public class SmsViewPagerFragment extends Fragment implements Interface {
    RecyclerView recyclerView;
    /**
     * Never null, because it starts empty until onViewCreated assigns the repository result; click
     * positions index into it.
     */
    List<Sms> smsList = new ArrayList<>();
    String lang = "";
    int catId;
    int companyId;
    UssdRepository repository;

    Utils utils;

    public SmsViewPagerFragment() {
        // Used when the system re-creates the page; catId and companyId come back from the
        // arguments.
    }

    /**
     * Only the arguments Bundle is kept when the system re-creates the page with the no-argument
     * constructor, so onViewCreated reads the ids from there.
     */
    public SmsViewPagerFragment(int catId, int companyId) {
        this.catId = catId;
        this.companyId = companyId;
        Bundle arguments = new Bundle();
        arguments.putInt("catId", catId);
        arguments.putInt("companyId", companyId);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_viewpager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments fails with IllegalStateException when the fragment has no arguments;
        // absent keys read as 0.
        catId = requireArguments().getInt("catId");
        companyId = requireArguments().getInt("companyId");
        // Built here, where the page has its context.
        repository = new UssdRepository(getContext());
        // Loaded before loadData so the adapter wraps the filled list.
        smsList = repository.sms(catId, companyId);

        utils = new Utils(getContext());
        lang = utils.loadLanguage();
        loadData(view);
    }

    public void loadData(View view) {

        recyclerView = view.findViewById(R.id.recycler_beeline_internet);

        // Creating the layout manager and adapter
        LinearLayoutManager recyclerViewLM = new LinearLayoutManager(getContext());
        // The fragment passes itself so that clicks on rows come back through onItemClick.
        SmsAdapter recyclerViewAdapter = new SmsAdapter(getContext(), smsList, this);

        // Setting RecyclerView properties
        recyclerView.setLayoutManager(recyclerViewLM);
        recyclerView.setAdapter(recyclerViewAdapter);

        // Depends on setAdapter having run, since the animation helper calls
        // getAdapter().notifyDataSetChanged().
        runLayoutAnimation(recyclerView);
    }

    @Override
    public void onItemClick(int i) {
        showDialog(i);
    }

    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.recycler_layout_animation);
        recyclerView.setLayoutAnimation(controller);
        // A full rebind before scheduling lets the layout animation run across all rows on the
        // next pass.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    private void showDialog(int i) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        // Inflated without a parent, so root layout params are ignored; the views are found on
        // contentView whether shown or not.
        View contentView = getLayoutInflater().inflate(R.layout.custom_alert_dialog, null);
        AlertDialog dialog = alertDialog.create();
        dialog.setView(contentView);
        // Needs the window that create provides, and is set before show so that the opening is
        // animated.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_style;
        dialog.show();
        TextView title = contentView.findViewById(R.id._custom_alert_title);
        TextView close = contentView.findViewById(R.id._custom_alert_close);
        TextView description = contentView.findViewById(R.id._custom_alert_description);
        ImageView share = contentView.findViewById(R.id._custom_alert_share);
        Button btn = contentView.findViewById(R.id._custom_alert_activation_button);

        // Throws IndexOutOfBoundsException when i is not a position in smsList.
        Sms sms = smsList.get(i);

        String titleText = "";
        String descText = "";

        // Language is checked when the dialog opens; values other than "ru" and "kr" fall back to
        // the _uz texts.
        if (utils.loadLanguage().equals("ru")) {
            titleText = sms.getTitle_ru();
            descText = sms.getDesc_ru();
        } else if (utils.loadLanguage().equals("kr")) {
            titleText = sms.getTitle_kr();
            descText = sms.getDesc_kr();
        } else {
            titleText = sms.getTitle_uz();
            descText = sms.getDesc_uz();
        }

        title.setText(titleText);
        // Puts the activation label, the code and "#" on a line after the description; code X
        // shows as "<label>X#".
        description.setText(descText + "\n" + getString(R.string.faollashtirish) + sms.getKod() + "#");

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SimCard simCard = new SimCard(getContext());
                simCard.setTitle(getString(R.string.sim_kartani_tanlang));
                // The code goes to SimCard unchanged, without the trailing "#".
                simCard.applyUssd(sms.getKod());
            }
        });
        // titleText is reassigned above, so a final copy is needed for the listener to capture it.
        String finalTitle = titleText;
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses finalTitle and the effectively final sms, so the share matches the item
                // that opened this dialog.
                BaseActivity.share(getContext(), finalTitle, sms.getKod() + "#");
            }
        });
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each dialog has its own listener, so this closes only the current dialog.
                dialog.dismiss();
            }
        });
    }


}
