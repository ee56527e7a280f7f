/*
 * Base binding for the uninstall screen, exposing a TitleView, a material TabLayout and a
 * ViewPager2 from slots 1 to 3 of the bindings array. It declares no variables, so nothing in this
 * binding writes data into these views.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.vellalor.phoneclear.R;
import com.vellalor.phoneclear.view.TitleView;

public abstract class FragmentUninstallBinding extends SimpleBinding {
    public final TitleView titleView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewpager;

    protected FragmentUninstallBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        titleView = (TitleView) bindings[1];
        tabLayout = (TabLayout) bindings[2];
        viewpager = (ViewPager2) bindings[3];
    }

    public static FragmentUninstallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_uninstall, root, attachToRoot);
    }
}
