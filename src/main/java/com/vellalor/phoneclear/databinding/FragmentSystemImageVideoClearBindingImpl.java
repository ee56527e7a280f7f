/*
 * Concrete system image and video binding whose id map places titleView, rv and oneKeyClear at
 * slots 1 to 3; four slots are allocated and nothing is observed.
 */
package com.vellalor.phoneclear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.vellalor.phoneclear.R;

public class FragmentSystemImageVideoClearBindingImpl extends FragmentSystemImageVideoClearBinding {
    private static final SparseIntArray sViewsWithIds = ids(1, R.id.titleView, R.id.rv, R.id.oneKeyClear);

    public FragmentSystemImageVideoClearBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
        init(root);
    }
}
