/*
 * Base binding for the fragment_unistall layout, exposing a RecyclerView and a del TextView from
 * slots 1 and 2 of the bindings array. It declares no variables, and instances come from inflate
 * through DataBindingUtil.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.vellalor.phoneclear.R;

public abstract class FragmentUnistallBinding extends SimpleBinding {
    public final RecyclerView rv;
    public final TextView del;

    protected FragmentUnistallBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        rv = (RecyclerView) bindings[1];
        del = (TextView) bindings[2];
    }

    public static FragmentUnistallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_unistall, root, attachToRoot);
    }
}
