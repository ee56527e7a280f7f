/*
 * Base binding for the Wi-Fi speed screen. Slots 1 to 6 of the bindings array hold the ssid,
 * delay, packetLoss, doudong, speedDown and speedUp labels, slot 7 holds a SpeedDialView, and
 * slots 8 and 9 hold the startSpeed and history TextViews. A MainViewModel is kept in mVm;
 * subclasses store it through setVm and getVm returns it, which may be null.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.vellalor.phoneclear.R;
import com.vellalor.phoneclear.ui.MainViewModel;
import com.vellalor.phoneclear.view.SpeedDialView;

public abstract class FragmentWifiBinding extends SimpleBinding {
    public final TextView ssid;
    public final TextView delay;
    public final TextView packetLoss;
    public final TextView doudong;
    public final TextView speedDown;
    public final TextView speedUp;
    public final SpeedDialView speed;
    public final TextView startSpeed;
    public final TextView history;
    protected MainViewModel mVm;

    protected FragmentWifiBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        ssid = (TextView) bindings[1];
        delay = (TextView) bindings[2];
        packetLoss = (TextView) bindings[3];
        doudong = (TextView) bindings[4];
        speedDown = (TextView) bindings[5];
        speedUp = (TextView) bindings[6];
        speed = (SpeedDialView) bindings[7];
        startSpeed = (TextView) bindings[8];
        history = (TextView) bindings[9];
    }

    /**
     * Implementations keep the model in mVm and report the change under BR.vm.
     */
    public abstract void setVm(MainViewModel vm);

    public MainViewModel getVm() { return mVm; }

    public static FragmentWifiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wifi, root, attachToRoot);
    }
}
