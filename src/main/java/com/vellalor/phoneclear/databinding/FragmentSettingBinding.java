/*
 * Base binding for the settings screen that exposes only the privacy policy TextView, read from
 * slot 1 of the bindings array; it declares no variables.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.vellalor.phoneclear.R;

public abstract class FragmentSettingBinding extends SimpleBinding {
    public final TextView privacyPolicy;

    protected FragmentSettingBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        privacyPolicy = (TextView) bindings[1];
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot);
    }
}
