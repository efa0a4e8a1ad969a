/*
 * Typed handle on the activity_account layout, with each named view exposed as a final field that
 * a concrete subclass's constructor fills once. The static inflate overloads inflate that layout
 * through DataBindingUtil and cast the result to this type. The bind overloads wrap a view already
 * inflated from the layout. Overloads without a DataBindingComponent fall back to
 * DataBindingUtil's default component, which may be null.
 */
package fenbenor.honeyasia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fenbenor.honeyasia.R;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ConstraintLayout layoutDeactiveAccount;

  @NonNull
  public final ConstraintLayout layoutDeleteAccount;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvDeactiveAccountDescription;

  @NonNull
  public final TextView tvDeleteAccountDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view parameters must arrive in this order, because the subclass passes them by position.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks.
   */
  protected ActivityAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imvBack, ConstraintLayout layoutDeactiveAccount,
      ConstraintLayout layoutDeleteAccount, ConstraintLayout main, ConstraintLayout toolbar,
      TextView tvDeactiveAccountDescription, TextView tvDeleteAccountDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.layoutDeactiveAccount = layoutDeactiveAccount;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.main = main;
    this.toolbar = toolbar;
    this.tvDeactiveAccountDescription = tvDeactiveAccountDescription;
    this.tvDeleteAccountDescription = tvDeleteAccountDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_account, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the view is created detached and without
   * parent layout parameters.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_account, null, false, bindingComponent);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding's static bind with this layout's id and casts whatever binding
   * comes back.
   */
  public static ActivityAccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAccountBinding)bind(bindingComponent, view, R.layout.activity_account);
  }
}
