/*
 * Base binding for the privacy policy dialog, exposing the policy content and the disagree and
 * agree buttons as final TextView fields. They come from slots 1 to 3 of the bindings array that
 * the subclass constructor builds, and instances come from the inflate helpers through
 * DataBindingUtil.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.vellalor.phoneclear.R;

public abstract class DialogPrivacyPolicyBinding extends SimpleBinding {
    public final TextView content;
    public final TextView disagree;
    public final TextView agree;

    protected DialogPrivacyPolicyBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        content = (TextView) bindings[1];
        disagree = (TextView) bindings[2];
        agree = (TextView) bindings[3];
    }

    public static DialogPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_privacy_policy, root, attachToRoot);
    }

    /**
     * With no parent and no attach, the caller must place the returned root view.
     */
    public static DialogPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
