/*
 * Provides static factories that produce a DialogAlertReLoginBinding for the dialog_alert_re_login
 * layout, either by inflating it or by binding an existing view. Each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and forwards to its fuller form. Only
 * those fuller forms name R.layout.dialog_alert_re_login, so the layout id is set in one inflate
 * call and one bind call.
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
 * Typed handles to the views of dialog_alert_re_login that the code reads.
 */
public abstract class DialogAlertReLoginBinding extends ViewDataBinding {
  /**
   * This count sets how many observable fields the runtime tracks for the binding;
   * DialogAlertReLoginBindingImpl passes 0.
   */
  protected DialogAlertReLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAlertReLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAlertReLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true the inflated tree becomes a child of root; if it is false, root only
    // informs the layout parameters.
    return (DialogAlertReLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_alert_re_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogAlertReLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAlertReLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // This inflates with no parent and attaches nothing, so the caller must add the returned root
    // view itself.
    return (DialogAlertReLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_alert_re_login, null, false, bindingComponent);
  }

  public static DialogAlertReLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAlertReLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the runtime returning the binding for dialog_alert_re_login that matches
    // this view.
    return (DialogAlertReLoginBinding)bind(bindingComponent, view, R.layout.dialog_alert_re_login);
  }
}
