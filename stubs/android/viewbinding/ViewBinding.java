// Stand-in for com.android.databinding:viewbinding's ViewBinding (not served): the one interface
// the data-binding runtime (library 9.5.0) needs; ViewDataBinding implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
