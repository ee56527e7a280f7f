/*
 * Binding for the activity_splash layout with no named views, only its root, so the constructor
 * passes on all its arguments except the bindings array. inflate keeps the static signature that
 * inflateBinding looks up by reflection.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.vellalor.phoneclear.R;

public abstract class ActivitySplashBinding extends SimpleBinding {

    protected ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot);
    }
}
