/*
 * Declares the view handles of the settings layout, plus the inflate and bind factories. The
 * handles are a back ImageView, five TextViews named for account, notifications, privacy, terms
 * and logout, and a version TextView. Each factory delegates to DataBindingUtil or ViewDataBinding
 * with R.layout.activity_settings and casts the result to this type, using the default
 * DataBindingComponent unless one is passed in.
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
import android.widget.ImageView;
import android.widget.TextView;

import fenbenor.honeyasia.R;

/**
 * Typed handles to the views of activity_settings that the code reads.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final TextView layoutAccount;

  @NonNull
  public final TextView layoutLogout;

  @NonNull
  public final TextView layoutNotifications;

  @NonNull
  public final TextView layoutPrivacy;

  @NonNull
  public final TextView layoutTerms;

  @NonNull
  public final TextView tvVersion;

  /**
   * Arguments follow name order, not the order of the views in the layout. The Impl constructor
   * passes logout before notifications even though notifications has the lower slot number in its
   * table.
   */
  protected ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imvBack, TextView layoutAccount, TextView layoutLogout, TextView layoutNotifications, TextView layoutPrivacy, TextView layoutTerms, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.layoutAccount = layoutAccount;
    this.layoutLogout = layoutLogout;
    this.layoutNotifications = layoutNotifications;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutTerms = layoutTerms;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set, so no custom binding
    // adapters are supplied by default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Root is both the parent for layout parameters and, when attachToRoot is true, the view the
    // tree is added to.
    return (ActivitySettingsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned tree is not attached anywhere.
    return (ActivitySettingsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_settings, null, false, bindingComponent);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing tree; view must be the root inflated from activity_settings.
    return (ActivitySettingsBinding)bind(bindingComponent, view, R.layout.activity_settings);
  }
}
