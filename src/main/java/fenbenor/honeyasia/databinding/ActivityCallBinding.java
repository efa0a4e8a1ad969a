/*
 * Exposes the eleven views of activity_call that the code reads, including the call buttons, the
 * caller's name and avatar, the call status and time, and a gift panel with a wallet value and a
 * gift list. The static inflate overloads create the layout through DataBindingUtil, and bind
 * wraps an existing activity_call root. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so all of them reach the same call with an explicit
 * component.
 */
package fenbenor.honeyasia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fenbenor.honeyasia.R;

/**
 * Typed handles to the views of activity_call that the code reads.
 */
public abstract class ActivityCallBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnEnd;

  @NonNull
  public final TextView btnGift;

  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final ImageView imvWallet2;

  @NonNull
  public final RecyclerView rcvGifts;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWalletValue2;

  @NonNull
  public final ConstraintLayout viewBoundOfGifts;

  /**
   * The view parameters follow the alphabetical order of the field names, not their order in the
   * layout, so a subclass must pass each view in the matching position.
   */
  protected ActivityCallBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnAccept, TextView btnEnd, TextView btnGift, ImageView imvAvatar, ImageView imvWallet2, RecyclerView rcvGifts, TextView tvCallStatus, TextView tvCallTime, TextView tvName, TextView tvWalletValue2, ConstraintLayout viewBoundOfGifts) {
    // Sets up the base binding first; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnEnd = btnEnd;
    this.btnGift = btnGift;
    this.imvAvatar = imvAvatar;
    this.imvWallet2 = imvWallet2;
    this.rcvGifts = rcvGifts;
    this.tvCallStatus = tvCallStatus;
    this.tvCallTime = tvCallTime;
    this.tvName = tvName;
    this.tvWalletValue2 = tvWalletValue2;
    this.viewBoundOfGifts = viewBoundOfGifts;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload is a shorthand for the four-argument
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCallBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_call, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and false for attaching, so the root comes back detached and the caller
    // places it.
    return (ActivityCallBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_call, null, false, bindingComponent);
  }

  public static ActivityCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCallBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The given view must come from activity_call, because the result is cast to this type.
    return (ActivityCallBinding)bind(bindingComponent, view, R.layout.activity_call);
  }
}
