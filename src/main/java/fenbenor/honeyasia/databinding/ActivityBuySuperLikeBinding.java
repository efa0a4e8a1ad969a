/*
 * Typed handle on the activity_buy_super_like layout, exposing its back image, super-like list and
 * continue text as final fields filled once by a subclass constructor. The static inflate
 * overloads inflate that layout through DataBindingUtil and cast the result to this type. The bind
 * overloads wrap an already inflated view. Any overload without a DataBindingComponent falls back
 * to DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.TextView;

import fenbenor.honeyasia.R;

public abstract class ActivityBuySuperLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView rcvSuperLike;

  @NonNull
  public final TextView tvContinue;

  /**
   * The views are taken positionally, so a subclass must supply them in this order: image, list,
   * then text.
   */
  protected ActivityBuySuperLikeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imvBack, RecyclerView rcvSuperLike,
      TextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.rcvSuperLike = rcvSuperLike;
    this.tvContinue = tvContinue;
  }

  /**
   * When attachToRoot is true the view is added to root; otherwise root only provides layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityBuySuperLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBuySuperLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBuySuperLikeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_buy_super_like, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBuySuperLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the returned root has no parent layout parameters.
   */
  @NonNull
  public static ActivityBuySuperLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBuySuperLikeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_buy_super_like, null, false, bindingComponent);
  }

  public static ActivityBuySuperLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id to ViewDataBinding's static bind and casts the binding it returns.
   */
  public static ActivityBuySuperLikeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBuySuperLikeBinding)bind(bindingComponent, view, R.layout.activity_buy_super_like);
  }
}
