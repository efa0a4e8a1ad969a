/*
 * Produces typed bindings for R.layout.dialog_photo_request_permission, either by inflating it or
 * by wrapping a view already inflated from it. Each overload without a DataBindingComponent
 * substitutes DataBindingUtil.getDefaultComponent() and calls the overload that takes one. The
 * result, a ViewDataBinding, is cast to this type before it is returned.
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
 * Typed handles to the views of dialog_photo_request_permission that the code reads.
 */
public abstract class DialogPhotoRequestPermissionBinding extends ViewDataBinding {
  /**
   * No view fields are declared, so construction only forwards its arguments to ViewDataBinding.
   */
  protected DialogPhotoRequestPermissionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPhotoRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPhotoRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // params.
    return (DialogPhotoRequestPermissionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_photo_request_permission, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogPhotoRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPhotoRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false give back a detached root view that the caller must place itself.
    return (DialogPhotoRequestPermissionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_photo_request_permission, null, false, bindingComponent);
  }

  public static DialogPhotoRequestPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPhotoRequestPermissionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from dialog_photo_request_permission and so yields a
    // binding for that layout.
    return (DialogPhotoRequestPermissionBinding)bind(bindingComponent, view, R.layout.dialog_photo_request_permission);
  }
}
