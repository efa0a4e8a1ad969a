/*
 * Gives typed access to the views that carry ids in the chat details layout, and provides static
 * ways to build that layout or attach to it. Callers get an instance from inflate, which creates
 * the view tree from R.layout.activity_chat_details, or from bind, which wraps a tree that already
 * exists. In both cases the returned ViewDataBinding is cast to this type. The views reach the
 * final fields once, through the protected constructor, and are never reassigned.
 */
package fenbenor.honeyasia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import fenbenor.honeyasia.R;

/**
 * Abstract because the dirty-flag and rebind methods that ViewDataBinding leaves open come from a
 * subclass; this class only declares the view fields, each marked non-null, and the static entry
 * points.
 */
public abstract class ActivityChatDetailsBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtTextChat;
    @NonNull
    public final ImageView imvBack;
    @NonNull
    public final ImageView imvCamera;
    @NonNull
    public final ImageView imvProfileAvatar;
    @NonNull
    public final ImageView imvShowCamera;
    @NonNull
    public final ImageView imvShowEditText;
    @NonNull
    public final ImageView imvShowGallery;
    @NonNull
    public final ImageView imvShowGift;
    @NonNull
    public final ImageView imvShowSticker;
    @NonNull
    public final ImageView imvWallet2;
    @NonNull
    public final ConstraintLayout layoutAction;
    @NonNull
    public final ConstraintLayout layoutBecomeVIP;
    @NonNull
    public final ConstraintLayout layoutCoverInput;
    @NonNull
    public final ConstraintLayout layoutInput;
    @NonNull
    public final ConstraintLayout layoutNewMatch;
    @NonNull
    public final ConstraintLayout loadingLayer;
    @NonNull
    public final RecyclerView rcvGifts;
    @NonNull
    public final RecyclerView rcvNewMatchSomeGifts;
    @NonNull
    public final RecyclerView rcvStickers;
    @NonNull
    public final RecyclerView recyclerChat;
    @NonNull
    public final View statusDot;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final TextView tvCoverText;
    @NonNull
    public final TextView tvHoneyName;
    @NonNull
    public final TextView tvHoneyStatus;
    @NonNull
    public final TextView tvNewMatchDescription;
    @NonNull
    public final TextView tvNewMatchTitle;
    @NonNull
    public final TextView tvSendMessage;
    @NonNull
    public final TextView tvWalletValue2;
    @NonNull
    public final View view;
    @NonNull
    public final View view2;
    @NonNull
    public final ConstraintLayout viewBoundOfGifts;
    @NonNull
    public final ConstraintLayout viewBoundOfStickers;

    /**
     * The first three arguments go straight to ViewDataBinding; the rest are views in the same
     * order as the fields above. Adding or removing a view therefore means changing the field, the
     * parameter at that position, and the matching argument in every subclass that calls this
     * constructor.
     */
    protected ActivityChatDetailsBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, EditText edtTextChat, ImageView imvBack, ImageView imvCamera,
            ImageView imvProfileAvatar, ImageView imvShowCamera, ImageView imvShowEditText,
            ImageView imvShowGallery, ImageView imvShowGift, ImageView imvShowSticker,
            ImageView imvWallet2, ConstraintLayout layoutAction, ConstraintLayout layoutBecomeVIP,
            ConstraintLayout layoutCoverInput, ConstraintLayout layoutInput,
            ConstraintLayout layoutNewMatch, ConstraintLayout loadingLayer, RecyclerView rcvGifts,
            RecyclerView rcvNewMatchSomeGifts, RecyclerView rcvStickers, RecyclerView recyclerChat,
            View statusDot, ConstraintLayout toolbar, TextView tvCoverText, TextView tvHoneyName,
            TextView tvHoneyStatus, TextView tvNewMatchDescription, TextView tvNewMatchTitle,
            TextView tvSendMessage, TextView tvWalletValue2, View view, View view2,
            ConstraintLayout viewBoundOfGifts, ConstraintLayout viewBoundOfStickers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtTextChat = edtTextChat;
        this.imvBack = imvBack;
        this.imvCamera = imvCamera;
        this.imvProfileAvatar = imvProfileAvatar;
        this.imvShowCamera = imvShowCamera;
        this.imvShowEditText = imvShowEditText;
        this.imvShowGallery = imvShowGallery;
        this.imvShowGift = imvShowGift;
        this.imvShowSticker = imvShowSticker;
        this.imvWallet2 = imvWallet2;
        this.layoutAction = layoutAction;
        this.layoutBecomeVIP = layoutBecomeVIP;
        this.layoutCoverInput = layoutCoverInput;
        this.layoutInput = layoutInput;
        this.layoutNewMatch = layoutNewMatch;
        this.loadingLayer = loadingLayer;
        this.rcvGifts = rcvGifts;
        this.rcvNewMatchSomeGifts = rcvNewMatchSomeGifts;
        this.rcvStickers = rcvStickers;
        this.recyclerChat = recyclerChat;
        this.statusDot = statusDot;
        this.toolbar = toolbar;
        this.tvCoverText = tvCoverText;
        this.tvHoneyName = tvHoneyName;
        this.tvHoneyStatus = tvHoneyStatus;
        this.tvNewMatchDescription = tvNewMatchDescription;
        this.tvNewMatchTitle = tvNewMatchTitle;
        this.tvSendMessage = tvSendMessage;
        this.tvWalletValue2 = tvWalletValue2;
        this.view = view;
        this.view2 = view2;
        this.viewBoundOfGifts = viewBoundOfGifts;
        this.viewBoundOfStickers = viewBoundOfStickers;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the new tree is added to root;
     * with false, root only supplies layout parameters, and a null root supplies none.
     */
    @NonNull
    public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil returns a binding of this type for the layout id;
        // otherwise Java throws ClassCastException at this line.
        return (ActivityChatDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_chat_details, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, through the overload below with the default
     * component.
     */
    @NonNull
    public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a tree that is not attached to anything.
        return (ActivityChatDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_chat_details, null, false, bindingComponent);
    }
    /**
     * For a view that was already inflated from activity_chat_details; uses the default component.
     */
    public static ActivityChatDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatDetailsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding's static bind with this layout id; the binding it returns
        // must be of this type for the cast to succeed.
        return (ActivityChatDetailsBinding)bind(bindingComponent, view, R.layout.activity_chat_details);
    }
}
