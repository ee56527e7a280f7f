/*
 * Concrete binding for fragment_wxclear; the id map fills slots 1 to 5 in field order and six
 * slots are allocated, so slot 5, oneKeyClear, stays in range.
 */
package com.vellalor.phoneclear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.vellalor.phoneclear.R;

public class FragmentWxclearBindingImpl extends FragmentWxclearBinding {
    private static final SparseIntArray sViewsWithIds = ids(1, R.id.titleView, R.id.totalSize, R.id.unit, R.id.rv, R.id.oneKeyClear);

    public FragmentWxclearBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
        init(root);
    }
}
