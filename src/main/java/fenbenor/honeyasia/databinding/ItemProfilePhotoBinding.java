/*
 * Static factories for the binding of the item_profile_photo layout. Each inflate overload ends in
 * DataBindingUtil.inflate with that layout id, each bind overload ends in ViewDataBinding.bind,
 * and both cast the result to this type. Overloads that take no component argument supply
 * DataBindingUtil's default one, so every path shares the same component unless the caller passes
 * its own. The class declares no fields or variables of its own, so only the root view is
 * reachable through it.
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
 * Typed handles to the views of item_profile_photo that the code reads.
 */
public abstract class ItemProfilePhotoBinding extends ViewDataBinding {
  protected ItemProfilePhotoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass watches; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root. With false, root only supplies layout
   * parameters, and a null root gives neither.
   */
  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemProfilePhotoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_profile_photo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemProfilePhotoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_profile_photo, null, false, bindingComponent);
  }

  public static ItemProfilePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProfilePhotoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemProfilePhotoBinding)bind(bindingComponent, view, R.layout.item_profile_photo);
  }
}
