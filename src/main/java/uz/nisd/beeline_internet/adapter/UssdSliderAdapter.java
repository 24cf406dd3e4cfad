/*
 * Feeds Banner items to a card slider, showing each banner's title and picture in the language
 * saved through Utils. Unlike the list adapters, it reads the language on every bind, so a changed
 * setting shows on the next bind. A tap on a card hands the whole Banner at that position to the
 * SliderCardInterface given to the constructor.
 */
package uz.nisd.beeline_internet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.model.Banner;

public class UssdSliderAdapter extends CardSliderAdapter<UssdSliderAdapter.SliderViewHolder> {

private List<Banner> bannerList;
SliderCardInterface cardInterface;
Utils utils;
Context context;

/**
 * Keeps the list as given; getItemCount and the click handler both read it live.
 */
public UssdSliderAdapter(List<Banner> imagesList, SliderCardInterface cardInterface, Context context) {
    this.bannerList = imagesList;
    this.cardInterface = cardInterface;
    this.context = context;
    this.utils = new Utils(context);
}

@Override
public void bindVH(SliderViewHolder holder, int position) {
    Banner banner = bannerList.get(position);
    String img;
    String title;

    // loadLanguage is read up to twice per bind; codes other than "ru" and "kr" fall to the uz
    // title and photo.
    if (utils.loadLanguage().equals("ru")) {
        title = banner.getTitle_ru();
        img = banner.getPhoto_ru();
    } else if (utils.loadLanguage().equals("kr")) {
        title = banner.getTitle_kr();
        img = banner.getPhoto_kr();
    } else {
        title = banner.getTitle_uz();
        img = banner.getPhoto_uz();
    }

    holder.tvTitle.setText(title);
    String link = "https://content.example/images/" + img;
    // The image is resized to 1000 by 500 pixels, and centerInside scales it to fit wholly within
    // those bounds without cropping; the loading drawable shows both while loading and on failure.
    Picasso.with(context)
        .load(link)
        .placeholder(R.drawable.loading)
        .error(R.drawable.loading)
        .resize(1000, 500)
        .centerInside()
        .into(holder.imageView);
}

@Override
public SliderViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
    // Inflates with the parent's context and attachToRoot false, leaving the slider to attach the
    // card.
    View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_slider_card, viewGroup, false);
    return new SliderViewHolder(v);
}

@Override
public int getItemCount() {
    return bannerList.size();
}

/**
 * Receiver for card taps; it gets the Banner itself rather than a position.
 */
public interface SliderCardInterface {
    void clickSliderItem(Banner banner);
}

public class SliderViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView tvTitle, tvViews;

    public SliderViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.adapter_slider_card_image);
        tvTitle = itemView.findViewById(R.id.adapter_slider_card_title);
        tvViews = itemView.findViewById(R.id.adapter_slider_card_views);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION is -1 once the card is no longer bound, and indexing the list with
                // it would throw, so such taps are dropped.
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    cardInterface.clickSliderItem(bannerList.get(getAdapterPosition()));
            }
        });
    }
}
}
