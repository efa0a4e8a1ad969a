/*
 * Exposes each view with an id in the profile editing layout as a public final field, and offers
 * static methods that inflate R.layout.activity_edit_profile or wrap a tree already built from it.
 * Both paths return a ViewDataBinding cast to this type, whose fields were set once through the
 * protected constructor. The text inputs, gender images, photo list and scroll container are all
 * reached through these fields.
 */
package fenbenor.honeyasia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import fenbenor.honeyasia.R;

/**
 * Declares only views and entry points; the rebind methods that ViewDataBinding leaves abstract
 * come from a subclass.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtAbout;
    @NonNull
    public final EditText edtLocation;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imvBack;
    @NonNull
    public final ImageView imvFeMale;
    @NonNull
    public final ImageView imvMale;
    @NonNull
    public final TextInputLayout inputAbout;
    @NonNull
    public final ConstraintLayout layoutAboutYou;
    @NonNull
    public final ConstraintLayout layoutBirthday;
    @NonNull
    public final ConstraintLayout layoutGender;
    @NonNull
    public final ConstraintLayout layoutLocation;
    @NonNull
    public final ConstraintLayout layoutName;
    @NonNull
    public final ConstraintLayout layoutPhotoManage;
    @NonNull
    public final ConstraintLayout loadingLayer;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final ConstraintLayout otherInfo;
    @NonNull
    public final RecyclerView rcvPhotos;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final TextView tvAboutYouTitle;
    @NonNull
    public final TextView tvBasicInfomationTitle;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvLocationTitle;
    @NonNull
    public final TextView tvPhotoManageDescription;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views in parameter order, which matches field order. A subclass must pass them in
     * exactly this sequence: several arguments share a type, so a swapped pair of ConstraintLayout
     * or TextView arguments would compile but point fields at the wrong views.
     */
    protected ActivityEditProfileBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, EditText edtAbout, EditText edtLocation, EditText edtName,
            ImageView imageView2, ImageView imvBack, ImageView imvFeMale, ImageView imvMale,
            TextInputLayout inputAbout, ConstraintLayout layoutAboutYou,
            ConstraintLayout layoutBirthday, ConstraintLayout layoutGender,
            ConstraintLayout layoutLocation, ConstraintLayout layoutName,
            ConstraintLayout layoutPhotoManage, ConstraintLayout loadingLayer, ConstraintLayout main,
            ConstraintLayout otherInfo, RecyclerView rcvPhotos, NestedScrollView scrollView,
            TextView textView3, ConstraintLayout toolbar, TextView tvAboutYouTitle,
            TextView tvBasicInfomationTitle, TextView tvBirthday, TextView tvGender,
            TextView tvLocationTitle, TextView tvPhotoManageDescription, TextView tvTitle) {
        // _localFieldCount tells ViewDataBinding how many observable fields to watch; its value
        // comes from the subclass, not from here.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtAbout = edtAbout;
        this.edtLocation = edtLocation;
        this.edtName = edtName;
        this.imageView2 = imageView2;
        this.imvBack = imvBack;
        this.imvFeMale = imvFeMale;
        this.imvMale = imvMale;
        this.inputAbout = inputAbout;
        this.layoutAboutYou = layoutAboutYou;
        this.layoutBirthday = layoutBirthday;
        this.layoutGender = layoutGender;
        this.layoutLocation = layoutLocation;
        this.layoutName = layoutName;
        this.layoutPhotoManage = layoutPhotoManage;
        this.loadingLayer = loadingLayer;
        this.main = main;
        this.otherInfo = otherInfo;
        this.rcvPhotos = rcvPhotos;
        this.scrollView = scrollView;
        this.textView3 = textView3;
        this.toolbar = toolbar;
        this.tvAboutYouTitle = tvAboutYouTitle;
        this.tvBasicInfomationTitle = tvBasicInfomationTitle;
        this.tvBirthday = tvBirthday;
        this.tvGender = tvGender;
        this.tvLocationTitle = tvLocationTitle;
        this.tvPhotoManageDescription = tvPhotoManageDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default component. attachToRoot true adds the tree to root; false leaves it
     * unattached, with root used only for layout parameters.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects which binding DataBindingUtil builds; the cast expects that
        // binding to be of this type and throws ClassCastException otherwise.
        return (ActivityEditProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_edit_profile, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and the default component, through the overload below.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false: the tree is returned unattached.
        return (ActivityEditProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_edit_profile, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from activity_edit_profile, using the default
     * component.
     */
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditProfileBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding through ViewDataBinding's static bind for this layout id, then casts
        // it to this type.
        return (ActivityEditProfileBinding)bind(bindingComponent, view, R.layout.activity_edit_profile);
    }
}
