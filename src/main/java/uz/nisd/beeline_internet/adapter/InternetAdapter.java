/*
 * Binds Internet items into cards that show a title, a description and an amount in the saved
 * language, tinted by the app-wide company setting. Each card click first passes its adapter
 * position to the supplied listener and then plays a short animation on the card. getInternetAt
 * lets callers map a position back to its item.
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
import uz.nisd.beeline_internet.model.Internet;

public class InternetAdapter extends RecyclerView.Adapter<InternetAdapter.ViewHolder> implements Interface {
    Context context;
    List<Internet> internetList;
    Interface anInterface;
    String lang;
    Utils utils;
    public InternetAdapter(Context context, List<Internet> internetList, Interface anInterface) {
        this.context = context;
        this.internetList = internetList;
        this.anInterface = anInterface;

        utils = new Utils(context);
        // The language is read once, so the texts follow the setting saved when the adapter was
        // built.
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
        holder.tvImage.setText(internetList.get(position).getAmount_uz());
        // "ru" and "kr" pick their own getters; any other value uses the _uz getters for title,
        // description and amount.
        if (lang.equals("ru")) {
            holder.titleTv.setText(internetList.get(position).getTitle_ru());
            holder.descTv.setText(internetList.get(position).getDesc_ru());
            holder.tvImage.setText(internetList.get(position).getAmount_ru());
        }else if (lang.equals("kr")) {
            holder.titleTv.setText(internetList.get(position).getTitle_kr());
            holder.descTv.setText(internetList.get(position).getDesc_kr());
            holder.tvImage.setText(internetList.get(position).getAmount_kr());
        }else {
            holder.titleTv.setText(internetList.get(position).getTitle_uz());
            holder.descTv.setText(internetList.get(position).getDesc_uz());
            holder.tvImage.setText(internetList.get(position).getAmount_uz());
        }


        // Company ids 1 to 4 each pick one color for both the title text and the accent view. For
        // any other id nothing is set, so a recycled card keeps the colors from its last bind.
        // utils.getCompany() is called again for each test that fails, up to four times per bind.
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
        return internetList.size();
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
            descTv = itemView.findViewById(R.id.adapter_internet_desc);
            tvImage = itemView.findViewById(R.id.adapter_internet_image_tv);
            view = itemView.findViewById(R.id.adapter_internet_view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION is skipped so the listener never receives -1 for a card that is
                    // being removed; the animation still plays in that case.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        anInterface.onItemClick(getAdapterPosition());
                    // The animation is loaded from resources on every click and restarts on the
                    // whole card.
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.animation);
                    itemView.startAnimation(animation);
                }
            });
        }
    }

    /**
     * Returns the item currently at that adapter position; an index outside the list makes
     * List.get throw IndexOutOfBoundsException.
     */
    public Internet getInternetAt(int position){

        return internetList.get(position);
    }
}
