/*
 * Builds the activity_privacy_policy binding: mapBindings fills a 2-slot array from the root,
 * enough for slot 1, which the base constructor reads as webview.
 */
package com.vellalor.phoneclear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.vellalor.phoneclear.R;

public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding {
    private static final SparseIntArray sViewsWithIds = ids(1, R.id.webview);

    public ActivityPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
        init(root);
    }
}
