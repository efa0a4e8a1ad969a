/*
 * Supplies typed binding objects for R.layout.dialog_out_of_superlike, made either by inflating
 * the layout or by binding to a view already inflated from it. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent() and call the overload that
 * takes one. Each path casts the ViewDataBinding that DataBindingUtil or bind returns to this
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
 * Typed handles to the views of dialog_out_of_superlike that the code reads.
 */
public abstract class DialogOutOfSuperlikeBinding extends ViewDataBinding {
  /**
   * Holds no views of its own, so it only hands the component, root and local field count to
   * ViewDataBinding.
   */
  protected DialogOutOfSuperlikeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogOutOfSuperlikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOutOfSuperlikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated view is added to the given parent; with false the
    // parent only shapes the layout params.
    return (DialogOutOfSuperlikeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_out_of_superlike, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogOutOfSuperlikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOutOfSuperlikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses a null parent and false, so the caller gets a detached view with no parent layout
    // params.
    return (DialogOutOfSuperlikeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_out_of_superlike, null, false, bindingComponent);
  }

  public static DialogOutOfSuperlikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOutOfSuperlikeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from dialog_out_of_superlike; the unchecked cast relies on the
    // returned binding matching this layout.
    return (DialogOutOfSuperlikeBinding)bind(bindingComponent, view, R.layout.dialog_out_of_superlike);
  }
}
