/*
 * Base binding for one row of the item_clear layout, exposing an icon ImageView and title and desc
 * TextViews from slots 1 to 3 of the bindings array. A ClearBean is held in mData and set through
 * setData, which subclasses implement; inflate gets instances through DataBindingUtil.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.vellalor.phoneclear.R;
import com.vellalor.phoneclear.data.ClearBean;

public abstract class ItemClearBinding extends SimpleBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView desc;
    protected ClearBean mData;

    protected ItemClearBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        icon = (ImageView) bindings[1];
        title = (TextView) bindings[2];
        desc = (TextView) bindings[3];
    }

    public abstract void setData(ClearBean data);

    public static ItemClearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_clear, root, attachToRoot);
    }
}
