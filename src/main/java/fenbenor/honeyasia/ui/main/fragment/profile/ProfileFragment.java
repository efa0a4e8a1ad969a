/*
 * Shows the logged-in user's profile: avatar, name with age, referral code, VIP state, coins and
 * superlikes, plus cards that open the edit, purchase and code-entry screens. onCreate builds the
 * presenter and requests credit info, and the reply fills the coin and superlike texts and
 * rewrites the stored VIP flag. Every screen opened here uses request code 1221; an OK return
 * reloads the stored user, refetches credit info and redraws. Referral and promo codes are typed
 * into dialogs and sent through the presenter, whose callbacks show Alerter banners.
 */
package fenbenor.honeyasia.ui.main.fragment.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.login.LoginManager;
import com.tapadoo.alerter.Alerter;

import java.util.Calendar;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.databinding.FragmentProfileBinding;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.edit_profile.EditProfileActivity;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.settings.buy_credit.BuyCreditActivity;
import fenbenor.honeyasia.ui.settings.super_like.BuySuperLikeActivity;
import fenbenor.honeyasia.ui.settings.vip_member.BuyVipActivity;
import fenbenor.honeyasia.utils.AppPref;

public class ProfileFragment extends Fragment implements ProfileContract.View{

    FragmentProfileBinding binding;
    private ProfileContract.Presenter mPresenter;
    /**
     * The stored user: reloaded after screens return OK and replaced by
     * updateUserInfoSuccessfully. Each credit reply rewrites its subscription flag and saves it.
     */
    UserInfo currentUser;
    /**
     * Remaining VIP days from the last credit reply. It stays 0 until one arrives, and drops back
     * to 0 after a failed one.
     */
    private int vipDay = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The next line needs mPresenter, which only setPresenter assigns, so it has to be set by
        // the time this constructor returns.
        new ProfilePresenter(this);

        // getCreditInfoSuccess writes into currentUser, so its reply must come after the line
        // below has read the user.
        mPresenter.getCreditInfo();


        currentUser = UserInfo.getCurrentUserLogin(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);

        initData();
        initEvent();

