/*
 * Base binding for the fragment_wx_clear_success layout, exposing a TitleView, a
 * LottieAnimationView and a success TextView from slots 1 to 3 of the bindings array. It declares
 * no variables; the subclass constructor supplies the array, and inflate gets instances through
 * DataBindingUtil.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.airbnb.lottie.LottieAnimationView;
import com.vellalor.phoneclear.R;
import com.vellalor.phoneclear.view.TitleView;

public abstract class FragmentWxClearSuccessBinding extends SimpleBinding {
    public final TitleView titleView;
    public final LottieAnimationView lottie;
    public final TextView success;

    protected FragmentWxClearSuccessBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        titleView = (TitleView) bindings[1];
        lottie = (LottieAnimationView) bindings[2];
        success = (TextView) bindings[3];
    }

    public static FragmentWxClearSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wx_clear_success, root, attachToRoot);
    }
}
