/*
 * Abstract binding type for item_buy_super_like, with no child view fields, only the root held by
 * ViewDataBinding. The inflate overloads create views from R.layout.item_buy_super_like, and the
 * bind overloads wrap an existing view of that layout. Overloads missing a component argument fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the full form.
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
 * Typed handles to the views of item_buy_super_like that the code reads.
 */
public abstract class ItemBuySuperLikeBinding extends ViewDataBinding {
  protected ItemBuySuperLikeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable fields this binding listens to.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBuySuperLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBuySuperLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil creates the binding for this layout id, and the cast narrows it to this
    // type.
    return (ItemBuySuperLikeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_buy_super_like, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBuySuperLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBuySuperLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the caller must add the root view somewhere
    // itself.
    return (ItemBuySuperLikeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_buy_super_like, null, false, bindingComponent);
  }

  public static ItemBuySuperLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBuySuperLikeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view instead of creating a new one.
    return (ItemBuySuperLikeBinding)bind(bindingComponent, view, R.layout.item_buy_super_like);
  }
}
