/*
 * Binds a WxQq to a row: setData stores it and flags BR.data, and bind() writes the icon, the name
 * and the size text, then sets the select image's visibility from the entry's type and its state
 * from the select flag.
 */
package com.vellalor.phoneclear.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.vellalor.phoneclear.BR;
import com.vellalor.phoneclear.base.ext.SizeExtKt;
import com.vellalor.phoneclear.data.FileType;
import com.vellalor.phoneclear.data.WxQq;

public class ItemWchatBindingImpl extends ItemWchatBinding {
    public ItemWchatBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 5, null, null));
        init(root, icon, name, size, select);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (BR.data != variableId) return false;
        setData((WxQq) variable);
        return true;
    }

    @Override public void setData(WxQq data) {
        mData = data;
        changed(BR.data);
    }

    @Override protected void bind() {
        WxQq data = mData;
        // A null entry leaves the row's previous content in place.
        if (data == null) return;
        icon.setImageResource(data.getIcon());
        name.setText(data.getName());
        // Status 0 shows the scanning text instead of a size; any other status shows the size
        // through transformUnit.
        size.setText(data.getStatus() == 0 ? "扫描中..." : SizeExtKt.transformUnit(data.getSize()));
        // Only the cache row can be chosen here; the other rows open their own screens.
        select.setVisibility(data.getType() == FileType.CACHE ? View.VISIBLE : View.GONE);
        // The selected state is applied even when the image is hidden.
        select.setSelected(data.getSelect());
    }
}
