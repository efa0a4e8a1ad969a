/*
 * Static factories that build the binding for item_report_reason. All four inflate overloads reach
 * DataBindingUtil.inflate with that layout id, both bind overloads reach ViewDataBinding.bind, and
 * every result is cast to this type. When no component is given, DataBindingUtil's default
 * component is filled in, so callers that never pass one all share it. No views or variables are
 * declared here, so the binding exposes nothing beyond its root.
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
 * Typed handles to the views of item_report_reason that the code reads.
 */
public abstract class ItemReportReasonBinding extends ViewDataBinding {
  protected ItemReportReasonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // The count passed up is how many observable fields the subclass tracks; here it is 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemReportReasonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_report_reason, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false. The caller must attach the returned view itself,
   * and with no parent the inflater builds no layout parameters for the root.
   */
  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemReportReasonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_report_reason, null, false, bindingComponent);
  }

  public static ItemReportReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemReportReasonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemReportReasonBinding)bind(bindingComponent, view, R.layout.item_report_reason);
  }
}
