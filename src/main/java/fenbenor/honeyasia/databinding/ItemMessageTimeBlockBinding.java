/*
 * Wraps item_message_time_block, whose one bound view is the TextView messageTime. The inflate and
 * bind overloads without a component use DataBindingUtil.getDefaultComponent(). The full overloads
 * ask DataBindingUtil for the binding of R.layout.item_message_time_block and cast it to this
 * type. The subclass passes the TextView in through the protected constructor.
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
import android.widget.TextView;

import fenbenor.honeyasia.R;

/**
 * Typed handles to the views of item_message_time_block that the code reads.
 */
public abstract class ItemMessageTimeBlockBinding extends ViewDataBinding {
  /**
   * In the shown subclass this is the root view itself, from slot 0.
   */
  @NonNull
  public final TextView messageTime;

  /**
   * _localFieldCount is the observed-field count; the shown subclass passes 0.
   */
  protected ItemMessageTimeBlockBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView messageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTime = messageTime;
  }

  @NonNull
  public static ItemMessageTimeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageTimeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether root receives the view; a layout mapped to another binding
    // class makes the cast throw ClassCastException.
    return (ItemMessageTimeBlockBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_message_time_block, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMessageTimeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageTimeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent the root TextView's XML layout params wait until it is added to one.
    return (ItemMessageTimeBlockBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_message_time_block, null, false, bindingComponent);
  }

  public static ItemMessageTimeBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMessageTimeBlockBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated item_message_time_block; the layout id picks the
    // binding class.
    return (ItemMessageTimeBlockBinding)bind(bindingComponent, view, R.layout.item_message_time_block);
  }
}
