/*
 * Builds the activity_main binding: mapBindings fills a 3-slot array from the root, covering slots
 * 1 and 2, which the base constructor reads as bnv and navHostFragment.
 */
package com.vellalor.phoneclear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.vellalor.phoneclear.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    private static final SparseIntArray sViewsWithIds = ids(1, R.id.bnv, R.id.navHostFragment);

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
        init(root);
    }
}
