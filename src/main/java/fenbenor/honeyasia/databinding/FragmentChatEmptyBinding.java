/*
 * Abstract binding type for fragment_chat_empty; it declares no child view fields, so callers get
 * only the root held by ViewDataBinding. The inflate overloads create views through
 * DataBindingUtil with R.layout.fragment_chat_empty. The bind overloads attach to a view already
 * inflated from that layout. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent().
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
 * Typed handles to the views of fragment_chat_empty that the code reads.
 */
public abstract class FragmentChatEmptyBinding extends ViewDataBinding {
  protected FragmentChatEmptyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable fields the binding tracks;
    // FragmentChatEmptyBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil returns the binding created for this layout id, and the cast narrows it to
    // this type.
    return (FragmentChatEmptyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_chat_empty, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return (FragmentChatEmptyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_chat_empty, null, false, bindingComponent);
  }

  public static FragmentChatEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChatEmptyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build for the given view.
    return (FragmentChatEmptyBinding)bind(bindingComponent, view, R.layout.fragment_chat_empty);
  }
}
