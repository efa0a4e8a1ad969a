/*
 * Abstract binding type for fragment_list. It exposes the empty-state TextView, the RecyclerView
 * and the SwipeRefreshLayout as final fields, set once by the constructor. The inflate overloads
 * create a view tree from R.layout.fragment_list, and the bind overloads wrap an existing one.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() down to the
 * full form.
 */
package fenbenor.honeyasia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fenbenor.honeyasia.R;

/**
 * Typed handles to the views of fragment_list that the code reads.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the slot that FragmentListBindingImpl maps for id
   * emptyState.
   */
  @NonNull
  public final TextView emptyState;

  /**
   * Final and filled from the view with id rcvListHoney.
   */
  @NonNull
  public final RecyclerView rcvListHoney;

  /**
   * Final and filled from the view with id swipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The three views come in alphabetical field order; the subclass supplies them in that order
   * from its slot array.
   */
  protected FragmentListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView emptyState, RecyclerView rcvListHoney, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.rcvListHoney = rcvListHoney;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the binding that DataBindingUtil builds for R.layout.fragment_list.
    return (FragmentListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, so the caller decides where the root view is added.
    return (FragmentListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_list, null, false, bindingComponent);
  }

  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from fragment_list, rather than creating new views.
    return (FragmentListBinding)bind(bindingComponent, view, R.layout.fragment_list);
  }
}
