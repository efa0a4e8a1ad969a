/*
 * Concrete binding for the profile editing layout. mapBindings walks the root view into a 29-slot
 * array, the private constructor casts the slots into the parent's fields, and a dirty-flag word
 * tracks requested rebinds. The layout has no variables or observable fields, so the rebind cycle
 * only clears the flag and updates no view.
 */
package fenbenor.honeyasia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import fenbenor.honeyasia.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 28 each go to one id; slot 0 is the root and has no entry. R.id.edtLocation,
        // for instance, is put at 27 and comes back as bindings[27] for edtLocation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imvBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.main, 5);
        sViewsWithIds.put(R.id.layoutPhotoManage, 6);
        sViewsWithIds.put(R.id.rcvPhotos, 7);
        sViewsWithIds.put(R.id.otherInfo, 8);
        sViewsWithIds.put(R.id.tvPhotoManageDescription, 9);
        sViewsWithIds.put(R.id.tvAboutYouTitle, 10);
        sViewsWithIds.put(R.id.layoutAboutYou, 11);
        sViewsWithIds.put(R.id.inputAbout, 12);
        sViewsWithIds.put(R.id.edtAbout, 13);
        sViewsWithIds.put(R.id.tvBasicInfomationTitle, 14);
        sViewsWithIds.put(R.id.layoutName, 15);
        sViewsWithIds.put(R.id.textView3, 16);
        sViewsWithIds.put(R.id.edtName, 17);
        sViewsWithIds.put(R.id.layoutBirthday, 18);
        sViewsWithIds.put(R.id.tvBirthday, 19);
        sViewsWithIds.put(R.id.imageView2, 20);
        sViewsWithIds.put(R.id.layoutGender, 21);
        sViewsWithIds.put(R.id.tvGender, 22);
        sViewsWithIds.put(R.id.imvFeMale, 23);
        sViewsWithIds.put(R.id.imvMale, 24);
        sViewsWithIds.put(R.id.tvLocationTitle, 25);
        sViewsWithIds.put(R.id.layoutLocation, 26);
        sViewsWithIds.put(R.id.edtLocation, 27);
        sViewsWithIds.put(R.id.loadingLayer, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 covers the root at slot 0 plus the 28 mapped ids, so index 28 is the last one used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: edtAbout comes first, read
        // from slot 13. A local field count of 0 means nothing is observed, which matches
        // onFieldChange.
        super(bindingComponent, root, 0
            , (EditText) bindings[13]
            , (EditText) bindings[27]
            , (EditText) bindings[17]
            , (ImageView) bindings[20]
            , (ImageView) bindings[2]
            , (ImageView) bindings[23]
            , (ImageView) bindings[24]
            , (TextInputLayout) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (RecyclerView) bindings[7]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[25]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        // The root ConstraintLayout from slot 0 is held here because the parent has no field for
        // it; its tag is then reset.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Sets the dirty flag and requests the initial rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone stands for the whole layout, as there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a requested rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing, returning true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock that invalidateAll uses; the copy goes
        // unused because no view depends on an expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
