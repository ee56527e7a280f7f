/*
 * Base binding for the system image and video cleaning screen, exposing a TitleView, a
 * RecyclerView and a oneKeyClear TextView from slots 1 to 3 of the bindings array. It declares no
 * variables; the subclass constructor builds the array, and inflate gets instances through
 * DataBindingUtil.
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

public abstract class FragmentSystemImageVideoClearBinding extends SimpleBinding {
    public final TitleView titleView;
    public final RecyclerView rv;
    public final TextView oneKeyClear;

    protected FragmentSystemImageVideoClearBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        titleView = (TitleView) bindings[1];
        rv = (RecyclerView) bindings[2];
        oneKeyClear = (TextView) bindings[3];
    }

    public static FragmentSystemImageVideoClearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_system_image_video_clear, root, attachToRoot);
    }
}
