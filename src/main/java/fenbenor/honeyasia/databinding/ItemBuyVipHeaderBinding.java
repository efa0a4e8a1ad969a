/*
 * Static factories that inflate item_buy_vip_header, or bind an existing view of it, and return an
 * ItemBuyVipHeaderBinding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() down to the overloads that call the library with the
 * layout id and cast its result.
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
 * Typed handles to the views of item_buy_vip_header that the code reads.
 */
public abstract class ItemBuyVipHeaderBinding extends ViewDataBinding {
  /**
   * Holds no typed view fields, so only the base constructor arguments pass through.
   */
  protected ItemBuyVipHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBuyVipHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBuyVipHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the library returns a subtype of this class for this layout id; anything
    // else throws ClassCastException.
    return (ItemBuyVipHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_buy_vip_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBuyVipHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBuyVipHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses a null parent and attachToRoot false, so the root element's layout_ attributes are not
    // applied and the view is left detached.
    return (ItemBuyVipHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_buy_vip_header, null, false, bindingComponent);
  }

  public static ItemBuyVipHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBuyVipHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up or creates the binding for an already inflated view of this layout.
    return (ItemBuyVipHeaderBinding)bind(bindingComponent, view, R.layout.item_buy_vip_header);
  }
}
