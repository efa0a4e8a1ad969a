/*
 * Static factories that inflate item_buy_vip, or wrap a view already inflated from it, as an
 * ItemBuyVipBinding. The shorter overloads supply DataBindingUtil.getDefaultComponent() and
 * delegate to the overloads that hand the layout id to the library and cast the result to this
 * type.
 */
package fenbenor.honeyasia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fenbenor.honeyasia.R;

/**
 * Typed handles to the views of item_buy_vip that the code reads.
 */
public abstract class ItemBuyVipBinding extends ViewDataBinding {
  /**
   * Exposes no views as fields, so the constructor only forwards its arguments to ViewDataBinding.
   */
  protected ItemBuyVipBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (ItemBuyVipBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_buy_vip, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return (ItemBuyVipBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_buy_vip, null, false, bindingComponent);
  }

  public static ItemBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBuyVipBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view rather than inflating one, and the cast expects a view from
    // item_buy_vip.
    return (ItemBuyVipBinding)bind(bindingComponent, view, R.layout.item_buy_vip);
  }
}
