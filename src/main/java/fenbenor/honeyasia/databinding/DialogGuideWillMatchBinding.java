/*
 * Gives callers typed ways to get a binding for R.layout.dialog_guide_will_match, either by
 * inflating the layout or by wrapping a view already inflated from it. Each overload without a
 * DataBindingComponent passes DataBindingUtil.getDefaultComponent() to its fuller sibling. Every
 * path casts the library's ViewDataBinding result to this type.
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
 * Typed handles to the views of dialog_guide_will_match that the code reads.
 */
public abstract class DialogGuideWillMatchBinding extends ViewDataBinding {
  /**
   * Declares no view fields, so it only passes the component, root and local field count up to
   * ViewDataBinding.
   */
  protected DialogGuideWillMatchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogGuideWillMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGuideWillMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent, if given, supplies layout params, and the new view is added to it only when
    // attachToRoot is true.
    return (DialogGuideWillMatchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_guide_will_match, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogGuideWillMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGuideWillMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // params.
    return (DialogGuideWillMatchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_guide_will_match, null, false, bindingComponent);
  }

  public static DialogGuideWillMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGuideWillMatchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from dialog_guide_will_match, since the cast assumes the returned binding
    // was made for that layout.
    return (DialogGuideWillMatchBinding)bind(bindingComponent, view, R.layout.dialog_guide_will_match);
  }
}
