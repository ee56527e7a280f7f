/*
 * Base binding for the cleaning screen, holding a day label, CircleBarView gauges for disk and
 * memory, their size labels and a RecyclerView, all read from slots 1 to 6 of the bindings array.
 * It also carries a MainViewModel variable, which subclasses store through setVm and getVm
 * returns.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.vellalor.phoneclear.R;
import com.vellalor.phoneclear.ui.MainViewModel;
import com.vellalor.phoneclear.view.CircleBarView;

public abstract class FragmentClearBinding extends SimpleBinding {
    public final TextView day;
    public final CircleBarView diskCircle;
    public final CircleBarView memoryCircle;
    public final TextView diskSize;
    public final TextView memorySize;
    public final RecyclerView rv;
    /**
     * Null until setVm runs, so the subclass's bind must cope with a missing model.
     */
    protected MainViewModel mVm;

    protected FragmentClearBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        day = (TextView) bindings[1];
        diskCircle = (CircleBarView) bindings[2];
        memoryCircle = (CircleBarView) bindings[3];
        diskSize = (TextView) bindings[4];
        memorySize = (TextView) bindings[5];
        rv = (RecyclerView) bindings[6];
    }

    /**
     * Implementations store the model in mVm and report the change under BR.vm.
     */
    public abstract void setVm(MainViewModel vm);

    public MainViewModel getVm() { return mVm; }

    public static FragmentClearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_clear, root, attachToRoot);
    }
}
