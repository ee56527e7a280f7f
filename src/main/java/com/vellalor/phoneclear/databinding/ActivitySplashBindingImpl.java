/*
 * Concrete binding for the splash layout: it reserves one bindings slot, declares no observed
 * fields and passes no extra views to init.
 */
package com.vellalor.phoneclear.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 1, null, null));
        init(root);
    }
}
