/*
 * Base binding for one row of the item_wchat layout, exposing an icon, name and size labels and a
 * select ImageView from slots 1 to 4 of the bindings array. A WxQq is held in mData and set
 * through setData, which subclasses implement; inflate gets instances through DataBindingUtil.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.vellalor.phoneclear.R;
import com.vellalor.phoneclear.data.WxQq;

public abstract class ItemWchatBinding extends SimpleBinding {
    public final ImageView icon;
    public final TextView name;
    public final TextView size;
    public final ImageView select;
    protected WxQq mData;

    protected ItemWchatBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        icon = (ImageView) bindings[1];
        name = (TextView) bindings[2];
        size = (TextView) bindings[3];
        select = (ImageView) bindings[4];
    }

    public abstract void setData(WxQq data);

    public static ItemWchatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_wchat, root, attachToRoot);
    }
}
