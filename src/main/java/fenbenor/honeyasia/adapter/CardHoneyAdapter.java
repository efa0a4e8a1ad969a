/*
 * Fills swipe-card views for an ArrayAdapter of user profiles. Each card shows the name with an
 * age taken from the birth year, a vertical photo pager with a circle indicator, and buttons whose
 * taps forward the profile's id to the ClickListener; chat also forwards the name and avatar URL.
 * Card views are recycled through a ViewHolder kept in the view's tag. Each getView builds a fresh
 * HoneyDetailsSliderAdapter for the card's pager and hands that pager to the enclosing
 * MyCardContainerView.
 */
package fenbenor.honeyasia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.ui.data.Photo;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.widget.VerticalViewPager;
import fenbenor.honeyasia.ui.widget.swipe_card.internal.MyCardContainerView;

public class CardHoneyAdapter extends ArrayAdapter<UserInfo> {
    private Context context;

    private CardHoneyAdapter.ClickListener clickListener;

    /**
     * Reassigned on each getView, so it holds the slider adapter of the most recently bound card,
     * not one per position.
     */
    HoneyDetailsSliderAdapter adapter ;

    public interface ClickListener {
        void onClickInsideCard(String honeyId);
        void onSelectHoney(String honeyId);
        void onClickSendChat(String honeyId, String username, String avatarUrl);
        void onClickSendGift(String honeyId);
        void onClickSuperLike(String honeyId);
    }

    public CardHoneyAdapter(Context context, CardHoneyAdapter.ClickListener clickListener) {
        // Resource id 0 because getView inflates item_honey_in_card itself instead of relying on
        // ArrayAdapter's default view creation.
        super(context, 0);
        this.context = context;
        this.clickListener = clickListener;
    }


    @NonNull
    @Override
    public View getView(final int position, View contentView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A null view means nothing to recycle, so inflate it and cache the lookups in its tag.
        // Otherwise the stored holder is reused, which is why everything below is reassigned on
        // each call.
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_honey_in_card, parent, false);

            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        final UserInfo info = getItem(position);

        int nowYear = Calendar.getInstance().get(Calendar.YEAR);

        // age stays 0 if reading the birth year throws, and 0 makes the label show the name alone;
        // a birth year equal to the current year also gives 0. A birth year 30 years back shows
        // "Name, 30".
        int age = 0;
        try {
            int birthYear = info.getYearOfBirth();
            age = nowYear - birthYear;
        } catch (Exception e) {

        }

        if (age==0) {
            holder.name.setText(info.getName());
        } else {
            holder.name.setText(info.getName()+", "+age);
        }


        // Listeners are reset on every call so a recycled view reports the profile now bound, not
        // the one it showed before.
        holder.fieldInfo.setOnClickListener(view -> {

            clickListener.onSelectHoney(info.getId());
        });

        holder.imvActionSuperLike.setOnClickListener(view -> {
            clickListener.onClickSuperLike(info.getId());
        });

        holder.imvActionGift.setOnClickListener(view -> {
            clickListener.onClickSendGift(info.getId());
        });

        holder.imvActionChat.setOnClickListener(view -> {
            clickListener.onClickSendChat(
                    info.getId(),
                    info.getName(),
                    info.getAvatarURL());
        });

        CircleIndicator indicator = holder.indicator;

        VerticalViewPager viewPager = holder.viewPager;
        // A new slider adapter per bind keeps a recycled pager from showing the previous profile's
        // photos.
        adapter = new HoneyDetailsSliderAdapter();
        viewPager.setAdapter(adapter);

        // Only photos with a large image are shown, ordered by their index
        ArrayList<Photo> listPhoto = new ArrayList<>();
        for (Photo photo : info.getAlbum()) {
            if (photo.getX3()!=null && !photo.getX3().isEmpty()) {
                listPhoto.add(photo);
            }
        }
        // Ascending by getIdx; for example, indexes 3, 1, 2 become 1, 2, 3.
        Collections.sort(listPhoto, (photo1, photo2) -> photo1.getIdx() - photo2.getIdx());

        adapter.listPhoto = listPhoto;
        adapter.notifyDataSetChanged();

        // Attached after the photos are set and notified, so the indicator counts the current
        // pages.
        indicator.setViewPager(viewPager);


        adapter.setClickOnCardListener(() -> {
            clickListener.onClickInsideCard(info.getId());
        });
        // The list's parent must be a MyCardContainerView, or this cast throws ClassCastException;
        // the container gets this card's pager.
        MyCardContainerView parentCard = (MyCardContainerView) parent.getParent();
        parentCard.setViewPager(viewPager);



        return contentView;
    }

    private static class ViewHolder {
        public TextView name;
        public ConstraintLayout fieldInfo;
        public FloatingActionButton imvActionSuperLike;
        public FloatingActionButton imvActionGift;
        public FloatingActionButton imvActionChat;
        public VerticalViewPager viewPager;
        public CircleIndicator indicator;

        public ViewHolder(View itemView) {
            name = itemView.findViewById(R.id.tvHoneyName);
            fieldInfo = itemView.findViewById(R.id.fieldInfo);
            imvActionSuperLike = itemView.findViewById(R.id.imvActionSuperLike);
            imvActionGift = itemView.findViewById(R.id.imvActionGift);
            imvActionChat = itemView.findViewById(R.id.imvActionChat);
            viewPager = itemView.findViewById(R.id.view_pager_header);
            indicator = itemView.findViewById(R.id.indicator);
        }
    }

    /**
     * Delegates to getItem; positions count from 0 in the adapter's list.
     */
    public UserInfo getHoneyAtPosition(int position) {
        return getItem(position);
    }
}
