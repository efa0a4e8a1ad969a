/*
 * Static factories that inflate item_honey_details_photo, or bind an existing view of it, and
 * return an ItemHoneyDetailsPhotoBinding. Unlike the other bindings here, this one exposes a typed
 * ImageView field. Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * delegate to the overloads that call the library with the layout id and cast its result.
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
 * Typed handles to the views of item_honey_details_photo that the code reads.
 */
public abstract class ItemHoneyDetailsPhotoBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass passes in; callers read it to reach the
   * image view directly.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Subclasses must supply the ImageView themselves, after mapping the view tree.
   */
  protected ItemHoneyDetailsPhotoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ItemHoneyDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHoneyDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the library returns a subtype of this class for this layout id; anything
    // else throws ClassCastException.
    return (ItemHoneyDetailsPhotoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_honey_details_photo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHoneyDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHoneyDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes and the view
    // comes back detached.
    return (ItemHoneyDetailsPhotoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_honey_details_photo, null, false, bindingComponent);
  }

  public static ItemHoneyDetailsPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHoneyDetailsPhotoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from item_honey_details_photo.
    return (ItemHoneyDetailsPhotoBinding)bind(bindingComponent, view, R.layout.item_honey_details_photo);
  }
}
