/*
 * Declares the view handles of the profile setup layout, along with static factories that inflate
 * or bind activity_setup_profile. The handles are an ImageView named imvFirstPhoto, a FrameLayout
 * named loadingLayer, title and description TextViews, and a Button named uploadPhotos. The
 * subclass constructor fills the final fields once, so callers read views straight from the
 * binding instead of looking them up by id.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fenbenor.honeyasia.R;

/**
 * Typed handles to the views of activity_setup_profile that the code reads.
 */
public abstract class ActivitySetupProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvFirstPhoto;

  /**
   * Typed as FrameLayout, so the matching view in the layout must be a FrameLayout or the subclass
   * cast of slot 5 fails.
   */
  @NonNull
  public final FrameLayout loadingLayer;

  @NonNull
  public final TextView tvSetupProfileDescription;

  @NonNull
  public final TextView tvSetupProfileTitle;

  /**
   * Typed as Button; the subclass casts slot 4 to it.
   */
  @NonNull
  public final Button uploadPhotos;

  /**
   * Parameters are in name order. A subclass maps each one from its own slot index, since the
   * layout order differs: the title comes before the description there.
   */
  protected ActivitySetupProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imvFirstPhoto, FrameLayout loadingLayer, TextView tvSetupProfileDescription, TextView tvSetupProfileTitle, Button uploadPhotos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvFirstPhoto = imvFirstPhoto;
    this.loadingLayer = loadingLayer;
    this.tvSetupProfileDescription = tvSetupProfileDescription;
    this.tvSetupProfileTitle = tvSetupProfileTitle;
    this.uploadPhotos = uploadPhotos;
  }

  @NonNull
  public static ActivitySetupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the generic binding DataBindingUtil returns for R.layout.activity_setup_profile to
    // this type.
    return (ActivitySetupProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_setup_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySetupProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation, with a null parent and attachToRoot false.
    return (ActivitySetupProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_setup_profile, null, false, bindingComponent);
  }

  public static ActivitySetupProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetupProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a tree already inflated from this layout, with view as its root.
    return (ActivitySetupProfileBinding)bind(bindingComponent, view, R.layout.activity_setup_profile);
  }
}
