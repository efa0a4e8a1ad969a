/*
 * Base type for the binding of content_scrolling_honey_details, a layout with no views exposed by
 * id and so no fields. It offers the usual inflate and bind factories. Each one resolves to
 * DataBindingUtil or ViewDataBinding with that layout id and casts the result to this type, using
 * the default DataBindingComponent unless one is given.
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
 * Typed handles to the views of content_scrolling_honey_details that the code reads.
 */
public abstract class ContentScrollingHoneyDetailsBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; no view references are passed.
   */
  protected ContentScrollingHoneyDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentScrollingHoneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentScrollingHoneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Root gives layout parameters to the inflated tree and, when attachToRoot is true, receives
    // it as a child.
    return (ContentScrollingHoneyDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.content_scrolling_honey_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContentScrollingHoneyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentScrollingHoneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation, with a null parent and attachToRoot false.
    return (ContentScrollingHoneyDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.content_scrolling_honey_details, null, false, bindingComponent);
  }

  public static ContentScrollingHoneyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContentScrollingHoneyDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view tree whose root was inflated from this layout, rather than creating a
    // new one.
    return (ContentScrollingHoneyDetailsBinding)bind(bindingComponent, view, R.layout.content_scrolling_honey_details);
  }
}
