/*
 * Gives typed, final references to the 13 views of the activity_login layout, among them the
 * Facebook SDK LoginButton and the app's ViewPagerCustomDuration. The inflate overloads build the
 * tree from the layout, and the bind overloads wrap a view already inflated from it. Overloads
 * without a DataBindingComponent forward to their counterparts with DataBindingUtil's default
 * component, so each path ends in a call that carries R.layout.activity_login. A subclass supplies
 * the located views through the protected constructor.
 */
package fenbenor.honeyasia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;

import me.relex.circleindicator.CircleIndicator;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.ui.widget.ViewPagerCustomDuration;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final ImageView imvSlideLeft;

  @NonNull
  public final ImageView imvSlideRight;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * This is the Facebook SDK widget, which handles its own click to start login; the result still
   * has to be received by calling code.
   */
  @NonNull
  public final LoginButton loginButton;

  /**
   * loginByFacebook is a separate CardView, distinct from loginButton, so clicks on it are not
   * handled by the SDK button unless code links the two.
   */
  @NonNull
  public final CardView loginByFacebook;

  @NonNull
  public final TextView textView;

  /**
   * Typed as a ConstraintLayout, not a Toolbar, so it cannot be passed to setSupportActionBar.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvLoginAlert;

  @NonNull
  public final TextView tvLoginHeader;

  @NonNull
  public final TextView tvLoginPrivacy;

  @NonNull
  public final TextView tvLoginTerm;

  /**
   * Uses the app's ViewPagerCustomDuration instead of the platform ViewPager, so paging behaviour
   * comes from that class.
   */
  @NonNull
  public final ViewPagerCustomDuration viewPagerHeader;

  /**
   * The arguments are stored in order and follow the field names alphabetically; the subclass must
   * pass its casts in this same order.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imvLogo, ImageView imvSlideLeft, ImageView imvSlideRight,
      CircleIndicator indicator, LoginButton loginButton, CardView loginByFacebook, TextView textView,
      ConstraintLayout toolbar, TextView tvLoginAlert, TextView tvLoginHeader,
      TextView tvLoginPrivacy, TextView tvLoginTerm, ViewPagerCustomDuration viewPagerHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvLogo = imvLogo;
    this.imvSlideLeft = imvSlideLeft;
    this.imvSlideRight = imvSlideRight;
    this.indicator = indicator;
    this.loginButton = loginButton;
    this.loginByFacebook = loginByFacebook;
    this.textView = textView;
    this.toolbar = toolbar;
    this.tvLoginAlert = tvLoginAlert;
    this.tvLoginHeader = tvLoginHeader;
    this.tvLoginPrivacy = tvLoginPrivacy;
    this.tvLoginTerm = tvLoginTerm;
    this.viewPagerHeader = viewPagerHeader;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil creating the binding class registered for
    // R.layout.activity_login.
    return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given and attachToRoot is false, so the caller must attach the returned root
    // itself, for example through setContentView.
    return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding class that wraps the given view.
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
