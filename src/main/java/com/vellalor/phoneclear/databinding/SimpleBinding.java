package com.vellalor.phoneclear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.vellalor.phoneclear.BR;
import com.vellalor.phoneclear.base.ext.SizeExtKt;

/**
 * What the bindings share. One dirty flag stands for all of a layout's expressions: a variable set,
 * or a registered LiveData changed, binds the whole layout again.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    private boolean mDirty = true;

    protected SimpleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** sViewsWithIds for mapBindings: views with these ids go to slots first, first + 1, ... */
    protected static SparseIntArray ids(int first, int... viewIds) {
        SparseIntArray result = new SparseIntArray(viewIds.length);
        for (int i = 0; i < viewIds.length; i++) result.put(viewIds[i], first + i);
        return result;
    }

    /** Ends each constructor: drops the layout and binding_N tags, marks the root, binds once. */
    protected final void init(View root, View... bound) {
        root.setTag(null);
        for (View view : bound) view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** A variable was set. */
    protected final void changed(int variableId) {
        synchronized (this) { mDirty = true; }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirty = true; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirty; }
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) { mDirty = true; }
        return true;
    }

    @Override protected final void executeBindings() {
        synchronized (this) { mDirty = false; }
        bind();
    }

    /** Sets the views from the variables. */
    protected void bind() {
    }

    /** "1.50MB/s" for a speed in bytes per second. */
    static String speed(long bytes) {
        return SizeExtKt.transformUnit(bytes) + "/s";
    }

    /** The value followed by its unit, or "" while there is no value yet. */
    static String withUnit(String value, String unit) {
        return value == null || value.isEmpty() ? "" : value + unit;
    }
}
