/*
 * Typed views of the activity_main layout: the bottom navigation bar and the fragment container,
 * taken from slots 1 and 2 of the array mapBindings fills in the subclass.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vellalor.phoneclear.R;

public abstract class ActivityMainBinding extends SimpleBinding {
    public final BottomNavigationView bnv;
    public final FragmentContainerView navHostFragment;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        bnv = (BottomNavigationView) bindings[1];
        navHostFragment = (FragmentContainerView) bindings[2];
    }

    /**
     * inflateBinding looks up this exact static signature by reflection, so its name and
     * parameters must stay.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot);
    }
}
