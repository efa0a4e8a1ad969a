/*
 * Shows a swipeable stack of user cards and sends the user's like, dislike, undo, super-like and
 * gift actions to a presenter, which answers through the success and fail callbacks below. Cards
 * are fetched a page of 24 at a time, with the next page requested while five cards remain.
 * Swiping left or right records the card in lastHoney, and the undo button and the match dialogs
 * then act on it. A gift panel lists gifts and checks each choice against the credit balance last
 * reported by the presenter. After a gift is sent, a chat room and a gift message are written
 * through FireBaseStoreSupporter.
 */
package fenbenor.honeyasia.ui.main.fragment.card_honey;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

import fenbenor.honeyasia.GlideApp;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.adapter.CardHoneyAdapter;
import fenbenor.honeyasia.adapter.GiftAdapter;
import fenbenor.honeyasia.databinding.FragmentCardBinding;
import fenbenor.honeyasia.ui.chat.chat_details.ChatDetailsActivity;
import fenbenor.honeyasia.ui.data.FriendlyMessage;
import fenbenor.honeyasia.ui.data.GiftObject;
import fenbenor.honeyasia.ui.data.LikeObject;
import fenbenor.honeyasia.ui.data.ListGiftResponse;
import fenbenor.honeyasia.ui.data.RoomFirebaseObject;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.honey_details.HoneyDetailsActivity;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.settings.buy_credit.BuyCreditActivity;
import fenbenor.honeyasia.ui.settings.super_like.BuySuperLikeActivity;
import fenbenor.honeyasia.ui.widget.swipe_card.CardStackView;
import fenbenor.honeyasia.ui.widget.swipe_card.SwipeDirection;
import fenbenor.honeyasia.ui.widget.swipe_card.internal.CardContainerView;
import fenbenor.honeyasia.ui.widget.swipe_card.internal.MyCardContainerView;
import fenbenor.honeyasia.utils.AppPref;
import fenbenor.honeyasia.utils.FireBaseStoreSupporter;

