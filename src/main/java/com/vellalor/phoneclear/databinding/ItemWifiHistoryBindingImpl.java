/*
 * Fills a history row from a WifiSpeedBean. setData stores the bean and asks for a rebind. bind()
 * then writes the two times, the network name, the down and up speeds and the delay as text.
 */
package com.vellalor.phoneclear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.vellalor.phoneclear.BR;
import com.vellalor.phoneclear.R;
import com.vellalor.phoneclear.data.WifiSpeedBean;

public class ItemWifiHistoryBindingImpl extends ItemWifiHistoryBinding {
    /**
     * Maps the del view id to slot 7, the last of the 8 slots that mapBindings fills below.
     */
    private static final SparseIntArray sViewsWithIds = ids(7, R.id.del);

    public ItemWifiHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
        // Only the six text views that bind() writes are passed here; del is not.
        init(root, time1, time2, ssid, speedDown, speedUp, delay);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (BR.data != variableId) return false;
        setData((WifiSpeedBean) variable);
        return true;
    }

    @Override public void setData(WifiSpeedBean data) {
        mData = data;
        changed(BR.data);
    }

    @Override protected void bind() {
        WifiSpeedBean data = mData;
        if (data == null) return;
        time1.setText(data.getTime1());
        time2.setText(data.getTime2());
        ssid.setText(data.getSsid());
        // For example, 1572864 bytes/s reads 1.50MB/s; a delay of "35" reads 35ms, and an empty
        // delay shows nothing.
        speedDown.setText(speed(data.getSpeedDown()));
        speedUp.setText(speed(data.getSpeedUp()));
        delay.setText(withUnit(data.getDelay(), "ms"));
    }
}
