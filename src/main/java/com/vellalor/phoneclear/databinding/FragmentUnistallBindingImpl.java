/*
 * Concrete binding for fragment_unistall; three slots are allocated and the id map fills slots 1
 * and 2 with rv and del, matching the base casts.
 */
package com.vellalor.phoneclear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.vellalor.phoneclear.R;

public class FragmentUnistallBindingImpl extends FragmentUnistallBinding {
    private static final SparseIntArray sViewsWithIds = ids(1, R.id.rv, R.id.del);

    public FragmentUnistallBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
        init(root);
    }
}
