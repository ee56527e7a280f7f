/*
 * Binds an AppEntity to an uninstall row: setData stores it and flags BR.data, and bind() writes
 * its drawable icon, its name, its byte size formatted by transformUnit and its check state.
 */
package com.vellalor.phoneclear.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.vellalor.phoneclear.BR;
import com.vellalor.phoneclear.base.ext.SizeExtKt;
import com.vellalor.phoneclear.data.AppEntity;

public class ItemUninstallBindingImpl extends ItemUninstallBinding {
    public ItemUninstallBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 5, null, null));
        // No id map is used; all four views that bind() writes go to init.
        init(root, icon, name, size, select);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (BR.data != variableId) return false;
        setData((AppEntity) variable);
        return true;
    }

    @Override public void setData(AppEntity data) {
        mData = data;
        changed(BR.data);
    }

    @Override protected void bind() {
        AppEntity data = mData;
        // A null entity writes nothing, so the row stays as it was.
        if (data == null) return;
        icon.setImageDrawable(data.getIcon());
        name.setText(data.getName());
        size.setText(SizeExtKt.transformUnit(data.getAppBytes()));
        // The check flag drives the selected state of the select image, not its visibility.
        select.setSelected(data.getCheck());
    }
}
