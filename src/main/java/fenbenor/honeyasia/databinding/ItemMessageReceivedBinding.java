/*
 * Exposes typed handles to nine views of item_message_received: three ImageViews, one more
 * ImageView named imvHoneyAvatar, two TextViews and two FrameLayouts nested among them. The
 * inflate and bind overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The full overloads let DataBindingUtil build the binding
 * for R.layout.item_message_received and cast it to this type. A concrete subclass gathers all
 * nine views from id slots and passes them to the protected constructor, which stores each in a
 * final field.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fenbenor.honeyasia.R;

/**
 * Typed handles to the views of item_message_received that the code reads.
 */
public abstract class ItemMessageReceivedBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, the first id in the subclass's lookup.
   */
  @NonNull
  public final ImageView imvHoneyAvatar;

  /**
   * Typed as TextView, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView imvPlayButtonVideo;

  @NonNull
  public final ImageView messageGift;

  @NonNull
  public final FrameLayout messageGiftLayout;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final ImageView messageSticker;

  @NonNull
  public final FrameLayout messageStickerLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView messageVideo;

  /**
   * Parameters are in alphabetical field order, not slot order; the subclass maps each slot onto
   * its place here.
   */
  protected ItemMessageReceivedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imvHoneyAvatar, TextView imvPlayButtonVideo, ImageView messageGift, FrameLayout messageGiftLayout, ImageView messageImage, ImageView messageSticker, FrameLayout messageStickerLayout, TextView messageText, ImageView messageVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvHoneyAvatar = imvHoneyAvatar;
    this.imvPlayButtonVideo = imvPlayButtonVideo;
    this.messageGift = messageGift;
    this.messageGiftLayout = messageGiftLayout;
    this.messageImage = messageImage;
    this.messageSticker = messageSticker;
    this.messageStickerLayout = messageStickerLayout;
    this.messageText = messageText;
    this.messageVideo = messageVideo;
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the view to root; a layout id mapped to another binding class makes
    // the cast throw ClassCastException.
    return (ItemMessageReceivedBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_message_received, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent leaves the root's XML layout params unapplied until the view is added to one.
    return (ItemMessageReceivedBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_message_received, null, false, bindingComponent);
  }

  public static ItemMessageReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMessageReceivedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated item_message_received; the layout id selects the
    // binding class.
    return (ItemMessageReceivedBinding)bind(bindingComponent, view, R.layout.item_message_received);
  }
}
