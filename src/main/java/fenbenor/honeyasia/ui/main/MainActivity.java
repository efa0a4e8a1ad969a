/*
 * Checks the stored user on start, then starts three presenter loads whose callbacks save the
 * gifts, stickers and storage credential, and starts the calling service. Tab changes all go
 * through the bottom navigation listener, which swaps in a new fragment, and the load* methods
 * just select an item to reuse that path. onUnAuthorized logs the user out of Facebook and the app
 * and returns to login.
 */
package fenbenor.honeyasia.ui.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.facebook.login.LoginManager;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.databinding.ActivityMainBinding;
import fenbenor.honeyasia.services.VideoCallServices;
import fenbenor.honeyasia.ui.data.ListGiftResponse;
import fenbenor.honeyasia.ui.data.ListStickerResponse;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.data.amz_credential.CredentialObject;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.main.fragment.card_honey.CardHoneyFragment;
import fenbenor.honeyasia.ui.main.fragment.chat.ChatFragment;
import fenbenor.honeyasia.ui.main.fragment.list_honey.ListHoneyFragment;
import fenbenor.honeyasia.ui.main.fragment.profile.ProfileFragment;
import fenbenor.honeyasia.ui.settings.settings_activity.SettingsActivity;
import fenbenor.honeyasia.ui.setup_profile.SetupProfileActivity;

/**
 * The main screen: bottom tabs 0 cards, 1 list, 2 chat, 3 profile (extra MENU_BOTTOM_INDEX picks
 * one), the settings entry and the undo icon of the cards tab. A user without an avatar is sent to
 * setup profile first.
 */
public class MainActivity extends AppCompatActivity implements MainContract.View {
    /**
     * The order matches MENU_BOTTOM_INDEX, so index 2 selects the chat item.
     */
    private static final int[] TABS = {R.id.navigation_card, R.id.navigation_list, R.id.navigation_chat, R.id.navigation_profile};

    public ImageView imvUndo;
    ActivityMainBinding binding;
    MainContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo currentUser = UserInfo.getCurrentUserLogin(this);
        if (currentUser != null && currentUser.isNoHasAvatar()) {
            startActivity(new Intent(this, SetupProfileActivity.class));
            // finish and return stop the rest of onCreate, so a user who is sent away gets no
            // layout, no requests and no service start.
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        imvUndo = binding.imvUndo;
        // The constructor calls setPresenter, so mPresenter is set before the next line uses it.
        new MainPresenter(this);
        // The three requests run in parallel, and their results come back later through the
        // callbacks below.
        mPresenter.getListGift();
        mPresenter.getListSticker();
        mPresenter.getS3Credential();
        // Signs the user in to the calling service, so calls can come in.
        startService(new Intent(this, VideoCallServices.class)
                .putExtra("appId", getString(R.string.agora_app_id))
                .putExtra("mMyAccount", currentUser.getId()));

        binding.imvSettings.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        binding.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        int index = getIntent().getIntExtra("MENU_BOTTOM_INDEX", 0);
        // Selecting an item fires the listener set above, which loads the first fragment, so this
        // line must come after it. An index of 7 or -1 falls back to 0, the cards tab.
        binding.bottomNavigation.setSelectedItemId(TABS[index >= 0 && index < TABS.length ? index : 0]);
    }

    /**
     * Puts a new fragment of the tab in the container, so the tab loads afresh.
     */
    private void showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navigation_list) {
            fragment = new ListHoneyFragment();
        } else if (itemId == R.id.navigation_chat) {
            fragment = new ChatFragment();
        } else if (itemId == R.id.navigation_profile) {
            fragment = new ProfileFragment();
        } else {
            fragment = new CardHoneyFragment();
        }
        // Every tab change hides the undo icon; only setUndoIconVisibility(true) shows it again.
        setUndoIconVisibility(false);
        // replace drops the previous tab's fragment, and commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void setUndoIconVisibility(boolean visible) {
        imvUndo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * This goes through the navigation listener, so the cards fragment is rebuilt even when that
     * tab is already shown.
     */
    public void loadCardHoney() {
        binding.bottomNavigation.setSelectedItemId(R.id.navigation_card);
    }

    public void loadListHoney() {
        binding.bottomNavigation.setSelectedItemId(R.id.navigation_list);
    }

    public void loadListChat() {
        binding.bottomNavigation.setSelectedItemId(R.id.navigation_chat);
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getListGiftSuccess(ListGiftResponse response) {
        ListGiftResponse.saveListGift(this, response);
    }

    @Override
    public void getListStickerSuccess(ListStickerResponse response) {
        ListStickerResponse.saveListSticker(this, response);
    }

    @Override
    public void getS3CredentialSuccess(CredentialObject credential) {
        CredentialObject.saveCurrentCrediential(this, credential);
    }

    @Override
    public void loadFail(String message) {
    }

    @Override
    public void onUnAuthorized() {
        // Up to three requests can answer 401. After the first, finishAffinity makes isFinishing
        // true, so logout and login happen only once.
        if (isFinishing()) return;
        LoginManager.getInstance().logOut();
        UserInfo.logOut(this);
        // Closes this activity and those below it in the task, so back does not return to the
        // logged-out screens.
        finishAffinity();

        Intent intent = new Intent(this, LoginActivity.class);
        // Passes the HTTP status 401 along to LoginActivity.
        intent.putExtra("code", 401);
        startActivity(intent);
    }
}
