/*
 * Shows the purchasable credit packages in a two-column grid, buys the chosen one through Google
 * Play in-app billing, and then reports the purchase to the server. The presenter is created in
 * onCreate, registers itself through setPresenter and loads the package list. Tapping an item
 * stores it in currentPackage, and Continue starts the billing flow. Billing results come back
 * through onActivityResult to the BillingProcessor. Its onProductPurchased callback hands the
 * receipt to the presenter, which answers with buyCreditSuccess or buyCreditFail.
 */
package fenbenor.honeyasia.ui.settings.buy_credit;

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
import fenbenor.honeyasia.adapter.BuyCreditAdapter;
import fenbenor.honeyasia.databinding.ActivityBuyCreditBinding;
import fenbenor.honeyasia.ui.data.CreditObject;
import fenbenor.honeyasia.ui.data.PaymentResponse;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.login.LoginActivity;

public class BuyCreditActivity extends AppCompatActivity implements BuyCreditContract.View, BuyCreditAdapter.ClickListener, BillingProcessor.IBillingHandler {

    ActivityBuyCreditBinding binding ;
    BuyCreditContract.Presenter mPresenter;
    BuyCreditAdapter adapter;

    /**
     * Package last picked in the grid. It stays null until the user selects one, and it is the
     * product that Continue buys and that the success alert names.
     */
    CreditObject currentPackage;
    /**
     * Built with the in_app_billing string resource and this activity as its handler; onDestroy
     * releases it so the billing service connection does not outlive the screen.
     */
    BillingProcessor billingProcessor ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_credit);

        billingProcessor = new BillingProcessor(this, getString(R.string.in_app_billing), this);
        billingProcessor.initialize();

        // The constructor calls setPresenter, so mPresenter is set before initEvent calls
        // getListCredit; swapping these two calls would leave it null there.
        new BuyCreditPresenter(this);

        initEvent();
    }

    @Override
    public void onDestroy() {
        if (billingProcessor != null)
            billingProcessor.release();

        super.onDestroy();
    }

    private void initEvent() {

        binding.imvBack.setOnClickListener(v-> onBackPressed());

        adapter = new BuyCreditAdapter(this,this);
        GridLayoutManager manager = new GridLayoutManager(this,2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            // The first item (header) spans the full width
            @Override
            public int getSpanSize(int position) {
                return position==0?2:1;
            }
        });
        binding.rcvCredits.setLayoutManager(manager);
        binding.rcvCredits.setItemAnimator(new DefaultItemAnimator());
        binding.rcvCredits.setAdapter(adapter);
        // The list arrives asynchronously in getListCreditSuccess or getListCreditFail.
        mPresenter.getListCredit();


        binding.tvContinue.setOnClickListener(v -> {
            if(currentPackage!=null){

                // Consuming any earlier purchase of this product first lets Google Play sell the
                // same item again, since a managed product that is already owned cannot be bought
                // a second time until it is consumed.
                billingProcessor.consumePurchase(currentPackage.getIapCode());

                billingProcessor.purchase(BuyCreditActivity.this, currentPackage.getIapCode());

            }else {
                Toast.makeText(this, "Please pick one", Toast.LENGTH_SHORT).show();
            }

        });

    }

    @Override
    public void getListCreditSuccess(List<CreditObject> creditList) {
        // A null at index 0 fills the header slot that the span lookup stretches across both
        // columns, so real packages start at position 1. This changes the list received from the
        // presenter in place.
        creditList.add(0,null);
        adapter.getDiffer().submitList(creditList);
    }

    @Override
    public void getListCreditFail(String mess) {
        Toast.makeText(this, ""+mess, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void buyCreditSuccess(PaymentResponse data) {
        // The coin count shown is the server's message field from the payment reply. Hiding the
        // alert leaves the screen through onBackPressed.
        Alerter.create(this)
                .setTitle(getString(R.string.payment_successful))
                .setTitleTypeface(Typeface.createFromAsset(getAssets(),"sfpro_regular.otf"))
                .setText("You've buy "+ currentPackage.getName() +"\n+ "+ data.getMess() +" Coins")
                .setTextTypeface(Typeface.createFromAsset(getAssets(),"sfpro_regular.otf"))
                .setIcon(R.drawable.icon_tick)
                .setIconColorFilter(Color.parseColor("#64DD17"))
                .setOnHideListener(()-> onBackPressed()).show();

    }

    @Override
    public void buyCreditFail(String mess) {
        Toast.makeText(this, ""+mess, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void setPresenter(BuyCreditContract.Presenter presenter) {
        this.mPresenter = presenter;

    }

    @Override
    public void onUnAuthorized() {
        // A 401 from the server ends the session. It logs out of Facebook, clears the stored user,
        // finishes every activity in the task, and opens login with code 401 in its extras.
        LoginManager.getInstance().logOut();
        UserInfo.logOut(this);
        finishAffinity();

        Intent intent =  new Intent(this, LoginActivity.class);
        intent.putExtra("code", 401);
        startActivity(intent);
    }

    @Override
    public void onSelectedCreditItem(int position, @Nullable CreditObject info) {
        // A null info clears the choice, and Continue then shows the pick-one toast instead of
        // starting a purchase.
        currentPackage = info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor returns true only for results of its own purchase flow; anything
        // else falls through to the default handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK to the caller, whether or not anything was bought.
        setResult(RESULT_OK, new Intent());

        finish();
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        Log.e("BuyCreditActivity","onProductPurchased "+productId);

        // The purchase's raw response data is the receipt sent to the server, together with the
        // selected package's IAP code.
        mPresenter.buyCredit(currentPackage.getIapCode(),details.purchaseInfo.responseData);

    }

    @Override
    public void onPurchaseHistoryRestored() {
        Log.e("BuyCreditActivity","onPurchaseHistoryRestored ");
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        Log.e("BuyCreditActivity","onBillingError "+errorCode);

    }

    @Override
    public void onBillingInitialized() {
        Log.e("BuyCreditActivity","onBillingInitialized ");

    }
}
