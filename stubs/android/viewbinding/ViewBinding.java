package android.viewbinding;

import android.view.View;

/**
 * Stand-in for com.android.databinding:viewbinding, which Maven Central does not serve.
 * android.databinding.ViewDataBinding (library 9.5.0) implements it.
 */
public interface ViewBinding {
    View getRoot();
}
