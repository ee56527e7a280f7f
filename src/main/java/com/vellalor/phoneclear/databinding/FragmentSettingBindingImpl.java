/*
 * Concrete settings binding that maps the privacy policy id to slot 1 and allocates two slots,
 * with no observed fields and no views passed to init.
 */
package com.vellalor.phoneclear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.vellalor.phoneclear.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {
    private static final SparseIntArray sViewsWithIds = ids(1, R.id.privacyPolicy);

    public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
        init(root);
    }
}
