/*
 * Pages through a list of profile photos. It inflates one view per page, loads the photo with
 * Glide and removes the view when the pager discards it. Each page's key object is the page view
 * itself, which isViewFromObject compares by identity.
 */
package fenbenor.honeyasia.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.databinding.ItemHoneyDetailsPhotoBinding;
import fenbenor.honeyasia.ui.data.Photo;

/**
 * Pager of profile photos. Callers change listPhoto directly and must then call
 * notifyDataSetChanged.
 */
public class HoneyDetailsSliderAdapter extends PagerAdapter {

    public ArrayList<Photo> listPhoto = new ArrayList<>();
    private ClickListener clickListener;

    public interface ClickListener {
        void onTapCard();
    }

    @Override
    public int getCount() {
        return listPhoto.size();
    }

    public void setClickOnCardListener(ClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View pageView = inflater.inflate(R.layout.item_honey_details_photo, container, false);
        // The adapter adds the page to the container itself, as PagerAdapter requires, and
        // destroyItem undoes this.
        container.addView(pageView);

        // init views
        ItemHoneyDetailsPhotoBinding pageBinding = DataBindingUtil.bind(pageView);

        // If binding yields no object, the page is still returned, just without an image.
        if (pageBinding != null) {
            Glide.with(container.getContext())
                    .load(listPhoto.get(position).getX3())
                    .into(pageBinding.imageView);
        }

        return pageView;
    }

    /**
     * True when the pointer moved at most 5 px on both axes; for example, a move of 3 by 4 counts
     * as a click, and 6 by 0 does not.
     */
    private boolean isAClick(float startX, float endX, float startY, float endY) {
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        if (differenceX > 5 /* Your threshold */ || differenceY > 5) {
            return false;
        }
        return true;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so the
     * pages follow the current listPhoto.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
