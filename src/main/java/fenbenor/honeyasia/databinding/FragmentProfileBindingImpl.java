/*
 * Concrete binding for fragment_profile. mapBindings fills thirteen slots: the ScrollView root at
 * 0 and twelve id-mapped views at 1 to 12. The private constructor reorders these slots into the
 * superclass's alphabetical parameter list and keeps the root. After that it clears the root tag,
 * registers the binding and calls invalidateAll. executeBindings only resets mDirtyFlags, because
 * the layout has no bound expressions.
 */
package fenbenor.honeyasia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import fenbenor.honeyasia.R;

/**
 * The layout has no variables, so executeBindings only clears the dirty flag.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered 1 to 12 in the order listed, and slot 0 is the root, so mapBindings
        // is given size 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imvProfileAvatar, 1);
        sViewsWithIds.put(R.id.imvCamera, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvEditProfile, 4);
        sViewsWithIds.put(R.id.tvActiveNow, 5);
        sViewsWithIds.put(R.id.cvAddCredit, 6);
        sViewsWithIds.put(R.id.tvCredits, 7);
        sViewsWithIds.put(R.id.cvSuperLike, 8);
        sViewsWithIds.put(R.id.tvSuperLikeValue, 9);
        sViewsWithIds.put(R.id.cvVipMember, 10);
        sViewsWithIds.put(R.id.cvEnterReferralCode, 11);
        sViewsWithIds.put(R.id.cvEnterPromoCode, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 is twelve id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow field names, not slots. For example, cvEnterPromoCode is the second
        // argument but slot 12, and imvProfileAvatar is the seventh argument but slot 1.
        // Reordering either list without the other puts views in the wrong fields or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.support.v7.widget.CardView) bindings[12]
            , (android.support.v7.widget.CardView) bindings[11]
            , (android.support.v7.widget.CardView) bindings[8]
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the ScrollView root, kept here because the superclass has no field for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding for later lookup via DataBindingUtil.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset in one locked block, so an invalidateAll racing with this pass is not
            // lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
