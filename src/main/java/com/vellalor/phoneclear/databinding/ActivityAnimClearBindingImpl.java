/*
 * Builds the activity_anim_clear binding: mapBindings fills a 4-slot array from the root, enough
 * for the slots 1 to 3 that the base constructor reads, and the ids follow the order of those
 * fields.
 */
package com.vellalor.phoneclear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.vellalor.phoneclear.R;

public class ActivityAnimClearBindingImpl extends ActivityAnimClearBinding {
    private static final SparseIntArray sViewsWithIds = ids(1, R.id.titleView, R.id.lottie, R.id.progress);

    public ActivityAnimClearBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
        init(root);
    }
}
