/*
 * Holds typed references to views of R.layout.fragment_chat, including a RecyclerView and a
 * SwipeRefreshLayout, so callers can use them without looking them up by id. The protected
 * constructor stores the views the subclass hands it. The inflate and bind overloads build the
 * binding through DataBindingUtil or from an existing view, filling in the default
 * DataBindingComponent when none is given.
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
import android.widget.Button;
import android.widget.LinearLayout;

import fenbenor.honeyasia.R;

/**
 * Typed handles to the views of fragment_chat that the code reads.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor below.
   */
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final Button layoutContinueSwipe;

  @NonNull
  public final RecyclerView rcvListConversation;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Each view is stored exactly as passed, with no null check, so the subclass must supply the
   * views in their matching positions.
   */
  protected FragmentChatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyState, Button layoutContinueSwipe, RecyclerView rcvListConversation, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.layoutContinueSwipe = layoutContinueSwipe;
    this.rcvListConversation = rcvListConversation;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return (FragmentChatBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_chat, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return (FragmentChatBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_chat, null, false, bindingComponent);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChatBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from fragment_chat; a view from another layout does
    // not give a binding of this type.
    return (FragmentChatBinding)bind(bindingComponent, view, R.layout.fragment_chat);
  }
}
