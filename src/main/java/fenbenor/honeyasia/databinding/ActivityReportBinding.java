/*
 * Declares the typed view handles for the report screen layout, a back ImageView and a
 * RecyclerView named rcvListReason, and the static factories that produce them. Every inflate
 * overload ends in DataBindingUtil.inflate with R.layout.activity_report, and both bind overloads
 * end in ViewDataBinding.bind with the same layout id. In each case the result is cast to this
 * type, so callers read views from the fields instead of looking them up.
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

import fenbenor.honeyasia.R;

/**
 * Typed handles to the views of activity_report that the code reads.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView rcvListReason;

  /**
   * Only a subclass calls this. It passes the views it has already found in the tree, imvBack then
   * rcvListReason, plus the count of observed local fields.
   */
  protected ActivityReportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imvBack, RecyclerView rcvListReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.rcvListReason = rcvListReason;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true and a non-null root, the new tree is added to root. Otherwise root
    // only supplies layout parameters, or none when it is null.
    return (ActivityReportBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent, so the caller adds the root view to a container itself if
    // needed.
    return (ActivityReportBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_report, null, false, bindingComponent);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree already inflated from activity_report, with view as its root, instead of
    // inflating a new one.
    return (ActivityReportBinding)bind(bindingComponent, view, R.layout.activity_report);
  }
}
