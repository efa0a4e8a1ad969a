/*
 * Typed handle on the activity_buy_credit layout, exposing its back image, credits list and
 * continue text as final fields set once by a subclass constructor. The static inflate overloads
 * inflate that layout through DataBindingUtil and cast the result here. The bind overloads wrap a
 * view already built from the layout. Overloads that omit a DataBindingComponent use
 * DataBindingUtil's default.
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

public abstract class ActivityBuyCreditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView rcvCredits;

  @NonNull
  public final TextView tvContinue;

  /**
   * Arguments are assigned by position, so a subclass must pass the three views in exactly this
   * order.
   */
  protected ActivityBuyCreditBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imvBack, RecyclerView rcvCredits, TextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.rcvCredits = rcvCredits;
    this.tvContinue = tvContinue;
  }

  /**
   * attachToRoot true adds the view to root; false lets root only lend layout parameters.
   */
  @NonNull
  public static ActivityBuyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBuyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBuyCreditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_buy_credit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBuyCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates detached, with a null parent and no attach.
   */
  @NonNull
  public static ActivityBuyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBuyCreditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_buy_credit, null, false, bindingComponent);
  }

  public static ActivityBuyCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the given view with this layout's id and casts it to this type.
   */
  public static ActivityBuyCreditBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBuyCreditBinding)bind(bindingComponent, view, R.layout.activity_buy_credit);
  }
}
