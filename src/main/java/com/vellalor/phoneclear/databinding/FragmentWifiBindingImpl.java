/*
 * Binds a MainViewModel to the Wi-Fi screen: setVariable and setVm store it, and bind() reads the
 * WifiSpeedBean LiveData and writes six labels from it.
 */
package com.vellalor.phoneclear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import com.vellalor.phoneclear.BR;
import com.vellalor.phoneclear.R;
import com.vellalor.phoneclear.data.WifiSpeedBean;
import com.vellalor.phoneclear.ui.MainViewModel;

public class FragmentWifiBindingImpl extends FragmentWifiBinding {
    /**
     * Slots 7 to 9 come from ids; slots 1 to 6 are the labels bind() writes, and those are passed
     * to init instead.
     */
    private static final SparseIntArray sViewsWithIds = ids(7, R.id.speed, R.id.startSpeed, R.id.history);

    public FragmentWifiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One observed field slot, matching the LiveData registration at index 0 in bind(); ten
        // slots cover indices 1 to 9.
        super(bindingComponent, root, 1, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
        init(root, ssid, delay, packetLoss, doudong, speedDown, speedUp);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (BR.vm != variableId) return false;
        setVm((MainViewModel) variable);
        return true;
    }

    @Override public void setVm(MainViewModel vm) {
        mVm = vm;
        changed(BR.vm);
    }

    @Override protected void bind() {
        MainViewModel vm = mVm;
        LiveData<WifiSpeedBean> wifi = vm == null ? null : vm.getWifiLiveData();
        updateLiveDataRegistration(0, wifi);
        WifiSpeedBean bean = wifi == null ? null : wifi.getValue();
        // A missing view model, LiveData or value falls back to a fresh WifiSpeedBean, so the
        // getters below never run on null.
        if (bean == null) bean = new WifiSpeedBean();
        ssid.setText(bean.getSsid());
        delay.setText(withUnit(bean.getDelay(), "ms"));
        packetLoss.setText(bean.getPacketLoss());
        doudong.setText(withUnit(bean.getDoudong(), "ms"));
        // A negative download speed skips the update, so the label keeps its previous text; the
        // upload speed is written whatever its sign.
        if (bean.getSpeedDown() >= 0) speedDown.setText(speed(bean.getSpeedDown()));
        speedUp.setText(speed(bean.getSpeedUp()));
    }
}
