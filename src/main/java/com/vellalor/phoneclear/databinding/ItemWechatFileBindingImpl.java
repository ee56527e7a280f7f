/*
 * Binds a FileBean to a file row: setData stores it and flags BR.data, and bind() writes the icon,
 * the name, the size formatted by transformUnit and the select image's state.
 */
package com.vellalor.phoneclear.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.vellalor.phoneclear.BR;
import com.vellalor.phoneclear.R;
import com.vellalor.phoneclear.base.ext.SizeExtKt;
import com.vellalor.phoneclear.data.FileBean;

public class ItemWechatFileBindingImpl extends ItemWechatFileBinding {
    public ItemWechatFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 5, null, null));
        init(root, icon, name, size, select);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (BR.data != variableId) return false;
        setData((FileBean) variable);
        return true;
    }

    @Override public void setData(FileBean data) {
        mData = data;
        changed(BR.data);
    }

    @Override protected void bind() {
        FileBean data = mData;
        // Without a bean nothing is written, and the row keeps its old content.
        if (data == null) return;
        // An icon id of 0 falls back to the launcher mipmap, so a bean with no icon still shows an
        // image; any nonzero id is used as given.
        icon.setImageResource(data.getIcon() != 0 ? data.getIcon() : R.mipmap.ic_launcher);
        name.setText(data.getName());
        size.setText(SizeExtKt.transformUnit(data.getSize()));
        select.setSelected(data.getCheck());
    }
}
