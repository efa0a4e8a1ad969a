/*
 * Shows super-like packages in a two-column grid, lets the user pick one, and buys it through the
 * presenter. onCreate binds the layout and builds the presenter, which registers itself back
 * through setPresenter. initEvent then wires the grid and requests the list, whose result returns
 * through getListSuperLikeSuccess or getListSuperLikeFail. Adapter taps store the package in
 * currentPackage; the Continue button sends it to buySuperLike, and the success alert reads it
 * again. Success shows an alert that closes the screen when it hides, and failure opens an
 * out-of-credit dialog leading to BuyCreditActivity.
 */
package fenbenor.honeyasia.ui.settings.super_like;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.Window;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.tapadoo.alerter.Alerter;

import java.util.List;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.adapter.BuySuperLikeAdapter;
import fenbenor.honeyasia.databinding.ActivityBuySuperLikeBinding;
import fenbenor.honeyasia.ui.data.SuperLikeObject;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.settings.buy_credit.BuyCreditActivity;

public class BuySuperLikeActivity extends AppCompatActivity implements BuySuperLikeContract.View, BuySuperLikeAdapter.ClickListener {
    ActivityBuySuperLikeBinding binding;
    BuySuperLikeContract.Presenter mPresenter;
    BuySuperLikeAdapter adapter;
    /**
     * Last package tapped in the grid; while it is null, Continue only shows a toast.
     */
    SuperLikeObject currentPackage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_super_like);
        // The presenter's constructor calls setPresenter, so mPresenter is assigned the same
        // instance both there and here.
        mPresenter = new BuySuperLikePresenter(this);

        initEvent();
    }

    private void initEvent() {
        binding.imvBack.setOnClickListener(v -> onBackPressed());

        adapter = new BuySuperLikeAdapter(this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header and fills both columns, and every package takes one
                // column. With a header and four packages, the rows are the header, then packages
                // 1 and 2, then 3 and 4.
                return position == 0 ? 2 : 1;
            }
        });
        binding.rcvSuperLike.setLayoutManager(gridLayoutManager);
        binding.rcvSuperLike.setItemAnimator(new DefaultItemAnimator());
        binding.rcvSuperLike.setAdapter(adapter);

        mPresenter.getListSuperLike();

        binding.tvContinue.setOnClickListener(v -> {
            if (currentPackage != null) {
                // The type is always sent empty; name, quantity, money and value come straight
                // from the chosen package.
                mPresenter.buySuperLike("", currentPackage.getName(), currentPackage.getQuantity(), currentPackage.getMoney(), currentPackage.getValue());
            } else {
                Toast.makeText(this, "Please pick one", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void getListSuperLikeSuccess(List<SuperLikeObject> superLikeObjects) {
        // null entry at position 0 is the full-width header row
        superLikeObjects.add(0, null);
        adapter.getDiffer().submitList(superLikeObjects);
    }

    @Override
    public void getListSuperLikeFail(String message) {
        // Concatenating with an empty string means a null message shows as the text null instead
        // of reaching makeText as null.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void setPresenter(BuySuperLikeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onUnAuthorized() {
        // Signs out of the Facebook SDK and clears stored user data, closes the activities below
        // this one in the task with finishAffinity, then opens LoginActivity with code 401 in its
        // extras.
        LoginManager.getInstance().logOut();
        UserInfo.logOut(this);

        finishAffinity();

        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("code", 401);
        startActivity(intent);
    }

    @Override
    public void onSelectedCreditItem(int pos, SuperLikeObject superLikeObject) {
        // pos is unused; only the package object is kept.
        currentPackage = superLikeObject;
    }

    @Override
    public void buySuperLikeSuccess() {
        // currentPackage is non-null here because Continue only starts a purchase once a package
        // is chosen. Hiding the alert runs onBackPressed, which closes the screen.
        Alerter.create(this)
                .setTitle(getString(R.string.payment_successful))
                .setTitleTypeface(Typeface.createFromAsset(getAssets(), "sfpro_regular.otf"))
                .setText("+" + currentPackage.getQuantity() + " Superlikes")
                .setTextTypeface(Typeface.createFromAsset(getAssets(), "sfpro_regular.otf"))
                .setIcon(R.drawable.icon_tick)
                .setIconColorFilter(Color.parseColor("#64DD17"))
                .setOnHideListener(() -> onBackPressed())
                .show();
    }

    @Override
    public void buySuperLikeFail(String s) {
        // Every failure, whatever s says, opens the same dialog. It cannot be cancelled with back
        // or an outside tap, so only its two buttons close it.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_out_of_credit);
        dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(v -> {
            startActivity(new Intent(BuySuperLikeActivity.this, BuyCreditActivity.class));
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The back key, the back icon and the success alert all end here, always with RESULT_OK
        // and an empty Intent, so the caller cannot tell from the result whether anything was
        // bought.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
