/*
 * Binds a ClearBean to a clear row: setData or setVariable stores it and flags BR.data, and bind()
 * copies its icon resource, title and desc into the views.
 */
package com.vellalor.phoneclear.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.vellalor.phoneclear.BR;
import com.vellalor.phoneclear.data.ClearBean;

public class ItemClearBindingImpl extends ItemClearBinding {
    public ItemClearBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There is no id map; the three views bind() writes are passed to init instead.
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 4, null, null));
        init(root, icon, title, desc);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (BR.data != variableId) return false;
        setData((ClearBean) variable);
        return true;
    }

    @Override public void setData(ClearBean data) {
        mData = data;
        changed(BR.data);
    }

    @Override protected void bind() {
        ClearBean data = mData;
        // With no bean, the views keep whatever they last showed.
        if (data == null) return;
        icon.setImageResource(data.getIcon());
        title.setText(data.getTitle());
        desc.setText(data.getDesc());
    }
}
