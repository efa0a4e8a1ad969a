/*
 * Shows one person's profile (photo slider, name with age, about text, location) and sends like,
 * dislike, super-like, message, gift and report actions for that person through
 * HoneyDetailsContract.Presenter, whose replies come back through the View callbacks below. Page
 * and limit extras of -1 select single-profile mode, which loads one profile by id and checks
 * whether it is already liked. Any other values select deck mode, which fetches a page of cards
 * and moves honeyIndex forward after each action, requesting the next page when the last card is
 * passed. Card changes go through applyInfoForHoney, whose delayed runnable fills the views. Gifts
 * are checked against the credit balance, sent by the presenter, and then also written as a chat
 * message to the shared room in FireBaseStoreSupporter.
 */
package fenbenor.honeyasia.ui.honey_details;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import fenbenor.honeyasia.GlideApp;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.adapter.GiftAdapter;
import fenbenor.honeyasia.adapter.HoneyDetailsSliderAdapter;
import fenbenor.honeyasia.databinding.ActivityHoneyDetailsBinding;
import fenbenor.honeyasia.ui.chat.chat_details.ChatDetailsActivity;
import fenbenor.honeyasia.ui.data.FriendlyMessage;
import fenbenor.honeyasia.ui.data.GiftObject;
import fenbenor.honeyasia.ui.data.LikeObject;
import fenbenor.honeyasia.ui.data.ListGiftResponse;
import fenbenor.honeyasia.ui.data.Photo;
import fenbenor.honeyasia.ui.data.RoomFirebaseObject;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.report_user.ReportUserActivity;
import fenbenor.honeyasia.ui.settings.buy_credit.BuyCreditActivity;
import fenbenor.honeyasia.ui.settings.super_like.BuySuperLikeActivity;
import fenbenor.honeyasia.utils.AppPref;
import fenbenor.honeyasia.utils.FireBaseStoreSupporter;

/**
 * Acts as the presenter's view and as the click listener for the gift grid, so a gift tap arrives
 * in onClickGift.
 */
