/*
 * Binds Minute items into the shared card layout, showing title, description and amount text in
 * the saved language and tinting the card by the app-wide company setting. A card click passes the
 * adapter position to the supplied listener, then animates the card.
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
import uz.nisd.beeline_internet.model.Minute;

public class MinuteAdapter extends RecyclerView.Adapter<MinuteAdapter.ViewHolder> implements Interface {
    Context context;
    List<Minute> minuteList;
    Interface anInterface;
    String lang;
    Utils utils;
    public MinuteAdapter(Context context, List<Minute> minuteList, Interface anInterface) {
        this.context = context;
        this.minuteList = minuteList;
        this.anInterface = anInterface;

        utils = new Utils(context);
        // Read once at construction; a language saved later is not picked up by this adapter.
        lang = utils.loadLanguage();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_internet_sms_daqiqa, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvImage.setText(minuteList.get(position).getAmount_uz());
        // Any language value other than "ru" or "kr" uses the _uz getters for all three texts.
        if (lang.equals("ru")) {
            holder.titleTv.setText(minuteList.get(position).getTitle_ru());
            holder.descTv.setText(minuteList.get(position).getDesc_ru());
            holder.tvImage.setText(minuteList.get(position).getAmount_ru());
        }else if (lang.equals("kr")) {
            holder.titleTv.setText(minuteList.get(position).getTitle_kr());
            holder.descTv.setText(minuteList.get(position).getDesc_kr());
            holder.tvImage.setText(minuteList.get(position).getAmount_kr());
        }else {
            holder.titleTv.setText(minuteList.get(position).getTitle_uz());
            holder.descTv.setText(minuteList.get(position).getDesc_uz());
            holder.tvImage.setText(minuteList.get(position).getAmount_uz());
        }


        // Ids 1 to 4 map to one color each, applied to the title and the accent view. Other ids
        // set nothing, so a recycled card keeps its previous colors. getCompany() is re-read for
        // every test that fails.
        if(utils.getCompany() == 1){
            holder.titleTv.setTextColor(context.getResources().getColor(R.color.mobiuz));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.mobiuz));
        }else if(utils.getCompany() == 2){
            holder.titleTv.setTextColor(context.getResources().getColor(R.color.uzmobile));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.uzmobile));
        }else if(utils.getCompany() == 3){
            holder.titleTv.setTextColor(context.getResources().getColor(R.color.beeline));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.beeline));
        }else if(utils.getCompany() == 4){
            holder.titleTv.setTextColor(context.getResources().getColor(R.color.ucell));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.ucell));
        }
    }

    @Override
    public int getItemCount() {
        return minuteList.size();
    }

    @Override
    public void onItemClick(int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv, descTv, tvImage;
        View view;
        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.adapter_internet_title_tv);
            // The view ids are the ones in the shared card layout, so this holder works with any
            // adapter that inflates it.
            view = itemView.findViewById(R.id.adapter_internet_view);
            descTv = itemView.findViewById(R.id.adapter_internet_desc);
            tvImage = itemView.findViewById(R.id.adapter_internet_image_tv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checking for NO_POSITION stops -1 from reaching the listener while a card is
                    // being removed.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        anInterface.onItemClick(getAdapterPosition());
                    // The animation is loaded on every click and played on the whole card, after
                    // the listener has run.
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.animation);
                    itemView.startAnimation(animation);
                }
            });
        }
    }
}
