/*
 * Gives typed, final references to the 33 views of the activity_honey_details layout. These
 * include pagers and sliding containers, TextViews, FloatingActionButtons, ImageViews and a
 * RecyclerView. The inflate overloads create the tree from the layout, and the bind overloads wrap
 * an existing view. Overloads without a DataBindingComponent fall back to DataBindingUtil's
 * default component, so all of them end in a call that carries R.layout.activity_honey_details. A
 * subclass supplies the located views through the protected constructor, which only stores them.
 */
package fenbenor.honeyasia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import me.relex.circleindicator.CircleIndicator;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.ui.widget.VerticalViewPager;

public abstract class ActivityHoneyDetailsBinding extends ViewDataBinding {
  /**
   * actionsDefault and actionsLiked are both ConstraintLayouts, so the code that uses them decides
   * which one is shown; the binding itself sets no visibility.
   */
  @NonNull
  public final ConstraintLayout actionsDefault;

  @NonNull
  public final ConstraintLayout actionsLiked;

  /**
   * devider1 and devider2 are typed as plain View, so only View methods can be called on them
   * without a cast.
   */
  @NonNull
  public final View devider1;

  @NonNull
  public final View devider2;

  /**
   * A ConstraintLayout Guideline is not drawn; it only gives other views a line to constrain to.
   */
  @NonNull
  public final Guideline guidelineBottom;

  /**
   * The FloatingActionButtons come in pairs such as imvActionDislike and imvActionDislike2; each
   * is a separate view with its own click handling.
   */
  @NonNull
  public final FloatingActionButton imvActionDislike;

  @NonNull
  public final FloatingActionButton imvActionDislike2;

  @NonNull
  public final FloatingActionButton imvActionGift;

  @NonNull
  public final FloatingActionButton imvActionGift2;

  @NonNull
  public final FloatingActionButton imvActionLike;

  @NonNull
  public final FloatingActionButton imvActionMessage;

  @NonNull
  public final FloatingActionButton imvActionMessage2;

  @NonNull
  public final FloatingActionButton imvActionSuperLike;

  /**
   * imvBack is a plain ImageView, so any back behaviour needs a click listener set outside this
   * class.
   */
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvDislikeCentre;

  @NonNull
  public final ImageView imvLikeCentre;

  @NonNull
  public final ImageView imvSuperLikeCentre;

  @NonNull
  public final ImageView imvWallet2;

  /**
   * The CircleIndicator must be given a pager by the caller before it shows any page dots.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ConstraintLayout layoutReport;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The RecyclerView shows nothing until the caller sets a LayoutManager and an adapter.
   */
  @NonNull
  public final RecyclerView rcvGifts;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the sliding-up-panel library's container; its panel state is driven through that
   * library's API, not through this binding.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * Each TextView is exposed without any bound text, so the values are set directly by calling
   * code.
   */
  @NonNull
  public final TextView tvHoneyAboutMe;

  @NonNull
  public final TextView tvHoneyAboutMeTitle;

  @NonNull
  public final TextView tvHoneyCurrentLocation;

  @NonNull
  public final TextView tvHoneyCurrentLocationTitle;

  @NonNull
  public final TextView tvHoneyName;

  @NonNull
  public final TextView tvWalletValue2;

  /**
   * viewBoundOfGifts is a ConstraintLayout separate from rcvGifts, so hiding one does not hide the
   * other.
   */
  @NonNull
  public final ConstraintLayout viewBoundOfGifts;

  /**
   * This is the app's VerticalViewPager rather than the platform ViewPager, so code that uses it
   * must go through that class's API.
   */
  @NonNull
  public final VerticalViewPager viewPagerHeader;

  /**
   * The parameters are sorted by field name and must match the cast order in the subclass.
   * Swapping two arguments of the same type, such as two TextViews, would still compile but bind
   * the wrong views.
   */
  protected ActivityHoneyDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionsDefault, ConstraintLayout actionsLiked,
      View devider1, View devider2, Guideline guidelineBottom, FloatingActionButton imvActionDislike,
      FloatingActionButton imvActionDislike2, FloatingActionButton imvActionGift,
      FloatingActionButton imvActionGift2, FloatingActionButton imvActionLike,
      FloatingActionButton imvActionMessage, FloatingActionButton imvActionMessage2,
      FloatingActionButton imvActionSuperLike, ImageView imvBack, ImageView imvDislikeCentre,
      ImageView imvLikeCentre, ImageView imvSuperLikeCentre, ImageView imvWallet2,
      CircleIndicator indicator, ConstraintLayout layoutReport, ProgressBar progressBar,
      RecyclerView rcvGifts, ScrollView scrollView, SlidingUpPanelLayout slidingLayout,
      TextView tvHoneyAboutMe, TextView tvHoneyAboutMeTitle, TextView tvHoneyCurrentLocation,
      TextView tvHoneyCurrentLocationTitle, TextView tvHoneyName, TextView tvWalletValue2,
      ConstraintLayout viewBoundOfGifts, VerticalViewPager viewPagerHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsDefault = actionsDefault;
    this.actionsLiked = actionsLiked;
    this.devider1 = devider1;
    this.devider2 = devider2;
    this.guidelineBottom = guidelineBottom;
    this.imvActionDislike = imvActionDislike;
    this.imvActionDislike2 = imvActionDislike2;
    this.imvActionGift = imvActionGift;
    this.imvActionGift2 = imvActionGift2;
    this.imvActionLike = imvActionLike;
    this.imvActionMessage = imvActionMessage;
    this.imvActionMessage2 = imvActionMessage2;
    this.imvActionSuperLike = imvActionSuperLike;
    this.imvBack = imvBack;
    this.imvDislikeCentre = imvDislikeCentre;
    this.imvLikeCentre = imvLikeCentre;
    this.imvSuperLikeCentre = imvSuperLikeCentre;
    this.imvWallet2 = imvWallet2;
    this.indicator = indicator;
    this.layoutReport = layoutReport;
    this.progressBar = progressBar;
    this.rcvGifts = rcvGifts;
    this.scrollView = scrollView;
    this.slidingLayout = slidingLayout;
    this.tvHoneyAboutMe = tvHoneyAboutMe;
    this.tvHoneyAboutMeTitle = tvHoneyAboutMeTitle;
    this.tvHoneyCurrentLocation = tvHoneyCurrentLocation;
    this.tvHoneyCurrentLocationTitle = tvHoneyCurrentLocationTitle;
    this.tvHoneyName = tvHoneyName;
    this.tvWalletValue2 = tvWalletValue2;
    this.viewBoundOfGifts = viewBoundOfGifts;
    this.viewPagerHeader = viewPagerHeader;
  }

  @NonNull
  public static ActivityHoneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHoneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil creating the binding registered for
    // R.layout.activity_honey_details.
    return (ActivityHoneyDetailsBinding)DataBindingUtil.<ActivityHoneyDetailsBinding>inflate(inflater, R.layout.activity_honey_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHoneyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHoneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the returned root view is detached, and the caller
    // must add it to a container.
    return (ActivityHoneyDetailsBinding)DataBindingUtil.<ActivityHoneyDetailsBinding>inflate(inflater, R.layout.activity_honey_details, null, false, bindingComponent);
  }

  public static ActivityHoneyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHoneyDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the layout id so that the binding class for this layout wraps the given view.
    return (ActivityHoneyDetailsBinding)bind(bindingComponent, view, R.layout.activity_honey_details);
  }
}
