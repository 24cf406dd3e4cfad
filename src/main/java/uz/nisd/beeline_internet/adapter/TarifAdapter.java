/*
 * Binds Tarif items to RecyclerView rows with an image, a title and a description, and exposes
 * items by position through getTarifAt. The image file name comes from getImage, or from getCimage
 * when that is null, and Picasso loads it from a fixed base address into the row. The text
 * language is read once in the constructor. The title and bar color follow each item's own company
 * id rather than a stored setting. A tap forwards the row's adapter position to the Interface
 * passed in and then animates the row.
 */
package uz.nisd.beeline_internet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.interfaces.Interface;
import uz.nisd.beeline_internet.model.Tarif;

public class TarifAdapter extends
    RecyclerView.Adapter<TarifAdapter.ViewHolder> implements Interface {
Context context;
Interface anInterface;
List<Tarif> tarifList;
Utils utils;
String lang;

public TarifAdapter(Context context, List<Tarif> tarifList, Interface anInterface) {
    this.context = context;
    this.tarifList = tarifList;
    this.anInterface = anInterface;
    utils = new Utils(context);
    // Loaded once, so a language change shows only in an adapter built after it.
    lang = utils.loadLanguage();
}

@NonNull
@Override
public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    View view = LayoutInflater.from(context).inflate(
        R.layout.adapter_tarif, parent, false);
    return new ViewHolder(view);
}

@Override
public void onBindViewHolder(final ViewHolder holder, final int position) {

    // If both getImage and getCimage return null, string concatenation below puts the text "null"
    // into the address as the file name.
    String img = tarifList.get(position).getImage();
    if (img == null) {
        img = tarifList.get(position).getCimage();
    }
    String link = "https://content.example/images/" + img;
    // Picasso loads asynchronously, so the text set below appears before the image does.
    Picasso.with(context).load(link).into(holder.imageView);

    // Codes other than "ru" and "kr" use the uz title and description.
    if (lang.equals("ru")) {
        holder.titleTv.setText(tarifList.get(position).getTitle_ru());
        holder.descTv.setText(tarifList.get(position).getDesc_ru());
    } else if (lang.equals("kr")) {
        holder.titleTv.setText(tarifList.get(position).getTitle_kr());
        holder.descTv.setText(tarifList.get(position).getDesc_kr());
    } else {
        holder.titleTv.setText(tarifList.get(position).getTitle_uz());
        holder.descTv.setText(tarifList.get(position).getDesc_uz());
    }

    // The color comes from the item's own company id, so one list can mix colors. Ids outside 1 to
    // 4 set no color, leaving a recycled row with its earlier colors.
    if (tarifList.get(position).getCompany_id() == 1) {
        holder.titleTv.setTextColor(context.getResources().getColor(R.color.mobiuz));
        holder.view.setBackgroundColor(context.getResources().getColor(R.color.mobiuz));
    } else if (tarifList.get(position).getCompany_id() == 2) {
        holder.titleTv.setTextColor(context.getResources().getColor(R.color.uzmobile));
        holder.view.setBackgroundColor(context.getResources().getColor(R.color.uzmobile));
    } else if (tarifList.get(position).getCompany_id() == 3) {
        holder.titleTv.setTextColor(context.getResources().getColor(R.color.beeline));
        holder.view.setBackgroundColor(context.getResources().getColor(R.color.beeline));
    } else if (tarifList.get(position).getCompany_id() == 4) {
        holder.titleTv.setTextColor(context.getResources().getColor(R.color.ucell));
        holder.view.setBackgroundColor(context.getResources().getColor(R.color.ucell));
    }
}

@Override
public int getItemCount() {
    return tarifList.size();
}

@Override
public void onItemClick(int position) {

}

/**
 * Returns the item at an adapter position, such as the one passed to the click callback; an
 * out-of-range position makes List.get throw IndexOutOfBoundsException.
 */
public Tarif getTarifAt(int position) {
    return tarifList.get(position);
}

/**
 * Holds the row's views, found once per holder, and installs the click handler that reports the
 * row's position.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    TextView titleTv, descTv;
    ImageView imageView;
    View view;

    public ViewHolder(@NonNull final View itemView) {
        super(itemView);

        titleTv = itemView.findViewById(R.id.adapter_tarif_title);
        descTv = itemView.findViewById(R.id.adapter_tarif_description);
        imageView = itemView.findViewById(R.id.adapter_tarif_image);
        view = itemView.findViewById(R.id.adapter_tarif_view);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The position is -1 if the row was unbound before the click was handled; then no
                // row is passed on.
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    anInterface.onItemClick(getAdapterPosition());
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animation);
                itemView.startAnimation(animation);
            }
        });
    }
}
}
