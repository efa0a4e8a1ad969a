/*
 * Pages through images named in listImageName. Each name is resolved to a drawable resource ID and
 * loaded with Glide into an inflated page view, which the pager later removes.
 */
package fenbenor.honeyasia.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import fenbenor.honeyasia.App;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.databinding.ItemImageDetailHeaderBinding;

public class LoginImageSliderAdapter extends PagerAdapter {

    /**
     * The entries are drawable resource names looked up in this package.
     */
    public ArrayList<String> listImageName = new ArrayList<>();

    @Override
    public int getCount() {
        return listImageName.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        View pageView = inflater.inflate(R.layout.item_image_detail_header, container, false);
        container.addView(pageView);

        // init views
        ItemImageDetailHeaderBinding pageBinding = DataBindingUtil.bind(pageView);

        // A null binding leaves the page without an image but still returns it to the pager.
        if (pageBinding != null) {
            Glide.with(container.getContext())
                    .load(getImage(listImageName.get(position)))
                    .into(pageBinding.imageView);
        }

        return pageView;
    }

    /**
     * getIdentifier searches this app's package for a drawable with that name and returns 0 when
     * none exists.
     */
    private int getImage(String imageName) {
        return App.getInstance().getResources().getIdentifier(imageName, "drawable",
                App.getInstance().getPackageName());
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Each page's key object is its view, so the pager matches keys to views by identity.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