public class HoneyDetailsActivity extends AppCompatActivity implements HoneyDetailsContract.View,

        GiftAdapter.ClickListener {

    /**
     * Intent extra carrying the id of the profile to open; in deck mode it is the id first looked
     * up in the fetched page.
     */
    public static final String HONEY_ID_BUNDLE = "HONEY_ID_BUNDLE";
    /**
     * Intent extra for the page number; -1 together with a limit of -1 selects single-profile
     * mode.
     */
    public static final String HONEY_ID_CURRENT_PAGE = "HONEY_ID_CURRENT_PAGE";
    public static final String HONEY_ID_CURRENT_LIMIT = "HONEY_ID_CURRENT_LIMIT";
    /**
     * These defaults match the fallbacks onCreate passes to getIntExtra, so a missing extra gives
     * page 1 of 24 cards.
     */
    private int currentPage = 1, limit = 24;
    /**
     * Id that every action button sends to the presenter; it is switched to the next card's id as
     * soon as that card is requested, not when its views are filled.
     */
    private String honeyId = "";
    /**
     * Position of the shown card in listHoney; kept in step by doRealApply and reset to 0 when a
     * new page arrives.
     */
    private int honeyIndex = 0;
    /**
     * Set while the next page is requested; its reply then starts from that page's first honey.
     */
    private boolean isLoadNextPage = false;
    /**
     * Written only by the liked-check callbacks; the visible action bar is what actually changes
     * with it.
     */
    private boolean isLiked = false;
    private boolean isMatched = false;
    ActivityHoneyDetailsBinding binding;
    HoneyDetailsContract.Presenter mPresenter;
    HoneyDetailsSliderAdapter adapter;
    GiftAdapter giftAdapter;
    /**
     * Balance compared against a gift's value in onClickGift; it stays 0.0 until the first credit
     * reply, so a gift tapped earlier opens the out-of-credit dialog.
     */
    private double currentCredits = 0.0;
    /**
     * Gift picked last; sendGiftSuccess takes its icon for the chat message and does nothing while
     * it is null.
     */
    private GiftObject currentGiftObject;
    UserInfo currentUser;
    /**
     * Profile whose views are shown; stays null until doRealApply or getHoneyInfoSuccess sets it,
     * and the message button ignores taps until then.
     */
    UserInfo currentHoney;
    /**
     * Current page of cards in deck mode, replaced whole by each getCardHoneysSuccess; null until
     * the first page arrives and never set in single-profile mode.
     */
    List<UserInfo> listHoney;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_honey_details);
        currentUser = UserInfo.getCurrentUserLogin(this);
        // mPresenter is only assigned in setPresenter, so the next line depends on this
        // constructor having passed the presenter back through that callback.
        new HoneyDetailsPresenter(this);
        // Fetches the balance early so the wallet label and the gift check have a value before the
        // gift panel is opened.
        mPresenter.getCreditInfo();
        honeyId = getIntent().getStringExtra(HONEY_ID_BUNDLE);
        currentPage = getIntent().getIntExtra(HONEY_ID_CURRENT_PAGE, 1);
        limit = getIntent().getIntExtra(HONEY_ID_CURRENT_LIMIT, 24);
        // page and limit of -1 mean a single honey is shown instead of the card list
        if (currentPage == -1 && limit == -1) {
            binding.actionsDefault.setVisibility(View.VISIBLE);
            binding.actionsLiked.setVisibility(View.GONE);
            // Single-profile mode makes three independent requests; checkLiked may later swap the
            // default action bar for the liked one.
            mPresenter.getHoneyInfo(honeyId);
            mPresenter.checkMatched(honeyId);
            mPresenter.checkLiked(honeyId);
        } else {
            binding.actionsDefault.setVisibility(View.VISIBLE);
            binding.actionsLiked.setVisibility(View.GONE);
            // Deck mode shows nothing until getCardHoneysSuccess applies the card whose id came in
            // the intent.
            loadData();
        }
        initEvent();
        // Creates the slider and gift adapters that doRealApply, getHoneyInfoSuccess and the gift
        // buttons fill later.
        initImageSlider();
    }

    private void initEvent() {
        binding.imvBack.setOnClickListener(view -> onBackPressed());
        binding.imvActionLike.setOnClickListener(view -> {
            // In deck mode nothing happens until the first page has arrived.
            if (listHoney == null && !(currentPage == -1 && limit == -1)) return;
            // In deck mode honeyId may already hold the next card while its views are still
            // loading, so the like goes to that card.
            mPresenter.likeHoney(honeyId);
            // In single-profile mode the screen closes right after sending the like, without
            // waiting for the reply.
            if (currentPage == -1 && limit == -1) finish();
            else {
                // The guide stays pending until its accept button clears the preference. It reads
                // listHoney at honeyIndex before the index moves on, so it names the card just
                // liked.
                if (AppPref.isFirstTimeGuideWillMatch(this)) {
                    Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_guide_will_match);
                    TextView tvTitle = dialog.findViewById(R.id.tvDialogTitle);
                    TextView tvContent = dialog.findViewById(R.id.tvDialogContent);
                    ImageView imvImage = dialog.findViewById(R.id.imvDialogImage);
                    tvTitle.setText(String.format(getString(R.string.dialog_will_match_title), listHoney.get(honeyIndex).getSubjectPronoun()));
                    tvContent.setText(String.format(getString(R.string.dialog_will_match_content), listHoney.get(honeyIndex).getName(), listHoney.get(honeyIndex).getSubjectPronoun()));
                    dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(v -> {
                        AppPref.setFirstTimeGuideWillMatch(this, false);
                        dialog.dismiss();
                    });
                    GlideApp.with(getApplicationContext()).load(listHoney.get(honeyIndex).getAvatarURL()).placeholder(R.drawable.icon_default_user).fitCenter().into(imvImage);
                    dialog.show();
                }
                // With 24 cards, index 22 moves to 23 and applies it; at index 23 the next branch
                // asks for the following page instead.
                if (honeyIndex < listHoney.size() - 1) {
                    honeyIndex++;
                    applyInfoForHoney(listHoney.get(honeyIndex).getId());
                } else if (honeyIndex == listHoney.size() - 1 && !isLoadNextPage) {
                    // Incremented before loadData because loadData reads currentPage. Further taps
                    // on the last card request nothing until that page's reply has come.
                    currentPage++;
                    isLoadNextPage = true;
                    loadData();
                }
            }
        });
        binding.imvActionDislike.setOnClickListener(view -> {
            if (listHoney == null && !(currentPage == -1 && limit == -1)) return;
            // Same flow as like but without the guide dialog; the dislike reply callbacks do
            // nothing.
            mPresenter.dislikeHoney(honeyId);
            if (currentPage == -1 && limit == -1) finish();
            else {
                if (honeyIndex < listHoney.size() - 1) {
                    honeyIndex++;
                    applyInfoForHoney(listHoney.get(honeyIndex).getId());
                } else if (honeyIndex == listHoney.size() - 1 && !isLoadNextPage) {
                    currentPage++;
                    isLoadNextPage = true;
                    loadData();
                }
            }
        });
        binding.imvActionSuperLike.setOnClickListener(view -> {
            if (listHoney == null && !(currentPage == -1 && limit == -1)) return;
            // Moving to the next card is left to superLikeHoneySuccess at the end of its pulse
            // animation, so a failed super-like keeps the current card.
            mPresenter.superLikeHoney(honeyId);
        });
        binding.imvActionMessage.setOnClickListener(view -> {
            if (currentHoney == null)
                return;
            // Users without an active subscription get the VIP dialog instead of the chat screen.
            if (!currentUser.getSubscription().isActive()) {
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_become_vip);
                dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(view1 -> dialog.dismiss());
                dialog.show();
            } else {
                Intent intent = new Intent(HoneyDetailsActivity.this, ChatDetailsActivity.class);
                intent.putExtra(ChatDetailsActivity.HONEY_ID_EXTRA, currentHoney.getId());
                startActivity(intent);
            }
        });
        binding.imvActionGift.setOnClickListener(view -> {
            // Opening the panel refreshes the balance and refills the grid from
            // ListGiftResponse.getListGift, so each opening shows a fresh list.
            if (binding.viewBoundOfGifts.getVisibility() == View.GONE) {
                mPresenter.getCreditInfo();
                binding.viewBoundOfGifts.setVisibility(View.VISIBLE);
                giftAdapter.getDiffer().submitList(ListGiftResponse.getListGift(this).getData());
            }
        });
        // The panel's backdrop takes taps, so tapping outside the gifts closes it.
        binding.viewBoundOfGifts.setOnClickListener(view -> {
            if (binding.viewBoundOfGifts.getVisibility() == View.VISIBLE) {
                binding.viewBoundOfGifts.setVisibility(View.GONE);
            }
        });
        // Button of the liked action bar: dislikes and opens MainActivity with MENU_BOTTOM_INDEX
        // 2, without finishing this screen.
        binding.imvActionDislike2.setOnClickListener(view -> {
            mPresenter.dislikeHoney(honeyId);
            Intent intent = new Intent(HoneyDetailsActivity.this, MainActivity.class);
            intent.putExtra("MENU_BOTTOM_INDEX", 2);
            HoneyDetailsActivity.this.startActivity(intent);
        });
        binding.imvActionGift2.setOnClickListener(view -> {
            if (binding.viewBoundOfGifts.getVisibility() == View.GONE) {
                mPresenter.getCreditInfo();
                binding.viewBoundOfGifts.setVisibility(View.VISIBLE);
                giftAdapter.getDiffer().submitList(ListGiftResponse.getListGift(HoneyDetailsActivity.this).getData());
            }
        });
        binding.imvActionMessage2.setOnClickListener(view -> finish());
        binding.layoutReport.setOnClickListener(view -> {
            Intent intent = new Intent(HoneyDetailsActivity.this, ReportUserActivity.class);
            // The report screen gets honeyId, which in deck mode may be a card still loading.
            intent.putExtra(ReportUserActivity.HONEY_ID, honeyId);
            startActivity(intent);
        });
    }
    /**
     * Fetches page currentPage of limit cards, filtered by gender and age range from the signed-in
     * user's settings, with "card" as the last argument.
     */
    private void loadData() {
        mPresenter.getCardHoneys(limit, currentPage, currentUser.getSettings().getGender(),
                currentUser.getSettings().getAgeFrom(), currentUser.getSettings().getAgeTo(), "card");
    }

    @Override
    public void onBackPressed() {
        // An open gift panel takes the first back press; only the next one returns RESULT_OK and
        // closes the screen.
        if (binding.viewBoundOfGifts.getVisibility() == View.VISIBLE) {
            binding.viewBoundOfGifts.setVisibility(View.GONE);
        } else {
            setResult(RESULT_OK, new Intent());
            HoneyDetailsActivity.this.finish();
        }
    }

    private void initImageSlider() {
        adapter = new HoneyDetailsSliderAdapter();
        binding.viewPagerHeader.setAdapter(adapter);
        giftAdapter = new GiftAdapter(this, this);
        // With HORIZONTAL orientation the span count of 2 gives two rows that scroll sideways.
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL,
                false);
        binding.rcvGifts.setLayoutManager(manager);
        binding.rcvGifts.setAdapter(giftAdapter);
    }

    /**
     * Delayed job that fills the views for one card id, created by applyInfoForHoney.
     */
    private class RunnableApplyInfo implements Runnable {
        private String newHoneyId;

        public RunnableApplyInfo(String newHoneyId) {
            this.newHoneyId = newHoneyId;
        }

        @Override
        public void run() {
            // An apply that a later one has replaced shows nothing.
            if (!newHoneyId.equals(honeyId)) return;
            doRealApply(newHoneyId);
            // Only the runnable that actually applies hides the progress bar, so after quick taps
            // the bar stays up until the newest card is shown.
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Each call posts its own runnable to the calling thread's looper one second later, behind the
     * progress bar. honeyId takes the new id at once, so a tap within that second acts on the honey
     * being applied, and of several queued applies only the newest shows.
     */
    private void applyInfoForHoney(String newHoneyId) {
        honeyId = newHoneyId;
        // A Handler made with no arguments posts to the current thread's looper; here that is the
        // UI thread, so the runnable may touch views.
        Handler handler = new Handler();
        binding.progressBar.setVisibility(View.VISIBLE);
        handler.postDelayed(new RunnableApplyInfo(newHoneyId), 1000);
    }

    /**
     * Looks the id up in listHoney instead of trusting honeyIndex, and sets honeyIndex from the
     * match. If the id is not in the list, no views change.
     */
    private void doRealApply(String newHoneyId) {
        honeyId = newHoneyId;
        for (int i = 0; i < listHoney.size(); i++) {
            if (newHoneyId.equals(listHoney.get(i).getId())) {
                currentHoney = listHoney.get(i);
                honeyIndex = i;
                List<Photo> listPhotos = new ArrayList<>();
                // Photos with a null or empty getX3 value are left out of the slider.
                for (Photo photo : currentHoney.getAlbum()) {
                    if (photo.getX3() != null && !photo.getX3().isEmpty())
                        listPhotos.add(photo);
                }
                adapter.listPhoto.clear();
                // Orders photos by ascending getIdx, e.g. idx values 3, 1, 2 are shown as 1, 2, 3.
                Collections.sort(listPhotos, (photo1, photo2) -> photo1.getIdx() - photo2.getIdx());
                adapter.listPhoto.addAll(listPhotos);
                adapter.notifyDataSetChanged();
                // Returns to the first photo and re-binds the indicator so its dots match the new
                // photo count.
                binding.viewPagerHeader.setCurrentItem(0);
                binding.indicator.setViewPager(binding.viewPagerHeader);
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                int age = 0;
                // Age is the current year minus the birth year, e.g. 25 when born 25 years ago. An
                // exception from the subtraction leaves it at 0, and an age of 0 shows the name
                // alone.
                try {
                    age = currentYear - currentHoney.getYearOfBirth();
                } catch (Exception e) {
                }
                if (age == 0) {
                    binding.tvHoneyName.setText(currentHoney.getName());
                } else {
                    binding.tvHoneyName.setText(currentHoney.getName() + ", " + age);
                }
                binding.tvHoneyAboutMe.setText(currentHoney.getAbout());
                binding.tvHoneyCurrentLocation.setText(currentHoney.getLocation());
            }
        }
    }

    @Override
    public void getHoneyInfoSuccess(UserInfo currentHoney) {
        this.currentHoney = currentHoney;
        honeyId = currentHoney.getId();
        List<Photo> listPhotos = new ArrayList<>();
        for (Photo photo : this.currentHoney.getAlbum()) {
            if (photo.getX3() != null && !photo.getX3().isEmpty())
                listPhotos.add(photo);
        }
        adapter.listPhoto.clear();
        adapter.listPhoto.addAll(listPhotos);
        adapter.notifyDataSetChanged();
        binding.viewPagerHeader.setCurrentItem(0);
        binding.indicator.setViewPager(binding.viewPagerHeader);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int age = 0;
        try {
            age = currentYear - this.currentHoney.getYearOfBirth();
        } catch (Exception e) {
        }
        if (age == 0) {
            binding.tvHoneyName.setText(this.currentHoney.getName());
        } else {
            binding.tvHoneyName.setText(this.currentHoney.getName() + ", " + age);
        }
        binding.tvHoneyAboutMe.setText(this.currentHoney.getAbout());
        binding.tvHoneyCurrentLocation.setText(this.currentHoney.getLocation());

    }

    @Override
    public void getHoneyInfoFail(String errorMessage) {
        // Only a toast is shown; the screen keeps its empty views.
        Toast.makeText(HoneyDetailsActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(HoneyDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onUnAuthorized() {
        LoginManager.getInstance().logOut();
        UserInfo.logOut(this);
        finishAffinity();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("code", 401);
        startActivity(intent);
    }

    @Override
    public void onClickGift(GiftObject item) {
        // Stored before the credit check so sendGiftSuccess can later build the chat message from
        // it.
        currentGiftObject = item;
        if (binding.viewBoundOfGifts.getVisibility() == View.VISIBLE) {
            binding.viewBoundOfGifts.setVisibility(View.GONE);
        }
        // Credits equal to the gift's value are enough: with 10 credits a 10-credit gift is sent,
        // while a 12-credit gift opens the dialog that leads to BuyCreditActivity.
        if (currentCredits < item.getValue()) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_out_of_credit);
            dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(view -> dialog.dismiss());
            dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(view -> {
                HoneyDetailsActivity.this.startActivity(new Intent(HoneyDetailsActivity.this, BuyCreditActivity.class));
                dialog.dismiss();
            });
            dialog.show();
        } else {
            mPresenter.sendGift(honeyId, item.getGiftToSendObject());
        }
    }

    @Override
    public void sendGiftSuccess() {
        if (currentGiftObject == null)
            return;
        Toast.makeText(this, "You just sent a gift", Toast.LENGTH_SHORT).show();
        mPresenter.getCreditInfo();
        String roomId;
        // Room id puts the lexicographically smaller id first, so users "a1" and "b2" get "a1-b2"
        // whichever of them sends.
        if (currentUser.getId().compareTo(honeyId) < 0)
            roomId = currentUser.getId() + "-" + honeyId;
        else roomId = honeyId + "-" + currentUser.getId();
        FriendlyMessage message = new FriendlyMessage();
        message.setContentUrl(currentGiftObject.getIcon());
        message.setType("sendgift");
        message.setMessage("Gift");
        message.setRoom(roomId);
        message.setFrom(currentUser.getId());
        message.setTo(honeyId);
        RoomFirebaseObject object = new RoomFirebaseObject();
        object.setCode(roomId);
        List<String> users = new ArrayList<>();
        users.add(currentUser.getId());
        users.add(honeyId);
        object.setUsers(users);
        object.setLastMessage(message);
        // The room record, with both users and this message as its last message, is written before
        // the message itself is sent.
        FireBaseStoreSupporter.getInstance().createRoom(roomId, object);
        FireBaseStoreSupporter.getInstance().sendMessage(roomId, message, null, null);
    }

    @Override
    public void sendGiftFail(String errorMessage) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_out_of_credit);
        dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(view -> {
            HoneyDetailsActivity.this.startActivity(new Intent(HoneyDetailsActivity.this, BuyCreditActivity.class));
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void getCardHoneysSuccess(List<UserInfo> listHoney) {
        if (listHoney.size() > 0) {
            honeyIndex = 0;
            this.listHoney = listHoney;
            if (isLoadNextPage)
                honeyId = listHoney.get(honeyIndex).getId();
            applyInfoForHoney(honeyId);
        } else {
            // An empty page ends the deck: back handling closes the screen, or first closes the
            // gift panel if it is open.
            onBackPressed();
        }
        // Cleared on both branches so a later tap on the last card can request again.
        isLoadNextPage = false;
    }

    @Override
    public void likeHoneySuccess(LikeObject object) {
        if (currentPage == -1 || limit == -1)
            return;
        // Status 1 is the only reply that opens the matched dialog. The liked id is looked up in
        // listHoney because the deck may have moved on, and if a new page has replaced the list no
        // dialog appears.
        if (object.getStatus() == 1) {
            for (int i = 0; i < listHoney.size(); i++) {
                if (object.getLike().equals(listHoney.get(i).getId())) {
                    // Any exception while building or showing the dialog is swallowed, so the deck
                    // keeps going without it.
                    try {
                        UserInfo info = listHoney.get(i);
                        Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_guide_matched);
                        TextView tvContent = dialog.findViewById(R.id.tvDialogContent);
                        ImageView imvImage = dialog.findViewById(R.id.imvDialogImage);
                        ImageView imvImage2 = dialog.findViewById(R.id.imvDialogImage2);
                        tvContent.setText(String.format(getString(R.string.dialog_matched_content), info.getName()));
                        TextView btnCancel = dialog.findViewById(R.id.btnDialogCancel);
                        btnCancel.setText(getString(R.string.dialog_matched_got_it));
                        btnCancel.setOnClickListener(v -> dialog.dismiss());
                        // Accepting opens the chat with the matched profile; the other button only
                        // closes the dialog.
                        dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(v -> {
                            Intent intent = new Intent(HoneyDetailsActivity.this, ChatDetailsActivity.class);
                            intent.putExtra(ChatDetailsActivity.HONEY_ID_EXTRA, info.getId());
                            startActivity(intent);
                            dialog.dismiss();
                        });
                        // The dialog pairs the signed-in user's avatar with the matched profile's
                        // avatar, each with the default icon as placeholder.
                        GlideApp.with(getApplicationContext()).load(currentUser.getAvatarURL()).placeholder(R.drawable.icon_default_user).fitCenter().into(imvImage);
                        GlideApp.with(getApplicationContext()).load(listHoney.get(i).getAvatarURL()).placeholder(R.drawable.icon_default_user).fitCenter().into(imvImage2);
                        dialog.show();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    public void superLikeHoneySuccess(LikeObject object) {
        binding.imvSuperLikeCentre.setVisibility(View.VISIBLE);
        Animation animPulse = AnimationUtils.loadAnimation(this, R.anim.pulse);
        animPulse.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.imvSuperLikeCentre.setVisibility(View.GONE);
                // Same advance rule as the like and dislike buttons, including the next-page
                // request after the last card.
                if (currentPage == -1 && limit == -1) finish();
                else {
                    if (honeyIndex < listHoney.size() - 1) {
                        honeyIndex++;
                        applyInfoForHoney(listHoney.get(honeyIndex).getId());
                    } else if (honeyIndex == listHoney.size() - 1 && !isLoadNextPage) {
                        currentPage++;
                        isLoadNextPage = true;
                        loadData();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.imvSuperLikeCentre.startAnimation(animPulse);
        // A super-like may use up paid credit, so the balance is fetched again.
        mPresenter.getCreditInfo();
        if (currentPage == -1 || limit == -1)
            return;
        // Same match handling as likeHoneySuccess, applied to the super-liked id.
        if (object.getStatus() == 1) {
            for (int i = 0; i < listHoney.size(); i++) {
                if (object.getLike().equals(listHoney.get(i).getId())) {
                    try {
                        UserInfo info = listHoney.get(i);
                        Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_guide_matched);
                        TextView tvContent = dialog.findViewById(R.id.tvDialogContent);
                        ImageView imvImage = dialog.findViewById(R.id.imvDialogImage);
                        ImageView imvImage2 = dialog.findViewById(R.id.imvDialogImage2);
                        tvContent.setText(String.format(getString(R.string.dialog_matched_content), info.getName()));
                        TextView btnCancel = dialog.findViewById(R.id.btnDialogCancel);
                        btnCancel.setText(getString(R.string.dialog_matched_got_it));
                        btnCancel.setOnClickListener(v -> dialog.dismiss());
                        dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(v -> {
                            Intent intent = new Intent(HoneyDetailsActivity.this, ChatDetailsActivity.class);
                            intent.putExtra(ChatDetailsActivity.HONEY_ID_EXTRA, info.getId());
                            startActivity(intent);
                            dialog.dismiss();
                        });
                        GlideApp.with(getApplicationContext()).load(currentUser.getAvatarURL()).placeholder(R.drawable.icon_default_user).fitCenter().into(imvImage);
                        GlideApp.with(getApplicationContext()).load(listHoney.get(i).getAvatarURL()).placeholder(R.drawable.icon_default_user).fitCenter().into(imvImage2);
                        dialog.show();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    public void superLikeHoneyFail(String errorMessage) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_out_of_superlike);
        dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(view -> {
            HoneyDetailsActivity.this.startActivity(new Intent(HoneyDetailsActivity.this, BuySuperLikeActivity.class));
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void dislikeHoneyFail(String errorMessage) {

    }

    @Override
    public void dislikeHoneySuccess() {

    }

    @Override
    public void getCardHoneysFail(String errorMessage) {
        // A failed next page is asked for again by the next tap on the last card.
        if (isLoadNextPage) currentPage--;
        isLoadNextPage = false;
    }

    @Override
    public void setLoadingIndicator(boolean isLoading) {

    }

    @Override
    public void likeHoneyFail(String errorMessage) {

    }

    @Override
    public void isMatched() {
        isMatched = true;
    }

    @Override
    public void isNotMatched() {
        isMatched = false;
    }

    @Override
    public void getMatchedFail(String errorMessage) {
        isMatched = false;
    }

    @Override
    public void likedThisHoney() {
        isLiked = true;
        binding.actionsDefault.setVisibility(View.GONE);
        binding.actionsLiked.setVisibility(View.VISIBLE);
    }

    @Override
    public void didNotLikeThisHoney() {
        isLiked = false;
        binding.actionsDefault.setVisibility(View.VISIBLE);
        binding.actionsLiked.setVisibility(View.GONE);
    }

    @Override
    public void checkLikedFail(String errorMessage) {
        isLiked = false;
        binding.actionsDefault.setVisibility(View.VISIBLE);
        binding.actionsLiked.setVisibility(View.GONE);
    }

    @Override
    public void getCreditInfoSuccess(UserCreditInfo item) {
        // getMoney feeds the gift check, while the label shows getMoneyInString.
        currentCredits = item.getMoney();
        binding.tvWalletValue2.setText("" + item.getMoneyInString());
    }

    @Override
    public void getCreditInfoFail(String errorMessage) {
        // Only the label is reset; currentCredits keeps its last value.
        binding.tvWalletValue2.setText("0");
    }
}
