/*
 * Concrete binding for activity_honey_details. It locates the 32 id-carrying views and the root in
 * one mapBindings pass and passes them to ActivityHoneyDetailsBinding. sViewsWithIds fixes the
 * slot of each id, and the private constructor casts each slot to its view type in the parent's
 * constructor order. The class has no variables or bound expressions, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty bit under the instance
 * lock.
 */
package fenbenor.honeyasia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fenbenor.honeyasia.R;

public class ActivityHoneyDetailsBindingImpl extends ActivityHoneyDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 32 are assigned here and slot 0 is the root; adding a view id needs a new
        // slot, a larger array size in the public constructor and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sliding_layout, 1);
        sViewsWithIds.put(R.id.view_pager_header, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tvHoneyName, 4);
        sViewsWithIds.put(R.id.devider1, 5);
        sViewsWithIds.put(R.id.tvHoneyAboutMeTitle, 6);
        sViewsWithIds.put(R.id.tvHoneyAboutMe, 7);
        sViewsWithIds.put(R.id.tvHoneyCurrentLocationTitle, 8);
        sViewsWithIds.put(R.id.tvHoneyCurrentLocation, 9);
        sViewsWithIds.put(R.id.devider2, 10);
        sViewsWithIds.put(R.id.layoutReport, 11);
        sViewsWithIds.put(R.id.guidelineBottom, 12);
        sViewsWithIds.put(R.id.imvBack, 13);
        sViewsWithIds.put(R.id.indicator, 14);
        sViewsWithIds.put(R.id.actionsDefault, 15);
        sViewsWithIds.put(R.id.imvActionDislike, 16);
        sViewsWithIds.put(R.id.imvActionLike, 17);
        sViewsWithIds.put(R.id.imvActionSuperLike, 18);
        sViewsWithIds.put(R.id.imvActionGift, 19);
        sViewsWithIds.put(R.id.imvActionMessage, 20);
        sViewsWithIds.put(R.id.actionsLiked, 21);
        sViewsWithIds.put(R.id.imvActionDislike2, 22);
        sViewsWithIds.put(R.id.imvActionMessage2, 23);
        sViewsWithIds.put(R.id.imvActionGift2, 24);
        sViewsWithIds.put(R.id.imvSuperLikeCentre, 25);
        sViewsWithIds.put(R.id.imvLikeCentre, 26);
        sViewsWithIds.put(R.id.imvDislikeCentre, 27);
        sViewsWithIds.put(R.id.viewBoundOfGifts, 28);
        sViewsWithIds.put(R.id.imvWallet2, 29);
        sViewsWithIds.put(R.id.tvWalletValue2, 30);
        sViewsWithIds.put(R.id.rcvGifts, 31);
        sViewsWithIds.put(R.id.progress_bar, 32);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ActivityHoneyDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 33 is the root in slot 0 plus the 32 id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityHoneyDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned to that id. For example, R.id.actionsDefault is stored
        // at 15, so bindings[15] becomes the first view argument, actionsDefault.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.support.constraint.Guideline) bindings[12]
            , (android.support.design.widget.FloatingActionButton) bindings[16]
            , (android.support.design.widget.FloatingActionButton) bindings[22]
            , (android.support.design.widget.FloatingActionButton) bindings[19]
            , (android.support.design.widget.FloatingActionButton) bindings[24]
            , (android.support.design.widget.FloatingActionButton) bindings[17]
            , (android.support.design.widget.FloatingActionButton) bindings[20]
            , (android.support.design.widget.FloatingActionButton) bindings[23]
            , (android.support.design.widget.FloatingActionButton) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (me.relex.circleindicator.CircleIndicator) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[32]
            , (android.support.v7.widget.RecyclerView) bindings[31]
            , (android.widget.ScrollView) bindings[3]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.support.constraint.ConstraintLayout) bindings[28]
            , (fenbenor.honeyasia.ui.widget.VerticalViewPager) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind, so hasPendingBindings is true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; the initial value -1L sets every bit until this call
                // replaces it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the flags under the same lock as executeBindings means a bit that
            // executeBindings has just cleared is not reported as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing to 0 ends the pending state; the copied flags are not used, because no view
            // depends on a bound value.
            mDirtyFlags = 0;
        }
    }
}
