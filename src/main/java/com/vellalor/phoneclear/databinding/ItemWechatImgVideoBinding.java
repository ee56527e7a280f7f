/*
 * Typed holder for one grid cell of a picture or video: it exposes the thumbnail view and the
 * select mark, and setData hands the cell its FileBean, which the Impl subclass binds.
 */
package com.vellalor.phoneclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import com.vellalor.phoneclear.R;
import com.vellalor.phoneclear.data.FileBean;

public abstract class ItemWechatImgVideoBinding extends SimpleBinding {
    public final ImageView img;
    public final ImageView select;
    protected FileBean mData;

    protected ItemWechatImgVideoBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        img = (ImageView) bindings[1];
        select = (ImageView) bindings[2];
    }

    public abstract void setData(FileBean data);

    /**
     * Keep this exact signature, because inflateBinding looks it up by reflection; DataBindingUtil
     * picks the Impl class through the app's binder mapper.
     */
    public static ItemWechatImgVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_wechat_img_video, root, attachToRoot);
    }
}
