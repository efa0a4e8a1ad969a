/*
 * Exposes the back button of activity_notifications, the only view that the code reads from it.
 * The static inflate overloads create the layout through DataBindingUtil, and bind wraps an
 * existing root of that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so every path reaches the same call with a component.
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

import fenbenor.honeyasia.R;

/**
 * Typed handles to the views of activity_notifications that the code reads.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  protected ActivityNotificationsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imvBack) {
    // The base binding is built first; the back button found by the subclass is then fixed in its
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNotificationsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_notifications, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the root unattached to any parent, leaving its placement to the caller.
    return (ActivityNotificationsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_notifications, null, false, bindingComponent);
  }

  public static ActivityNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNotificationsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view has to be an activity_notifications root, because the result is cast to this type.
    return (ActivityNotificationsBinding)bind(bindingComponent, view, R.layout.activity_notifications);
  }
}
