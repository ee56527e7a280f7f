/*
 * Base binding for the fragment_wxclear layout, exposing a TitleView, totalSize and unit labels, a
 * RecyclerView and a oneKeyClear TextView from slots 1 to 5 of the bindings array. It declares no
 * variables, so nothing in this binding writes to these views.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.vellalor.phoneclear.R;
import com.vellalor.phoneclear.view.TitleView;

public abstract class FragmentWxclearBinding extends SimpleBinding {
    public final TitleView titleView;
    public final TextView totalSize;
    public final TextView unit;
    public final RecyclerView rv;
    public final TextView oneKeyClear;

    protected FragmentWxclearBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        titleView = (TitleView) bindings[1];
        totalSize = (TextView) bindings[2];
        unit = (TextView) bindings[3];
        rv = (RecyclerView) bindings[4];
        oneKeyClear = (TextView) bindings[5];
    }

    public static FragmentWxclearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wxclear, root, attachToRoot);
    }
}
