/*
 * Binds a FileBean to a grid cell. setData stores the item and marks the layout dirty. On the next
 * binding pass, bind() puts a downsampled thumbnail into img and the item's check state into
 * select's selected flag. Decoding happens inside that pass, on the thread that runs the bindings.
 */
package com.vellalor.phoneclear.databinding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.vellalor.phoneclear.BR;
import com.vellalor.phoneclear.data.FileBean;

public class ItemWechatImgVideoBindingImpl extends ItemWechatImgVideoBinding {
    public ItemWechatImgVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 3, null, null));
        init(root, img, select);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Only BR.data is accepted; any other id returns false and leaves the cell as it was.
        if (BR.data != variableId) return false;
        setData((FileBean) variable);
        return true;
    }

    @Override public void setData(FileBean data) {
        mData = data;
        changed(BR.data);
    }

    @Override protected void bind() {
        FileBean data = mData;
        if (data == null) return;
        img.setImageBitmap(thumbnail(data.getPath()));
        select.setSelected(data.getCheck());
    }

    /** A small picture of the image or .mp4 video at path, or null when it can't be read. */
    private static Bitmap thumbnail(String path) {
        try {
            if (path.endsWith(".mp4")) {
                return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds only the size is read. For an unreadable file outWidth and
            // outHeight are -1, so the loop below never runs and the second decode returns null.
            BitmapFactory.decodeFile(path, options);
            // Halve until the smaller side is under 400 px: a grid cell is a third of the screen.
            int sample = 1;
            while (Math.min(options.outWidth, options.outHeight) / sample >= 400) sample *= 2;
            // For example, a 4000×3000 photo: 3000, 1500 and 750 are all 400 or more and 375 is
            // not, so sample is 8 and the bitmap is about 500×375.
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(path, options);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
