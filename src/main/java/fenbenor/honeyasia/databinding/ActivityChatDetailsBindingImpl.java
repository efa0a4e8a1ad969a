/*
 * Concrete binding for the chat details layout. mapBindings walks the root view into a slot array,
 * and the private constructor casts those slots into the parent's fields. A dirty-flag word
 * records requested rebinds. The layout has no variables or observable fields, so setVariable,
 * onFieldChange and executeBindings do no view work.
 */
package fenbenor.honeyasia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import fenbenor.honeyasia.R;

public class ActivityChatDetailsBindingImpl extends ActivityChatDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, using 1 to 33 with no
        // gaps or repeats; slot 0 is left for the root. For example, R.id.recycler_chat is put at
        // 8, so bindings[8] becomes recyclerChat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imvBack, 2);
        sViewsWithIds.put(R.id.tvHoneyName, 3);
        sViewsWithIds.put(R.id.tvHoneyStatus, 4);
        sViewsWithIds.put(R.id.statusDot, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.imvCamera, 7);
        sViewsWithIds.put(R.id.recycler_chat, 8);
        sViewsWithIds.put(R.id.layoutNewMatch, 9);
        sViewsWithIds.put(R.id.imvProfileAvatar, 10);
        sViewsWithIds.put(R.id.tvNewMatchTitle, 11);
        sViewsWithIds.put(R.id.tvNewMatchDescription, 12);
        sViewsWithIds.put(R.id.rcvNewMatchSomeGifts, 13);
        sViewsWithIds.put(R.id.layoutInput, 14);
        sViewsWithIds.put(R.id.edtTextChat, 15);
        sViewsWithIds.put(R.id.layoutAction, 16);
        sViewsWithIds.put(R.id.imvShowEditText, 17);
        sViewsWithIds.put(R.id.imvShowCamera, 18);
        sViewsWithIds.put(R.id.imvShowGallery, 19);
        sViewsWithIds.put(R.id.imvShowSticker, 20);
        sViewsWithIds.put(R.id.imvShowGift, 21);
        sViewsWithIds.put(R.id.tvSendMessage, 22);
        sViewsWithIds.put(R.id.layoutCoverInput, 23);
        sViewsWithIds.put(R.id.view2, 24);
        sViewsWithIds.put(R.id.tvCoverText, 25);
        sViewsWithIds.put(R.id.layoutBecomeVIP, 26);
        sViewsWithIds.put(R.id.viewBoundOfGifts, 27);
        sViewsWithIds.put(R.id.imvWallet2, 28);
        sViewsWithIds.put(R.id.tvWalletValue2, 29);
        sViewsWithIds.put(R.id.rcvGifts, 30);
        sViewsWithIds.put(R.id.viewBoundOfStickers, 31);
        sViewsWithIds.put(R.id.rcvStickers, 32);
        sViewsWithIds.put(R.id.loadingLayer, 33);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityChatDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array length: slot 0 for the root plus the 33 mapped ids, so the highest slot,
        // 33, is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityChatDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first, edtTextChat,
        // is bindings[15], the slot given to R.id.edtTextChat. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (EditText) bindings[15]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[18]
            , (ImageView) bindings[17]
            , (ImageView) bindings[19]
            , (ImageView) bindings[21]
            , (ImageView) bindings[20]
            , (ImageView) bindings[28]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[33]
            , (RecyclerView) bindings[30]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[32]
            , (RecyclerView) bindings[8]
            , (View) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[25]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[22]
            , (TextView) bindings[29]
            , (View) bindings[6]
            , (View) bindings[24]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[31]
            );
        // Slot 0 has no id entry and no parent field, so it is kept here; its tag is reset before
        // setRootTag runs.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since the layout has no variables; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock as invalidateAll, so a request made after
        // the clear is kept. The copied flags drive nothing because no view is bound to an
        // expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