        return binding.getRoot();
    }

    private void initData(){
        // With no stored user, the session is cleared and login opened instead of filling the
        // screen.
        if (currentUser == null){
            onUnAuthorized();
            return;
        }

        // The referral card stays hidden once a code has been accepted, a flag stored by
        // enterReferralCodeSuccess.
        boolean isEnteredRefCode = AppPref.isEnteredRefCode(getActivity());

        if (isEnteredRefCode){
            binding.cvEnterReferralCode.setVisibility(View.GONE);
        } else {
            binding.cvEnterReferralCode.setVisibility(View.VISIBLE);
        }

        Glide.with(getActivity()).load(currentUser.getAvatarURL()).into(binding.imvProfileAvatar);

        // Age is this year minus the birth year. A thrown exception leaves it at 0, as does a
        // birth year equal to this year, and in either case only the name is shown.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int age = 0;
        try {
            age = currentUser.getYearOfBirth();
            age = currentYear - age;
        } catch (Exception e){

        }

        if (age == 0){
            binding.tvName.setText(currentUser.getName());
        } else {
            binding.tvName.setText(currentUser.getName() + ", " + age);
        }

        // This text shows the user's own referral code, yet tapping it still opens the edit
        // screen.
        binding.tvEditProfile.setText(getString(R.string.profile_your_ref_code) + " " + currentUser.getCode());

        // VIP state picks both the status text and the avatar border colour.
        // updateUserInfoSuccessfully and getCreditInfoSuccess set the same pair.
        if (currentUser.getSubscription().isActive()){
            binding.tvActiveNow.setText(getText(R.string.profile_you_are_vip));
            binding.imvProfileAvatar.setBorderColor(Color.parseColor("#ffb31a"));
        } else {
            binding.tvActiveNow.setText(getText(R.string.profile_active_now));
            binding.imvProfileAvatar.setBorderColor(Color.parseColor("#fafafa"));
        }

    }

    private void initEvent(){
        // The avatar, the name, the code text and the camera icon all open the edit screen.
        binding.imvProfileAvatar.setOnClickListener(v -> gotoEditProfile());
        binding.tvName.setOnClickListener(v -> gotoEditProfile());
        binding.tvEditProfile.setOnClickListener(v -> gotoEditProfile());
        binding.imvCamera.setOnClickListener(v -> gotoEditProfile());
        // All screens started with 1221 refresh the profile in onActivityResult when they return
        // OK.
        binding.cvAddCredit.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BuyCreditActivity.class);
            startActivityForResult(intent, 1221);
        });
        binding.cvVipMember.setOnClickListener(v -> {
            // A user without VIP is sent to buy it. A VIP user gets a banner with the days left
            // from the last credit reply, or a thank-you text when that count is 0.
            if (!currentUser.getSubscription().isActive()){
                Intent intent = new Intent(getActivity(), BuyVipActivity.class);
                startActivityForResult(intent, 1221);
            } else {
                String message = "Thanks you!";
                try {
                    if (vipDay > 0){
                        message = "You have " + vipDay + " more VIP days";
                    }
                } catch (Exception e){

                }

                Alerter.create(getActivity())
                        .setTitle(getString(R.string.you_are_vip_already_title))
                        .setTitleTypeface(Typeface.createFromAsset(getActivity().getAssets(), "sfpro_regular.otf"))
                        .setText(message)
                        .setTextTypeface(Typeface.createFromAsset(getActivity().getAssets(), "sfpro_regular.otf"))
                        .setIcon(R.drawable.icon_tick)
                        .setIconColorFilter(Color.parseColor("#64DD17"))
                        .show();
            }
        });
        binding.cvSuperLike.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BuySuperLikeActivity.class);
            startActivityForResult(intent, 1221);
        });

        binding.cvEnterReferralCode.setOnClickListener(v -> {
            // The dialog can't be cancelled, so only Cancel or an Accept with text closes it.
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_enter_referral_code);

            dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(v1 -> {
                // Input is trimmed, so a blank entry gets the toast and the dialog stays open.
                String code = ((EditText) dialog.findViewById(R.id.edtreferralCode)).getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    Toast.makeText(getActivity(), getString(R.string.alert_enter_referral_code_can_not_empty), Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog closes as soon as the request is sent; the outcome is shown by
                    // the referral callbacks.
                    mPresenter.enterReferralCode(code);
                    dialog.dismiss();
                }
            });

            dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(v1 -> dialog.dismiss());

            dialog.show();
        });

        // Same dialog flow as the referral card, with its own layout and messages, sent through
        // enterPromoCode.
        binding.cvEnterPromoCode.setOnClickListener(v -> {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_enter_promotion_code);

            dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(v1 -> {
                String code = ((EditText) dialog.findViewById(R.id.edtreferralCode)).getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    Toast.makeText(getActivity(), getString(R.string.alert_enter_promo_code_can_not_empty), Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.enterPromoCode(code);
                    dialog.dismiss();
                }
            });

            dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(v1 -> dialog.dismiss());

            dialog.show();
        });
    }

    private void gotoEditProfile(){
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        startActivityForResult(intent, 1221);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1221 && resultCode == Activity.RESULT_OK){
            // The returning screen may have changed the stored user. It is read again, credit info
            // is refetched, and initData redraws everything, including the referral card's
            // visibility.
            currentUser = UserInfo.getCurrentUserLogin(getActivity());
            mPresenter.getCreditInfo();
            initData();
        }
    }

    @Override
    public void setPresenter(ProfileContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setLoadingIndicator(boolean isActive) {

    }

    /**
     * Signs out of Facebook and the stored session, finishes this activity and those below it in
     * its task, and opens login with code 401.
     */
    @Override
    public void onUnAuthorized() {
        LoginManager.getInstance().logOut();
        UserInfo.logOut(getActivity());
        getActivity().finishAffinity();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("code", 401);
        startActivity(intent);
    }

    @Override
    public void updateUserInfoSuccessfully(UserInfo userInfo) {
        // The new user is kept in memory and saved. Only the VIP text and border are redrawn here,
        // not the name or the avatar.
        currentUser = userInfo;
        UserInfo.saveCurrentUserLogin(getActivity(), currentUser);
        if (currentUser.getSubscription().isActive()){
            binding.tvActiveNow.setText(getText(R.string.profile_you_are_vip));
            binding.imvProfileAvatar.setBorderColor(Color.parseColor("#ffb31a"));
        } else {
            binding.tvActiveNow.setText(getText(R.string.profile_active_now));
            binding.imvProfileAvatar.setBorderColor(Color.parseColor("#fafafa"));
        }
    }

    @Override
    public void updateUserInfoFail(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCreditInfoSuccess(UserCreditInfo info) {
        // Kept for the VIP card's banner, which shows it only when it is above 0.
        vipDay = info.getVipDayRemaining();
        binding.tvCredits.setText(info.getMoneyInString() + " Coins");
        binding.tvSuperLikeValue.setText(info.getSuperlike() + " Superlikes");
        // The reply's VIP flag overrides the stored subscription state. It is saved, so initData
        // and the VIP card read the same value.
        if (info.isVip()) {
            currentUser.getSubscription().setActive(true);
            UserInfo.saveCurrentUserLogin(getActivity(), currentUser);
            binding.tvActiveNow.setText(getText(R.string.profile_you_are_vip));
            binding.imvProfileAvatar.setBorderColor(Color.parseColor("#ffb31a"));
        } else {
            currentUser.getSubscription().setActive(false);
            UserInfo.saveCurrentUserLogin(getActivity(), currentUser);
            binding.tvActiveNow.setText(getText(R.string.profile_active_now));
            binding.imvProfileAvatar.setBorderColor(Color.parseColor("#fafafa"));
        }
    }

    @Override
    public void getCreditInfoFail(String message) {
        // Only the day count is reset, so the VIP banner falls back to the thank-you text. Coins
        // and superlikes keep their last values.
        vipDay = 0;
    }

    @Override
    public void enterReferralCodeSuccess(String message) {
        // Credit info is refetched after an accepted code, so the texts redraw from the server's
        // current values.
        mPresenter.getCreditInfo();
        Alerter.create(getActivity())
                .setTitle(getString(R.string.referral_code_success_title))
                .setTitleTypeface(Typeface.createFromAsset(getActivity().getAssets(), "sfpro_regular.otf"))
                .setText(message)
                .setTextTypeface(Typeface.createFromAsset(getActivity().getAssets(), "sfpro_regular.otf"))
                .setIcon(R.drawable.icon_tick)
                .setIconColorFilter(Color.parseColor("#64DD17"))
                .show();
        // Saved, so initData keeps the card hidden on later visits, and hidden at once here.
        AppPref.setEnteredRefCode(getActivity(), true);
        binding.cvEnterReferralCode.setVisibility(View.GONE);
    }

    @Override
    public void enterReferralCodeFail(String message) {
        // The server's message is not shown on failure; fixed strings are used instead.
        Alerter.create(getActivity())
                .setTitle(getString(R.string.referral_code_fail_title))
                .setTitleTypeface(Typeface.createFromAsset(getActivity().getAssets(), "sfpro_regular.otf"))
                .setText(getString(R.string.referral_code_fail_content))
                .setTextTypeface(Typeface.createFromAsset(getActivity().getAssets(), "sfpro_regular.otf"))
                .setIcon(R.drawable.icon_info)
                .setIconColorFilter(Color.parseColor("#e22527"))
                .show();
    }

    @Override
    public void enterPromoCodeSuccess(String message) {
        // Unlike referral codes, no flag is saved, so the promo card stays open for further codes.
        mPresenter.getCreditInfo();
        Alerter.create(getActivity())
                .setTitle(getString(R.string.promote_code_success_title))
                .setTitleTypeface(Typeface.createFromAsset(getActivity().getAssets(), "sfpro_regular.otf"))
                .setText(message)
                .setTextTypeface(Typeface.createFromAsset(getActivity().getAssets(), "sfpro_regular.otf"))
                .setIcon(R.drawable.icon_tick)
                .setIconColorFilter(Color.parseColor("#64DD17"))
                .show();
    }

    @Override
    public void enterPromoCodeFail(String message) {
        // Like the referral failure, this banner ignores the message and shows fixed strings.
        Alerter.create(getActivity())
                .setTitle(getString(R.string.promote_code_fail_title))
                .setTitleTypeface(Typeface.createFromAsset(getActivity().getAssets(), "sfpro_regular.otf"))
                .setText(getString(R.string.promote_code_fail_content))
                .setTextTypeface(Typeface.createFromAsset(getActivity().getAssets(), "sfpro_regular.otf"))
                .setIcon(R.drawable.icon_info)
                .setIconColorFilter(Color.parseColor("#e22527"))
                .show();
    }
}
