/*
 * Typed holder for one row of the saved speed-test list: seven text views taken from mapBindings
 * slots 1 to 7, plus setData, which the Impl subclass implements to show a WifiSpeedBean.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.vellalor.phoneclear.R;
import com.vellalor.phoneclear.data.WifiSpeedBean;

public abstract class ItemWifiHistoryBinding extends SimpleBinding {
    public final TextView time1;
    public final TextView time2;
    public final TextView ssid;
    public final TextView speedDown;
    public final TextView speedUp;
    public final TextView delay;
    public final TextView del;
    protected WifiSpeedBean mData;

    protected ItemWifiHistoryBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        time1 = (TextView) bindings[1];
        time2 = (TextView) bindings[2];
        ssid = (TextView) bindings[3];
        speedDown = (TextView) bindings[4];
        speedUp = (TextView) bindings[5];
        delay = (TextView) bindings[6];
        // Slot 7 is filled through the Impl's id map for R.id.del rather than a binding tag, and
        // no variable writes to it.
        del = (TextView) bindings[7];
    }

    public abstract void setData(WifiSpeedBean data);

    /**
     * This is the reflective inflate entry point that inflateBinding looks up by name and
     * parameter types, so its signature must stay as it is.
     */
    public static ItemWifiHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_wifi_history, root, attachToRoot);
    }
}
