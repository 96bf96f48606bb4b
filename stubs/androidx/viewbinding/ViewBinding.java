/*
 * Stand-in for androidx.viewbinding, which is not served: the members the bindings use.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
