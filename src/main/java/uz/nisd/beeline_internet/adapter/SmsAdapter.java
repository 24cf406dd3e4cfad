/*
 * Binds a list of Sms items to RecyclerView rows, each showing a title, a description and an
 * amount text in the language saved through Utils. The language is read once in the constructor.
 * The company id that picks the title and bar color is read from Utils again on every bind. A tap
 * on a row forwards its adapter position to the Interface passed to the constructor and then plays
 * an animation on that row.
 */
package uz.nisd.beeline_internet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.interfaces.Interface;
import uz.nisd.beeline_internet.model.Sms;

public class SmsAdapter extends
    RecyclerView.Adapter<SmsAdapter.ViewHolder> implements Interface {

    Context context;
    Interface anInterface;
    List<Sms> smsList;
    Utils utils;
    String lang;

public SmsAdapter(Context context, List<Sms> smsList, Interface anInterface) {
    this.context = context;
    this.smsList = smsList;
    this.anInterface = anInterface;
    utils = new Utils(context);
    // The language is fixed for this adapter's lifetime, so a language saved later shows only in a
    // newly built adapter.
    lang = utils.loadLanguage();
}

@NonNull
@Override
public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
    // passed so the row's layout params are resolved against it.
    View view = LayoutInflater.from(context).inflate(
        R.layout.adapter_internet_sms_daqiqa, parent, false);
    return new ViewHolder(view);
}

@Override
public void onBindViewHolder(final ViewHolder holder, final int position) {

    holder.tvImage.setText(smsList.get(position).getAmount_uz());

    // Any code other than "ru" or "kr", an unknown one included, falls to the uz fields; for
    // example "en" shows getTitle_uz, getDesc_uz and getAmount_uz.
    if (lang.equals("ru")) {
        holder.titleTv.setText(smsList.get(position).getTitle_ru());
        holder.descTv.setText(smsList.get(position).getDesc_ru());
        holder.tvImage.setText(smsList.get(position).getAmount_ru());
    } else if (lang.equals("kr")) {
        holder.titleTv.setText(smsList.get(position).getTitle_kr());
        holder.descTv.setText(smsList.get(position).getDesc_kr());
        holder.tvImage.setText(smsList.get(position).getAmount_kr());
    } else {
        holder.titleTv.setText(smsList.get(position).getTitle_uz());
        holder.descTv.setText(smsList.get(position).getDesc_uz());
        holder.tvImage.setText(smsList.get(position).getAmount_uz());
    }

    // Company ids 1 to 4 each map to one color resource, applied to both the title text and the
    // bar view. For any other id neither color is set here, so a recycled row keeps whatever
    // colors it already had.
    if (utils.getCompany() == 1) {
        holder.titleTv.setTextColor(context.getResources().getColor(R.color.mobiuz));
        holder.view.setBackgroundColor(context.getResources().getColor(R.color.mobiuz));
    } else if (utils.getCompany() == 2) {
        holder.titleTv.setTextColor(context.getResources().getColor(R.color.uzmobile));
        holder.view.setBackgroundColor(context.getResources().getColor(R.color.uzmobile));
    } else if (utils.getCompany() == 3) {
        holder.titleTv.setTextColor(context.getResources().getColor(R.color.beeline));
        holder.view.setBackgroundColor(context.getResources().getColor(R.color.beeline));
    } else if (utils.getCompany() == 4) {
        holder.titleTv.setTextColor(context.getResources().getColor(R.color.ucell));
        holder.view.setBackgroundColor(context.getResources().getColor(R.color.ucell));
    }
}

@Override
public int getItemCount() {
    // Reads the live list size, so the list passed in has to change only together with a notify
    // call on this adapter.
    return smsList.size();
}

@Override
public void onItemClick(int position) {

}

/**
 * Looks up the row's views once per holder so that each later bind reuses them instead of
 * searching the layout again.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    TextView titleTv, descTv, tvImage;
    View view;

    public ViewHolder(@NonNull final View itemView) {
        super(itemView);

        titleTv = itemView.findViewById(R.id.adapter_internet_title_tv);
        descTv = itemView.findViewById(R.id.adapter_internet_desc);
        tvImage = itemView.findViewById(R.id.adapter_internet_image_tv);
        view = itemView.findViewById(R.id.adapter_internet_view);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // getAdapterPosition returns NO_POSITION (-1) when the row is no longer bound; then
                // no row is passed on. The animation starts after the callback returns.
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    anInterface.onItemClick(getAdapterPosition());
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animation);
                itemView.startAnimation(animation);
            }
        });
    }
}
}
