/*
 * Binds a MainViewModel to the cleaning screen: setVariable and setVm store it, and bind() reads
 * its day-count LiveData into the day label.
 */
package com.vellalor.phoneclear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import com.vellalor.phoneclear.BR;
import com.vellalor.phoneclear.R;
import com.vellalor.phoneclear.ui.MainViewModel;

public class FragmentClearBindingImpl extends FragmentClearBinding {
    /**
     * Ids fill slots 2 to 6, diskCircle through rv; slot 1, the day label, has no entry here and
     * goes to init instead.
     */
    private static final SparseIntArray sViewsWithIds = ids(2, R.id.diskCircle, R.id.memoryCircle, R.id.diskSize, R.id.memorySize, R.id.rv);

    public FragmentClearBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
        init(root, day);
    }

    /**
     * Only BR.vm is accepted; any other id returns false without touching state.
     */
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
        LiveData<Integer> days = vm == null ? null : vm.getDayLiveData();
        updateLiveDataRegistration(0, days);
        Integer value = days == null ? null : days.getValue();
        // Any null along the chain shows 0; a value of 12 gives "已保护手机 12 天".
        day.setText("已保护手机 " + (value == null ? 0 : value) + " 天");
    }
}