public class CardHoneyFragment extends Fragment implements
        CardHoneyContract.View, CardHoneyAdapter.ClickListener, GiftAdapter.ClickListener {
    /**
     * Assigned only in setPresenter; the presenter built in onCreate is not stored here, so this
     * stays null unless that constructor calls setPresenter.
     */
    CardHoneyContract.Presenter mPresenter;
    CardHoneyAdapter mAdapter;
    GiftAdapter giftAdapter;
    FragmentCardBinding binding;
    /**
     * Card most recently swiped or super-liked; the undo button, the like-match dialog and the
     * super-like dialog all read it.
     */
    UserInfo lastHoney;
    /**
     * Loaded again in onCreateView; a null value there sends the user to the login screen.
     */
    UserInfo currentUser;

    /**
     * One-based page number sent to getCardHoneys; 1 tells getCardHoneysSuccess to attach the
     * adapter rather than append to it.
     */
    int currentPage = 1;
    int limit = 24;
    /**
     * Set once an empty page arrives; from then on the prefetch shows a toast instead of asking
     * for more.
     */
    boolean loadToEnd = false;

    /**
     * Set by the super-like and send-gift clicks; sendGift and the chat room built in
     * sendGiftSuccess take the receiver from here.
     */
    private String currentHoneyId;

    private GiftObject currentGiftObject;
    /**
     * Balance from the last successful getCreditInfo; until one arrives it stays 0, so every gift
     * with a positive value opens the out-of-credit dialog.
     */
    private double currentCredits = 0f;

    /**
     * Resets paging to page 1 with 24 per page, creates the presenter and builds the card adapter,
     * which lives as long as the fragment rather than its view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CardHoneyPresenter(this);
        currentPage = 1;
        limit = 24;
        currentUser = UserInfo.getCurrentUserLogin(getActivity());
        mAdapter = new CardHoneyAdapter(getActivity(), this);
    }

    /**
     * Closes the gift panel so it is not left open when the fragment is attached again.
     */
    @Override
    public void onDetach() {
        if (binding.viewBoundOfGifts.getVisibility() == View.VISIBLE) {

            binding.viewBoundOfGifts.setVisibility(View.GONE);
        }
        super.onDetach();
    }

    /**
     * Inflates the layout through data binding and reloads the signed-in user before initData,
     * because initData needs the user's gender and age settings for the first request.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card, container, false);
        currentUser = UserInfo.getCurrentUserLogin(getActivity());
        initData();
        initEvent();
        return binding.getRoot();
    }

    /**
     * With no signed-in user, the login flow runs instead of a card request; otherwise page 1 is
     * asked for with the user's filter settings and the mode "card".
     */
    private void initData() {
        if (currentUser == null) {
            onUnAuthorized();
        } else {
            mPresenter.getCardHoneys(limit, currentPage, currentUser.getSettings().getGender(),
                    currentUser.getSettings().getAgeFrom(), currentUser.getSettings().getAgeTo(), "card");
        }
    }

    /**
     * Wires the card stack to horizontal swipes and the swipe listener, hooks the undo icon owned
     * by MainActivity, and sets up the gift grid and its dismiss area.
     */
    private void initEvent() {
        binding.cardView.setSwipeDirection(SwipeDirection.HORIZONTAL);
        binding.cardView.setCardContainerViewClass(MyCardContainerView.class);
        // Of the listener's callbacks, only onCardSwiped does any work; dragging, clicks, returns
        // to origin and reversals are ignored.
        binding.cardView.setCardEventListener(new CardStackView.CardEventListener() {
            @Override
            public void onCardDragging(float percentX, float percentY) {

            }

            @Override
            public void onCardClicked(int index) {
            }

            @Override
            public void onCardSwiped(SwipeDirection direction) {
                // The card is read one below the top index, because that index has already moved
                // past the swiped card when this callback runs.
                if (direction == SwipeDirection.Left) {
                    // A left swipe is a dislike and shows the undo icon, so a dislike can be
                    // undone.
                    lastHoney = mAdapter.getHoneyAtPosition(binding.cardView.getTopIndex() - 1);
                    mPresenter.dislikeHoney(lastHoney.getId());
                    ((MainActivity) getActivity()).setUndoIconVisibility(true);
                } else if (direction == SwipeDirection.Right) {
                    // A right swipe is a like and hides the undo icon, so a like cannot be undone
                    // from here.
                    lastHoney = mAdapter.getHoneyAtPosition(binding.cardView.getTopIndex() - 1);
                    mPresenter.likeHoney(lastHoney.getId());
                    ((MainActivity) getActivity()).setUndoIconVisibility(false);
                    // The "will match" guide shows only while its preference flag is set; the
                    // accept button clears the flag, so it appears once.
                    if (AppPref.isFirstTimeGuideWillMatch(getContext())) {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_guide_will_match);
                        TextView tvDialogTitle = dialog.findViewById(R.id.tvDialogTitle);
                        TextView tvDialogContent = dialog.findViewById(R.id.tvDialogContent);
                        ImageView imvDialogImage = dialog.findViewById(R.id.imvDialogImage);
                        tvDialogTitle.setText(String.format(getString(R.string.dialog_will_match_title), lastHoney.getSubjectPronoun()));
                        tvDialogContent.setText(String.format(getString(R.string.dialog_will_match_content),
                                lastHoney.getName(), lastHoney.getSubjectPronoun()));
                        // The dialog cannot be cancelled, so this button is the only way to close
                        // it.
                        dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(view -> {
                            AppPref.setFirstTimeGuideWillMatch(dialog.getContext(), false);
                            dialog.dismiss();
                        });
                        // Glide is bound to the application context, not the fragment, so the load
                        // does not depend on the fragment's lifecycle.
                        GlideApp.with(FacebookSdk.getApplicationContext())
                                .load(lastHoney.getAvatarURL())
                                .placeholder(R.drawable.icon_default_user)
                                .fitCenter()
                                .into(imvDialogImage);
                        dialog.show();
                    }
                }
                // Prefetch trigger: with 24 cards loaded, the swipe that brings the top index to
                // 19 asks for page 2. It fires on exact equality, so it runs once per page.
                if (binding.cardView.getTopIndex() == mAdapter.getCount() - 5) {
                    if (!loadToEnd) {
                        currentPage += 1;
                        mPresenter.getCardHoneys(limit, currentPage, currentUser.getSettings().getGender(),
                                currentUser.getSettings().getAgeFrom(), currentUser.getSettings().getAgeTo(), "card");
                    } else {
                        Toast.makeText(getActivity(), "NO MORE", Toast.LENGTH_SHORT).show();
                    }
                }
                // When the top index equals the card count, every card has been swiped and
                // MainActivity is asked to reload the cards.
                if (mAdapter.getCount() - binding.cardView.getTopIndex() == 0) {
                    ((MainActivity) getActivity()).loadCardHoney();
                }
            }

            @Override
            public void onCardMovedToOrigin() {
            }

            @Override
            public void onCardReversed() {
            }
        });
        ((MainActivity) getActivity()).imvUndo.setOnClickListener(view -> {
            ((MainActivity) getActivity()).setUndoIconVisibility(false);
            // Undo reverses the stack and tells the presenter about lastHoney. With nothing swiped
            // yet, it only hides the icon.
            if (lastHoney != null) {
                mPresenter.undoActionHoney(lastHoney.getId());
                binding.cardView.reverse();
            }
        });
        giftAdapter = new GiftAdapter(getActivity(), this);
        // A horizontal grid with span 2 lays out the gifts in two rows that scroll sideways.
        GridLayoutManager gridLayoutManager2Col = new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false);
        binding.rcvGifts.setLayoutManager(gridLayoutManager2Col);
        binding.rcvGifts.setAdapter(giftAdapter);
        // Tapping the area around the gift panel closes the panel.
        binding.viewBoundOfGifts.setOnClickListener(view -> {
            if (binding.viewBoundOfGifts.getVisibility() == View.VISIBLE) {
                binding.viewBoundOfGifts.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Receives one page of cards from the presenter; empty results and later pages are handled
     * differently from the first page.
     */
    @Override
    public void getCardHoneysSuccess(List<UserInfo> userInfoList) {
        // A null or empty page means the server has no more cards; the empty-state view appears
        // only when even page 1 came back empty.
        if (userInfoList == null || userInfoList.size() == 0) {
            loadToEnd = true;
            if (currentPage == 1) {
                binding.emptyState.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Hides any earlier empty state now that there are cards to show.
        binding.emptyState.setVisibility(View.GONE);
        // Page 1 attaches the adapter to the stack; later pages append to the same adapter and
        // refresh it, which keeps the top index in place.
        if (currentPage == 1) {
            mAdapter.addAll(userInfoList);
            binding.cardView.setAdapter(mAdapter);
        } else {
            mAdapter.addAll(userInfoList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: page 2 fails, so the counter goes back to 1. On page 1 it stays at 1, because the
     * counter never drops below 1.
     */
    @Override
    public void getCardHoneysFail(String messageError) {
        // A failed prefetch leaves the counter at the page the cards came from.
        if (currentPage > 1) currentPage -= 1;
    }

    /**
     * Status 1 from a like means a match, which opens a dialog with both avatars; the chat button
     * opens the conversation with lastHoney.
     */
    @Override
    public void likeHoneySuccess(LikeObject likeObject) {
        if (likeObject.getStatus() == 1) {
            try {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_guide_matched);
                TextView tvDialogContent = dialog.findViewById(R.id.tvDialogContent);
                ImageView imvDialogImage = dialog.findViewById(R.id.imvDialogImage);
                ImageView imvDialogImage2 = dialog.findViewById(R.id.imvDialogImage2);
                tvDialogContent.setText(String.format(getString(R.string.dialog_matched_content), lastHoney.getName()));
                dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(view -> dialog.dismiss());
                dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(view -> {
                    Intent intent = new Intent(getActivity(), ChatDetailsActivity.class);
                    intent.putExtra(ChatDetailsActivity.HONEY_ID_EXTRA, lastHoney.getId());
                    startActivity(intent);
                    dialog.dismiss();
                });
                GlideApp.with(FacebookSdk.getApplicationContext())
                        .load(currentUser.getAvatarURL())
                        .placeholder(R.drawable.icon_default_user)
                        .fitCenter()
                        .into(imvDialogImage);
                GlideApp.with(FacebookSdk.getApplicationContext())
                        .load(lastHoney.getAvatarURL())
                        .placeholder(R.drawable.icon_default_user)
                        .fitCenter()
                        .into(imvDialogImage2);
                dialog.show();
            } catch (Exception e) {
                // If building or showing the dialog throws, the match dialog is dropped without
                // any message.
                return;
            }
        }
    }

    /**
     * Failures of like, dislike and undo are ignored, and their success callbacks do nothing
     * either; the card stack already changed locally.
     */
    @Override
    public void likeHoneyFail(String messageError) {

    }

    @Override
    public void dislikeHoneySuccess() {

    }

    @Override
    public void dislikeHoneyFail(String messageError) {

    }

    @Override
    public void undoActionHoneySuccess() {

    }

    @Override
    public void undoActionHoneyFail(String messageError) {

    }

    /**
     * The only place mPresenter is assigned.
     */
    @Override
    public void setPresenter(CardHoneyContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
    }

    /**
     * Signs out of the Facebook login and the stored user, finishes every activity in the task,
     * then opens the login screen.
     */
    @Override
    public void onUnAuthorized() {
        LoginManager.getInstance().logOut();
        UserInfo.logOut(getActivity());
        getActivity().finishAffinity();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // The extra "code" carries 401 to LoginActivity.
        intent.putExtra("code", 401);
        startActivity(intent);
    }

    /**
     * Opens the detail screen for the tapped card and passes along enough paging information to
     * rebuild the stack.
     */
    @Override
    public void onSelectHoney(String honeyId) {
        Intent intent = new Intent(getActivity(), HoneyDetailsActivity.class);
        intent.putExtra(HoneyDetailsActivity.HONEY_ID_BUNDLE, honeyId);
        // Integer division gives the page of the top card. Example: top index 30 with limit 24
        // gives 1 + 30 / 24 = 2.
        intent.putExtra(HoneyDetailsActivity.HONEY_ID_CURRENT_PAGE, 1 + binding.cardView.getTopIndex() / limit);
        intent.putExtra(HoneyDetailsActivity.HONEY_ID_CURRENT_LIMIT, limit);
        // Request code 1224 must match the check in onActivityResult. The page holding the top card
        // (a prefetch may have loaded the next one already) and the limit travel with the request.
        startActivityForResult(intent, 1224);
    }

    @Override
    public void onClickInsideCard(String honeyId) {
    }

    /**
     * A RESULT_OK from the detail screen makes MainActivity reload the cards, so the stack
     * reflects whatever was done there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1224
                && resultCode == Activity.RESULT_OK) {
            ((MainActivity) getActivity()).loadCardHoney();
        }
    }

    /**
     * Records the target before the request, but the success callback takes the card to animate
     * from the top of the stack, not from this id.
     */
    @Override
    public void onClickSuperLike(String honeyId) {
        currentHoneyId = honeyId;
        mPresenter.superLikeHoney(honeyId);
    }

    /**
     * Plays a pulse on the centre icon, then flies the top card off the screen; on a match the
     * fly-off waits until the match dialog is closed.
     */
    @Override
    public void superLikeHoneySuccess(LikeObject likeObject) {
        // The icon is shown only while the pulse runs and is hidden again when it ends.
        binding.imvSuperLikeCentre.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                binding.imvSuperLikeCentre.setVisibility(View.GONE);
                // The card is not swiped yet, so the top index is the super-liked card.
                int index = binding.cardView.getTopIndex();
                lastHoney = mAdapter.getHoneyAtPosition(index);
                // The fly-off is built on the current top card view and passed to swipe, so the
                // stack moves past that card.
                CardContainerView cardContainerView = binding.cardView.getTopView();
                // Rotates the card to 10 degrees over 200 ms.
                ValueAnimator rotate = ObjectAnimator.ofPropertyValuesHolder(cardContainerView,
                        PropertyValuesHolder.ofFloat("rotation", 10f));
                rotate.setDuration(200);
                // Moves the card 2000 px right and 500 px down over 500 ms.
                ValueAnimator translateX = ObjectAnimator.ofPropertyValuesHolder(
                        cardContainerView, PropertyValuesHolder.ofFloat("translationX", 0, 2000));
                ValueAnimator translateY = ObjectAnimator.ofPropertyValuesHolder(
                        cardContainerView, PropertyValuesHolder.ofFloat("translationY", 0, 500));
                // Both moves start 100 ms in, so the whole set takes 600 ms.
                translateX.setStartDelay(100);
                translateY.setStartDelay(100);
                translateX.setDuration(500);
                translateY.setDuration(500);
                AnimatorSet cardAnimationSet = new AnimatorSet();
                cardAnimationSet.playTogether(rotate, translateX, translateY);
                // Status 1 means the super-like matched; either dialog button runs the same bottom
                // swipe, so the card leaves only after the dialog is closed.
                if (likeObject.getStatus() == 1) {
                    try {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_guide_matched);
                        ImageView imvDialogImage1 = dialog.findViewById(R.id.imvDialogImage);
                        ImageView imvDialogImage2 = dialog.findViewById(R.id.imvDialogImage2);
                        TextView tvDialogContent = dialog.findViewById(R.id.tvDialogContent);
                        tvDialogContent.setText(String.format(
                                getString(R.string.dialog_matched_content), lastHoney.getName()));
                        dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(view -> {
                            dialog.dismiss();
                            binding.cardView.swipe(SwipeDirection.Bottom, cardAnimationSet);
                        });
                        dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(view -> {
                            Intent intent = new Intent(getActivity(), ChatDetailsActivity.class);
                            intent.putExtra(ChatDetailsActivity.HONEY_ID_EXTRA, lastHoney.getId());
                            startActivity(intent);
                            dialog.dismiss();
                            binding.cardView.swipe(SwipeDirection.Bottom, cardAnimationSet);
                        });
                        GlideApp.with(FacebookSdk.getApplicationContext())
                                .load(currentUser.getAvatarURL())
                                .placeholder(R.drawable.icon_default_user)
                                .fitCenter()
                                .into(imvDialogImage1);
                        GlideApp.with(FacebookSdk.getApplicationContext())
                                .load(lastHoney.getAvatarURL())
                                .placeholder(R.drawable.icon_default_user)
                                .fitCenter()
                                .into(imvDialogImage2);
                        dialog.show();
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    // With no match, the card leaves straight away.
                    binding.cardView.swipe(SwipeDirection.Bottom, cardAnimationSet);
                }
            }
        });
        // The pulse is started only after its listener is attached, so the end callback always
        // runs the swipe logic.
        binding.imvSuperLikeCentre.startAnimation(anim);
    }

    /**
     * Any super-like failure, whatever its message, opens the out-of-super-likes dialog, which can
     * lead to the purchase screen.
     */
    @Override
    public void superLikeHoneyFail(String messageError) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_out_of_superlike);
        dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), BuySuperLikeActivity.class));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Opens the gift panel only when it is hidden, so repeated taps do not fetch credits again.
     */
    @Override
    public void onClickSendGift(String honeyId) {
        currentHoneyId = honeyId;
        if (binding.viewBoundOfGifts.getVisibility() == View.GONE) {
            // Asks for the balance as the panel opens, so onClickGift can check against a recent
            // value.
            mPresenter.getCreditInfo();
            binding.viewBoundOfGifts.setVisibility(View.VISIBLE);
            // The gift list from ListGiftResponse goes into the adapter's list differ, which
            // updates the grid.
            giftAdapter.getDiffer().submitList(ListGiftResponse.getListGift(getActivity()).getData());
        }
    }

    /**
     * Opens a chat with the card's user, but only for an active subscriber.
     */
    @Override
    public void onClickSendChat(String honeyId, String username, String avatarUrl) {
        // A honey with an empty or null name is ignored.
        if (username == null || username.isEmpty()) {
            return;
        }
        // Without an active subscription, a "become VIP" dialog appears whose only button closes
        // it.
        if (!currentUser.getSubscription().isActive()) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_become_vip);
            dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        } else {
            Intent intent = new Intent(getActivity(), ChatDetailsActivity.class);
            intent.putExtra(ChatDetailsActivity.HONEY_ID_EXTRA, honeyId);
            startActivity(intent);
        }
    }

    /**
     * Closes the panel first, then either asks the user to buy credits or sends the gift to
     * currentHoneyId.
     */
    @Override
    public void onClickGift(GiftObject giftObject) {
        currentGiftObject = giftObject;
        if (binding.viewBoundOfGifts.getVisibility() == View.VISIBLE) {
            binding.viewBoundOfGifts.setVisibility(View.GONE);
        }
        // Example: balance 50 and a gift worth 80 opens the out-of-credit dialog; a gift worth 30
        // goes to sendGift.
        if (currentCredits < giftObject.getValue()) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_out_of_credit);
            dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(view -> dialog.dismiss());
            dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(view -> {
                startActivity(new Intent(getActivity(), BuyCreditActivity.class));
                dialog.dismiss();
            });
            dialog.show();
        } else {
            mPresenter.sendGift(currentHoneyId, giftObject.getGiftToSendObject());
        }
    }

    /**
     * Does nothing unless a gift was chosen in onClickGift, because the message needs the gift
     * icon.
     */
    @Override
    public void sendGiftSuccess() {
        if (currentGiftObject == null) {
            return;
        }
        Toast.makeText(getActivity(), "You just sent a gift", Toast.LENGTH_SHORT).show();
        // Refreshes the balance now that the gift's cost has been spent.
        mPresenter.getCreditInfo();
        String room;
        // Puts the smaller id first, so both users get the same room. Example: ids "a7" and "b2"
        // give "a7-b2" whichever one sends.
        if (currentUser.getId().compareTo(currentHoneyId) < 0) {
            room = currentUser.getId() + "-" + currentHoneyId;
        } else {
            room = currentHoneyId + "-" + currentUser.getId();
        }
        FriendlyMessage friendlyMessage = new FriendlyMessage();
        friendlyMessage.setContentUrl(currentGiftObject.getIcon());
        friendlyMessage.setType("sendgift");
        friendlyMessage.setMessage("Gift");
        friendlyMessage.setRoom(room);
        friendlyMessage.setFrom(currentUser.getId());
        friendlyMessage.setTo(currentHoneyId);
        // The room record lists both users and stores the gift message as its last message.
        RoomFirebaseObject roomFirebaseObject = new RoomFirebaseObject();
        roomFirebaseObject.setCode(room);
        List<String> listUsers = new ArrayList<>();
        listUsers.add(currentUser.getId());
        listUsers.add(currentHoneyId);
        roomFirebaseObject.setUsers(listUsers);
        roomFirebaseObject.setLastMessage(friendlyMessage);

        // The room is created before the message is sent into it.
        FireBaseStoreSupporter.getInstance().createRoom(room, roomFirebaseObject);
        FireBaseStoreSupporter.getInstance().sendMessage(room, friendlyMessage, null, null);
    }

    /**
     * Every send failure is treated as a lack of credit and offers the credit purchase screen.
     */
    @Override
    public void sendGiftFail(String messageError) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_out_of_credit);
        dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), BuyCreditActivity.class));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Stores the numeric balance for the gift check and shows the formatted string in the wallet
     * view.
     */
    @Override
    public void getCreditInfoSuccess(UserCreditInfo userCreditInfo) {
        currentCredits = userCreditInfo.getMoney();
        binding.tvWalletValue2.setText("" + userCreditInfo.getMoneyInString());
    }

    /**
     * On failure the wallet view shows 0, but currentCredits keeps the last value received.
     */
    @Override
    public void getCreditInfoFail(String messageError) {
        binding.tvWalletValue2.setText("0");
    }

}
