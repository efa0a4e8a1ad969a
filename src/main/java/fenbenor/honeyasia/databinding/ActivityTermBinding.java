/*
 * Declares the handles for the terms layout, a back ImageView and a WebView, and static inflate
 * and bind factories for R.layout.activity_term. All overloads funnel into DataBindingUtil.inflate
 * or ViewDataBinding.bind and cast the result to this type. Where no DataBindingComponent is
 * given, they fill in the default one.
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
import android.webkit.WebView;
import android.widget.ImageView;

import fenbenor.honeyasia.R;

/**
 * Typed handles to the views of activity_term that the code reads.
 */
public abstract class ActivityTermBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final WebView webview;

  /**
   * A subclass supplies imvBack and webview, already located in the tree, in that order.
   */
  protected ActivityTermBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imvBack, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.webview = webview;
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated tree becomes a child of root;
    // otherwise root only lends layout parameters.
    return (ActivityTermBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_term, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, leaving the caller to attach the root view.
    return (ActivityTermBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_term, null, false, bindingComponent);
  }

  public static ActivityTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTermBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on a tree already inflated from activity_term; view must be its root.
    return (ActivityTermBinding)bind(bindingComponent, view, R.layout.activity_term);
  }
}
