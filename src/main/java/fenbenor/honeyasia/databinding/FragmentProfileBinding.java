/*
 * Abstract binding type for fragment_profile. It holds twelve final view fields: five CardViews,
 * six TextViews and a RoundedImageView. All of them are assigned once in the constructor from
 * arguments in alphabetical field order. The inflate overloads use R.layout.fragment_profile and
 * the bind overloads wrap existing views. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package fenbenor.honeyasia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import fenbenor.honeyasia.R;

/**
 * Typed handles to the views of fragment_profile that the code reads.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Each field below is final and non-null once the constructor runs; FragmentProfileBindingImpl
   * fills this one from slot 6.
   */
  @NonNull
  public final CardView cvAddCredit;

  @NonNull
  public final CardView cvEnterPromoCode;

  @NonNull
  public final CardView cvEnterReferralCode;

  @NonNull
  public final CardView cvSuperLike;

  @NonNull
  public final CardView cvVipMember;

  /**
   * Declared as TextView, matching the cast FragmentProfileBindingImpl applies to slot 2.
   */
  @NonNull
  public final TextView imvCamera;

  /**
   * Its type comes from the com.makeramen RoundedImageView library, so the layout must use that
   * class for this id.
   */
  @NonNull
  public final RoundedImageView imvProfileAvatar;

  @NonNull
  public final TextView tvActiveNow;

  /**
   * Filled from slot 7, the view with id tvCredits.
   */
  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvName;

  /**
   * Filled from slot 9, the view with id tvSuperLikeValue.
   */
  @NonNull
  public final TextView tvSuperLikeValue;

  /**
   * The parameter order matches the field order above. A caller that passes views positionally
   * must keep to this order, or fields get the wrong views.
   */
  protected FragmentProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cvAddCredit, CardView cvEnterPromoCode, CardView cvEnterReferralCode, CardView cvSuperLike, CardView cvVipMember, TextView imvCamera, RoundedImageView imvProfileAvatar, TextView tvActiveNow, TextView tvCredits, TextView tvEditProfile, TextView tvName, TextView tvSuperLikeValue) {
    // _localFieldCount is 0 from the subclass, since the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAddCredit = cvAddCredit;
    this.cvEnterPromoCode = cvEnterPromoCode;
    this.cvEnterReferralCode = cvEnterReferralCode;
    this.cvSuperLike = cvSuperLike;
    this.cvVipMember = cvVipMember;
    this.imvCamera = imvCamera;
    this.imvProfileAvatar = imvProfileAvatar;
    this.tvActiveNow = tvActiveNow;
    this.tvCredits = tvCredits;
    this.tvEditProfile = tvEditProfile;
    this.tvName = tvName;
    this.tvSuperLikeValue = tvSuperLikeValue;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The full overload: every shorter inflate ends here or at the detached variant below.
    return (FragmentProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root view is not attached anywhere.
    return (FragmentProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_profile, null, false, bindingComponent);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from fragment_profile.
    return (FragmentProfileBinding)bind(bindingComponent, view, R.layout.fragment_profile);
  }
}
