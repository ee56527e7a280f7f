/*
 * Base binding for the GPS dialog layout, exposing its content text and its cancel and confirm
 * buttons as final TextView fields. The subclass constructor supplies the bindings array, whose
 * slots 1 to 3 are read here, and callers get an instance through the inflate helpers.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.vellalor.phoneclear.R;

public abstract class DialogGpsBinding extends SimpleBinding {
    public final TextView content;
    public final TextView cancel;
    public final TextView confirm;

    protected DialogGpsBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        content = (TextView) bindings[1];
        cancel = (TextView) bindings[2];
        confirm = (TextView) bindings[3];
    }

    public static DialogGpsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_gps, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    public static DialogGpsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
