/*
 * Base binding for the history screen, exposing a TitleView, a RecyclerView for the entries and an
 * EmptyView, read from slots 1 to 3 of the bindings array that the subclass constructor supplies.
 * It declares no variables, so it only serves as a typed holder for these views.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.vellalor.phoneclear.R;
import com.vellalor.phoneclear.view.EmptyView;
import com.vellalor.phoneclear.view.TitleView;

public abstract class FragmentHistoryBinding extends SimpleBinding {
    public final TitleView titleView;
    public final RecyclerView rv;
    public final EmptyView emptyView;

    protected FragmentHistoryBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        titleView = (TitleView) bindings[1];
        rv = (RecyclerView) bindings[2];
        emptyView = (EmptyView) bindings[3];
    }

    public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_history, root, attachToRoot);
    }
}
