/*
 * Builds typed bindings for R.layout.dialog_out_of_credit by inflating that layout or by attaching
 * to a view already inflated from it. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes a component. Each
 * result is the library's ViewDataBinding, cast to this type.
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
 * Typed handles to the views of dialog_out_of_credit that the code reads.
 */
public abstract class DialogOutOfCreditBinding extends ViewDataBinding {
  /**
   * No view fields exist here; the arguments go unchanged to ViewDataBinding.
   */
  protected DialogOutOfCreditBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogOutOfCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOutOfCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false the parent only supplies layout params, and the inflated view is
    // not added to it.
    return (DialogOutOfCreditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_out_of_credit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogOutOfCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOutOfCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // where it is needed.
    return (DialogOutOfCreditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_out_of_credit, null, false, bindingComponent);
  }

  public static DialogOutOfCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOutOfCreditBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a view from dialog_out_of_credit gives a binding of this type, because the result is
    // cast without a check.
    return (DialogOutOfCreditBinding)bind(bindingComponent, view, R.layout.dialog_out_of_credit);
  }
}
