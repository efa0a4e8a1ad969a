/*
 * Lists VIP subscription packages and buys one through Google Play billing, then reports the
 * purchase to the backend. onCreate initializes the BillingProcessor, builds the presenter and
 * wires the grid, which is filled from getListVIPPackageSuccess. Continue starts a Play
 * subscription for the chosen package's IAP code. Play's result comes back through
 * onActivityResult into the billing processor, which calls onProductPurchased, and that sends the
 * code and purchase data to buyVipPackage. The backend's reply drives a success alert that closes
 * the screen, and currentPackage, set by adapter taps, is read at each of these steps.
 */
package fenbenor.honeyasia.ui.settings.vip_member;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.facebook.login.LoginManager;
import com.tapadoo.alerter.Alerter;

import java.util.List;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.adapter.BuyVipAdapter;
import fenbenor.honeyasia.databinding.ActivityBuyVipBinding;
import fenbenor.honeyasia.ui.data.PaymentResponse;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.data.VipObject;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.utils.Utils;

public class BuyVipActivity extends AppCompatActivity implements BuyVipContract.View, BuyVipAdapter.ClickListener, BillingProcessor.IBillingHandler {
    ActivityBuyVipBinding binding;
    BuyVipContract.Presenter mPresenter;
    BuyVipAdapter adapter;
    VipObject currentPackage;

    /**
     * Owns the Play billing connection; this activity is both its context and its event handler.
     */
    BillingProcessor billingProcessor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_vip);

        // initialize connects to the billing service, and onBillingInitialized reports when it is
        // ready.
        billingProcessor = new BillingProcessor(this, getString(R.string.in_app_billing), this);
        billingProcessor.initialize();

        mPresenter = new BuyVipPresenter(this);

        initEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Play's purchase screen returns its result here. handleActivityResult returns true for
        // billing results, which then reach onProductPurchased, and all other results go to the
        // superclass.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    private void initEvent() {
        binding.imvBack.setOnClickListener(v -> onBackPressed());

        adapter = new BuyVipAdapter(this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header spanning both columns, and each package takes one
                // column.
                return position == 0 ? 2 : 1;
            }
        });
        binding.rcvVips.setLayoutManager(gridLayoutManager);
        binding.rcvVips.setItemAnimator(new DefaultItemAnimator());
        binding.rcvVips.setAdapter(adapter);

        mPresenter.getListVIPPackage();

        binding.tvContinue.setOnClickListener(v -> {
            if (currentPackage != null) {
                // subscribe opens the Play purchase flow for this package's IAP code; nothing is
                // sent to the backend until onProductPurchased.
                billingProcessor.subscribe(this, currentPackage.getIapCode());
            } else {
                Toast.makeText(this, "Please pick one", Toast.LENGTH_SHORT).show();
                // Besides the toast, a fixed text is handed to Utils.appendLog with a log file
                // name.
                Utils.appendLog("test", "honey_asia_log_test.txt");
            }
        });
    }

    @Override
    public void getListVIPPackageSuccess(List<VipObject> vipObjects) {
        // null entry at position 0 is the full-width header row
        vipObjects.add(0, null);
        adapter.getDiffer().submitList(vipObjects);
    }

    @Override
    public void getListVIPPackageFail(String message) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void buyVipPackageSuccess(PaymentResponse paymentResponse) {
        // The alert shows the package name and the bonus count from PaymentResponse.getMess.
        // Hiding it runs onBackPressed, which ends with RESULT_OK.
        Alerter.create(this)
                .setTitle(getString(R.string.subscribe_successful))
                .setTitleTypeface(Typeface.createFromAsset(getAssets(), "sfpro_regular.otf"))
                .setText("You've subscribed " + currentPackage.getName() + "\nBonus " + paymentResponse.getMess() + " Coins")
                .setTextTypeface(Typeface.createFromAsset(getAssets(), "sfpro_regular.otf"))
                .setIcon(R.drawable.icon_tick)
                .setIconColorFilter(Color.parseColor("#64DD17"))
                .setOnHideListener(() -> onBackPressed())
                .show();
    }

    @Override
    public void buyVipPackageFail(String s) {
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void setPresenter(BuyVipContract.Presenter presenter) {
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
    public void onSelectedCreditItem(int pos, VipObject vipObject) {
        // pos is unused; only the package object is kept.
        currentPackage = vipObject;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        Log.e("BuyCreditActivity", "onProductPurchased " + productId);
        Utils.appendLog(productId, "honey_asia_log.txt");
        // The code sent is taken from currentPackage rather than productId, and the receipt is the
        // raw purchase response data from the billing library.
        mPresenter.buyVipPackage(currentPackage.getIapCode(), details.purchaseInfo.responseData);
    }

    /**
     * Restored history, billing errors and initialization are only logged; none of them changes
     * the screen.
     */
    @Override
    public void onPurchaseHistoryRestored() {
        Log.e("BuyCreditActivity", "onPurchaseHistoryRestored ");
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        Log.e("BuyCreditActivity", "onBillingError " + errorCode);
    }

    @Override
    public void onBillingInitialized() {
        Log.e("BuyCreditActivity", "onBillingInitialized ");
    }
}
