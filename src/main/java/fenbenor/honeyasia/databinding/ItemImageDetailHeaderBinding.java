/*
 * Gives typed access to the one ImageView in item_image_detail_header and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() on to a
 * fuller overload. The fuller overloads ask DataBindingUtil for the binding registered for the
 * layout id and cast it to this type. A concrete subclass finds the view and hands it to the
 * protected constructor.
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
 * Typed handles to the views of item_image_detail_header that the code reads.
 */
public abstract class ItemImageDetailHeaderBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass fills it from the slot that the id lookup gave
   * R.id.imageView.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the shown subclass
   * passes 0.
   */
  protected ItemImageDetailHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ItemImageDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the root only supplies layout params; the cast throws
   * ClassCastException if the layout id resolves to another binding class.
   */
  @NonNull
  public static ItemImageDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemImageDetailHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_image_detail_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemImageDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent means the layout params written on the root element are not applied until the
   * view is added to a parent.
   */
  @NonNull
  public static ItemImageDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemImageDetailHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_image_detail_header, null, false, bindingComponent);
  }

  public static ItemImageDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_image_detail_header; the layout id tells the
   * base bind which binding class to build.
   */
  public static ItemImageDetailHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemImageDetailHeaderBinding)bind(bindingComponent, view, R.layout.item_image_detail_header);
  }
}
