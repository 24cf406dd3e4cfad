/*
 * Shows one tariff, looked up by the id in the navigation arguments: its image, localized title
 * and description with the activation code, a button that opens a dialog with the full
 * description, and a button that hands the code to SimCard.applyUssd. onViewCreated does the
 * lookup and the binding, and showAlertDialog builds the dialog. showAlertDialog also reads the
 * tarif field for sharing, so it relies on onViewCreated having replaced that field first.
 */
package uz.nisd.beeline_internet.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import uz.nisd.beeline_internet.BaseActivity;
import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.model.Tarif;
import uz.nisd.beeline_internet.room.UssdRepository;
import uz.techie.simcardmanager.SimCard;

public class TarifDetailsFragment extends Fragment {
    UssdRepository repository;
    Utils utils;
    /**
     * Stays -1 when the fragment has no arguments, and that -1 is then passed to getTarifById.
     */
    int tarifId = -1;
    int companyId = 3;
    /**
     * Placeholder that onViewCreated replaces with the repository result before anything reads it.
     */
    Tarif tarif = new Tarif();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tarif_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        repository = new UssdRepository(getContext());
        utils = new Utils(getContext());
        if (getArguments() != null){
            // fromBundle throws IllegalArgumentException when the bundle lacks "tarifId".
            tarifId = TarifDetailsFragmentArgs.fromBundle(getArguments()).getTarifId();
        }

        tarif = repository.getTarifById(tarifId);

        ImageView imageView = view.findViewById(R.id.tarif_details_image);
        TextView title = view.findViewById(R.id.tarif_details_title);
        TextView desc = view.findViewById(R.id.tarif_details_desc);
        Button info = view.findViewById(R.id.tarif_details_more);
        Button activation = view.findViewById(R.id.tarif_details_activation);


        // The title colour is set in code, overriding whatever the layout gives it.
        title.setTextColor(getResources().getColor(R.color.uzmobile));

        // Falls back to cimage only when image is null, so an empty image string is still used.
        String image = tarif.getImage() == null ? tarif.getCimage() : tarif.getImage();
        // kod goes to applyUssd unchanged; a "#" is appended only for display and sharing.
        String code = tarif.getKod();

        String titleText = "", descText = "", fullDesc = "";
        // "ru" and "kr" select their own columns, and any other saved language uses the uz fields.
        if (utils.loadLanguage().equals("ru")){
            titleText = tarif.getTitle_ru();
            descText = tarif.getDesc_ru();
            fullDesc = tarif.getFull_desc_ru();
        }else if (utils.loadLanguage().equals("kr")){
            titleText = tarif.getTitle_kr();
            descText = tarif.getDesc_kr();
            fullDesc = tarif.getFull_desc_kr();
        }else {
            titleText = tarif.getTitle_uz();
            descText = tarif.getDesc_uz();
            fullDesc = tarif.getFull_desc_uz();
        }
        title.setText(titleText);
        // Example: with kod "100", the description ends with the activation string followed by
        // "100#".
        desc.setText(descText + "\n" + getString(R.string.faollashtirish) + code + "#");
        // The image name is appended to a fixed base address, and Picasso loads the result
        // asynchronously into the view.
        Picasso.with(getContext()).load("https://app-content.example/images/" + image).into(imageView);

        // Copies fixed for use in the lambda, since titleText and fullDesc are reassigned above.
        String finalTitle = titleText;
        String finalFull = fullDesc;
        info.setOnClickListener(v -> showAlertDialog(finalTitle, finalFull));

        activation.setOnClickListener(v -> {
            SimCard simCard = new SimCard(getContext());
            simCard.setTitle(getString(R.string.sim_kartani_tanlang));
            simCard.applyUssd(code);
        });
    }

    private void showAlertDialog(String title, String data) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tarif_details_alert_dialog, null, false);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_style;
        dialog.show();

        // The views are looked up only after show(), because the dialog's custom view is installed
        // when it is shown.
        TextView textViewTitle = dialog.findViewById(R.id.tarif_details_dialog_title);
        TextView textViewDescription = dialog.findViewById(R.id.tarif_details_dialog_description);
        TextView back = dialog.findViewById(R.id.tarif_details_dialog_tv_back);
        ImageView share = dialog.findViewById(R.id.tarif_details_dialog_share);
        // Title and description are set only when both views are found.
        if (textViewTitle != null && textViewDescription != null) {
            textViewTitle.setText(title);
            textViewDescription.setText(data);
        }

        back.setOnClickListener(v -> {
            dialog.dismiss();
        });

        share.setOnClickListener(v -> {
            // Shares the title together with the tariff code plus "#", reading the tarif field at
            // click time.
            BaseActivity.share(getContext(), title, tarif.getKod() + "#");
        });
    }


}
