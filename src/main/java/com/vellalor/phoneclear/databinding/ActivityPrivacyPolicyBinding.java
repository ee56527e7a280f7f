/*
 * Typed view of the activity_privacy_policy layout, a single WebView taken from slot 1 of the
 * array mapBindings fills in the subclass. inflate keeps the static signature that inflateBinding
 * looks up by reflection.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.databinding.DataBindingUtil;
import com.vellalor.phoneclear.R;

public abstract class ActivityPrivacyPolicyBinding extends SimpleBinding {
    public final WebView webview;

    protected ActivityPrivacyPolicyBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        webview = (WebView) bindings[1];
    }

    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_privacy_policy, root, attachToRoot);
    }
}
