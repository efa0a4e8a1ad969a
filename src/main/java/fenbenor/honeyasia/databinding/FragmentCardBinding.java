/*
 * Exposes views of R.layout.fragment_card as public final fields so callers can reach them
 * directly instead of looking them up by id. The protected constructor stores whatever views the
 * subclass passes in. The static inflate and bind overloads create the binding through
 * DataBindingUtil or from an existing view, substituting the default DataBindingComponent when
 * none is given, and cast the result to this type.
 */
package fenbenor.honeyasia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import fenbenor.honeyasia.ui.widget.swipe_card.CardStackView;

import fenbenor.honeyasia.R;

/**
 * Typed handles to the views of fragment_card that the code reads.
 */
public abstract class FragmentCardBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once, in the constructor, so it keeps the same view for the
   * life of the binding.
   */
  @NonNull
  public final CardStackView cardView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final ImageView imvSuperLikeCentre;

  @NonNull
  public final RecyclerView rcvGifts;

  @NonNull
  public final TextView tvWalletValue2;

  @NonNull
  public final FrameLayout viewBoundOfGifts;

  /**
   * Views are taken by parameter position; emptyState and tvWalletValue2 are both TextView, so
   * passing them in swapped order would still compile and leave each field on the wrong view.
   */
  protected FragmentCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardStackView cardView, TextView emptyState, ImageView imvSuperLikeCentre, RecyclerView rcvGifts, TextView tvWalletValue2, FrameLayout viewBoundOfGifts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.emptyState = emptyState;
    this.imvSuperLikeCentre = imvSuperLikeCentre;
    this.rcvGifts = rcvGifts;
    this.tvWalletValue2 = tvWalletValue2;
    this.viewBoundOfGifts = viewBoundOfGifts;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return (FragmentCardBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent, so the caller must add the returned root to a container itself.
    return (FragmentCardBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_card, null, false, bindingComponent);
  }

  public static FragmentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is cast without a check, so the view must have been inflated from fragment_card.
    return (FragmentCardBinding)bind(bindingComponent, view, R.layout.fragment_card);
  }
}
