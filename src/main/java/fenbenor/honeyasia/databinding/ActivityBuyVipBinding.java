/*
 * Exposes the three views of activity_buy_vip that the code reads as final fields, and gives
 * static ways to obtain a binding. The inflate overloads create the layout through
 * DataBindingUtil, while bind wraps a view that was already inflated from it. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent(), so every entry point ends in the
 * same call with an explicit component.
 */
package fenbenor.honeyasia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fenbenor.honeyasia.R;

/**
 * Typed handles to the views of activity_buy_vip that the code reads.
 */
public abstract class ActivityBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView rcvVips;

  @NonNull
  public final TextView tvContinue;

  protected ActivityBuyVipBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imvBack, RecyclerView rcvVips, TextView tvContinue) {
    // The views arrive already found by the subclass, so each field stays fixed for the binding's
    // life.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.rcvVips = rcvVips;
    this.tvContinue = tvContinue;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBuyVipBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_buy_vip, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent itself.
    return (ActivityBuyVipBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_buy_vip, null, false, bindingComponent);
  }

  public static ActivityBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBuyVipBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an activity_buy_vip layout, since the result is cast to this
    // type.
    return (ActivityBuyVipBinding)bind(bindingComponent, view, R.layout.activity_buy_vip);
  }
}
