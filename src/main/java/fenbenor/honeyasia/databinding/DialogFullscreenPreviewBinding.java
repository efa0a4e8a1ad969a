/*
 * Provides static factories that produce a DialogFullscreenPreviewBinding for the
 * dialog_fullscreen_preview layout. Overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent() and forward to their fuller form. Two of those fuller
 * forms inflate through DataBindingUtil.inflate, and one binds an existing view through
 * ViewDataBinding.bind. Each passes R.layout.dialog_fullscreen_preview and casts the result to
 * this type.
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
 * Typed handles to the views of dialog_fullscreen_preview that the code reads.
 */
public abstract class DialogFullscreenPreviewBinding extends ViewDataBinding {
  /**
   * _localFieldCount sets how many observable fields the runtime tracks;
   * DialogFullscreenPreviewBindingImpl passes 0.
   */
  protected DialogFullscreenPreviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFullscreenPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFullscreenPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The attachToRoot rules are those of LayoutInflater: true adds the tree to root, while false
    // uses root only for layout parameters.
    return (DialogFullscreenPreviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_fullscreen_preview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogFullscreenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFullscreenPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // This gives a tree with no parent and no attachment, which the caller must place itself.
    return (DialogFullscreenPreviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_fullscreen_preview, null, false, bindingComponent);
  }

  public static DialogFullscreenPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFullscreenPreviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing the layout id lets the runtime build the binding that matches
    // dialog_fullscreen_preview for this view.
    return (DialogFullscreenPreviewBinding)bind(bindingComponent, view, R.layout.dialog_fullscreen_preview);
  }
}
