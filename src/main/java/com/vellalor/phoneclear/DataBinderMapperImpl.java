/*
 * Maps 22 layout resource ids and root-view tag strings to the binding class for each layout, and
 * answers reverse lookups for tags and binding variable ids. A resource id is first turned into a
 * local number from 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then
 * picks a binding by that number, once the root view's tag matches that layout's exact string.
 * getLayoutId maps a tag back to its resource id, and convertBrIdToString maps a variable id to
 * its name. collectDependencies adds one more mapper to consult.
 */
package com.vellalor.phoneclear;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellalor.phoneclear.databinding.ActivityAnimClearBindingImpl;
import com.vellalor.phoneclear.databinding.ActivityMainBindingImpl;
import com.vellalor.phoneclear.databinding.ActivityPrivacyPolicyBindingImpl;
import com.vellalor.phoneclear.databinding.ActivitySplashBindingImpl;
import com.vellalor.phoneclear.databinding.DialogGpsBindingImpl;
import com.vellalor.phoneclear.databinding.DialogPrivacyPolicyBindingImpl;
import com.vellalor.phoneclear.databinding.FragmentClearBindingImpl;
import com.vellalor.phoneclear.databinding.FragmentHistoryBindingImpl;
import com.vellalor.phoneclear.databinding.FragmentSettingBindingImpl;
import com.vellalor.phoneclear.databinding.FragmentSystemImageVideoClearBindingImpl;
import com.vellalor.phoneclear.databinding.FragmentUninstallBindingImpl;
import com.vellalor.phoneclear.databinding.FragmentUnistallBindingImpl;
import com.vellalor.phoneclear.databinding.FragmentWechatImageVideoClearBindingImpl;
import com.vellalor.phoneclear.databinding.FragmentWifiBindingImpl;
import com.vellalor.phoneclear.databinding.FragmentWxClearSuccessBindingImpl;
import com.vellalor.phoneclear.databinding.FragmentWxclearBindingImpl;
import com.vellalor.phoneclear.databinding.ItemClearBindingImpl;
import com.vellalor.phoneclear.databinding.ItemUninstallBindingImpl;
import com.vellalor.phoneclear.databinding.ItemWchatBindingImpl;
import com.vellalor.phoneclear.databinding.ItemWechatFileBindingImpl;
import com.vellalor.phoneclear.databinding.ItemWechatImgVideoBindingImpl;
import com.vellalor.phoneclear.databinding.ItemWifiHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All tables are static and filled at class load, so instances hold no state of their own and any
 * instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers: each is distinct and above zero, because zero is what the lookup
     * returns for a layout this mapper does not know. Their order need not follow the resource
     * names, as WXCLEAR (16) and WXCLEARSUCCESS (15) show, since only distinctness matters to the
     * switch.
     */
    private static final int LAYOUT_ACTIVITYANIMCLEAR = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 3;
    private static final int LAYOUT_ACTIVITYSPLASH = 4;
    private static final int LAYOUT_DIALOGGPS = 5;
    private static final int LAYOUT_DIALOGPRIVACYPOLICY = 6;
    private static final int LAYOUT_FRAGMENTCLEAR = 7;
    private static final int LAYOUT_FRAGMENTHISTORY = 8;
    private static final int LAYOUT_FRAGMENTSETTING = 9;
    private static final int LAYOUT_FRAGMENTSYSTEMIMAGEVIDEOCLEAR = 10;
    private static final int LAYOUT_FRAGMENTUNINSTALL = 11;
    private static final int LAYOUT_FRAGMENTUNISTALL = 12;
    private static final int LAYOUT_FRAGMENTWECHATIMAGEVIDEOCLEAR = 13;
    private static final int LAYOUT_FRAGMENTWIFI = 14;
    private static final int LAYOUT_FRAGMENTWXCLEAR = 16;
    private static final int LAYOUT_FRAGMENTWXCLEARSUCCESS = 15;
    private static final int LAYOUT_ITEMCLEAR = 17;
    private static final int LAYOUT_ITEMUNINSTALL = 18;
    private static final int LAYOUT_ITEMWCHAT = 19;
    private static final int LAYOUT_ITEMWECHATFILE = 20;
    private static final int LAYOUT_ITEMWECHATIMGVIDEO = 21;
    private static final int LAYOUT_ITEMWIFIHISTORY = 22;

    /**
     * Resource id to local number; the capacity of 22 matches the count of entries put below, one
     * per layout constant.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

    static {
        // Runs once at class initialization, before any getDataBinder call can read the table. A
        // layout added here also needs a case in getDataBinder, or the switch finds no case and
        // the method returns null. It also needs a tag entry in InnerLayoutIdLookup, or
        // getLayoutId will not know it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anim_clear, LAYOUT_ACTIVITYANIMCLEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gps, LAYOUT_DIALOGGPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clear, LAYOUT_FRAGMENTCLEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_image_video_clear, LAYOUT_FRAGMENTSYSTEMIMAGEVIDEOCLEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_uninstall, LAYOUT_FRAGMENTUNINSTALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unistall, LAYOUT_FRAGMENTUNISTALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wechat_image_video_clear, LAYOUT_FRAGMENTWECHATIMAGEVIDEOCLEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi, LAYOUT_FRAGMENTWIFI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wx_clear_success, LAYOUT_FRAGMENTWXCLEARSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wxclear, LAYOUT_FRAGMENTWXCLEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clear, LAYOUT_ITEMCLEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uninstall, LAYOUT_ITEMUNINSTALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wchat, LAYOUT_ITEMWCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wechat_file, LAYOUT_ITEMWECHATFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wechat_img_video, LAYOUT_ITEMWECHATIMGVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_history, LAYOUT_ITEMWIFIHISTORY);
    }

    /**
     * Builds the binding for one root view. Example: the resource id of item_clear maps to 17, the
     * root's tag must then equal the item_clear tag string, and an ItemClearBindingImpl wrapping
     * that view and component is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, so an id not registered above skips the
        // switch and takes the null return at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so a view of an unknown layout may be
            // untagged without error.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag cannot be matched to any binding, so this
                // throws instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one exact string. A tag from a different layout, or
            // any other object, throws IllegalArgumentException naming the expected layout and the
            // tag received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYANIMCLEAR: {
                    // equals is called on the literal, so a tag that is not a String compares
                    // false and reaches the throw instead of failing with a cast.
                    if ("layout/activity_anim_clear_0".equals(tag)) {
                        return new ActivityAnimClearBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_anim_clear is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
                    if ("layout/activity_privacy_policy_0".equals(tag)) {
                        return new ActivityPrivacyPolicyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGGPS: {
                    if ("layout/dialog_gps_0".equals(tag)) {
                        return new DialogGpsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gps is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPRIVACYPOLICY: {
                    if ("layout/dialog_privacy_policy_0".equals(tag)) {
                        return new DialogPrivacyPolicyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCLEAR: {
                    if ("layout/fragment_clear_0".equals(tag)) {
                        return new FragmentClearBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_clear is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHISTORY: {
                    if ("layout/fragment_history_0".equals(tag)) {
                        return new FragmentHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTING: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new FragmentSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSYSTEMIMAGEVIDEOCLEAR: {
                    if ("layout/fragment_system_image_video_clear_0".equals(tag)) {
                        return new FragmentSystemImageVideoClearBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_system_image_video_clear is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUNINSTALL: {
                    if ("layout/fragment_uninstall_0".equals(tag)) {
                        return new FragmentUninstallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_uninstall is invalid. Received: " + tag);
                }
                // Separate from the uninstall case above: this layout has its own local number,
                // tag string and binding class.
                case  LAYOUT_FRAGMENTUNISTALL: {
                    if ("layout/fragment_unistall_0".equals(tag)) {
                        return new FragmentUnistallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_unistall is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWECHATIMAGEVIDEOCLEAR: {
                    if ("layout/fragment_wechat_image_video_clear_0".equals(tag)) {
                        return new FragmentWechatImageVideoClearBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wechat_image_video_clear is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWIFI: {
                    if ("layout/fragment_wifi_0".equals(tag)) {
                        return new FragmentWifiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wifi is invalid. Received: " + tag);
                }
                // Number 15 is handled here and 16 in the next case. The switch dispatches by
                // value, so the order of the cases has no effect.
                case  LAYOUT_FRAGMENTWXCLEARSUCCESS: {
                    if ("layout/fragment_wx_clear_success_0".equals(tag)) {
                        return new FragmentWxClearSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wx_clear_success is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWXCLEAR: {
                    if ("layout/fragment_wxclear_0".equals(tag)) {
                        return new FragmentWxclearBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wxclear is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCLEAR: {
                    if ("layout/item_clear_0".equals(tag)) {
                        return new ItemClearBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_clear is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUNINSTALL: {
                    if ("layout/item_uninstall_0".equals(tag)) {
                        return new ItemUninstallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_uninstall is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWCHAT: {
                    if ("layout/item_wchat_0".equals(tag)) {
                        return new ItemWchatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wchat is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWECHATFILE: {
                    if ("layout/item_wechat_file_0".equals(tag)) {
                        return new ItemWechatFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wechat_file is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWECHATIMGVIDEO: {
                    if ("layout/item_wechat_img_video_0".equals(tag)) {
                        return new ItemWechatImgVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wechat_img_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWIFIHISTORY: {
                    if ("layout/item_wifi_history_0".equals(tag)) {
                        return new ItemWifiHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wifi_history is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout id absent from the lookup; the caller gets null rather than an
        // exception.
        return null;
    }

    /**
     * Variant for a layout with several root views. A null or empty array returns null before any
     * lookup. For a known layout the first view must still carry a tag, and after that check the
     * method returns null, as no case here builds a binding from an array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the other roots are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Reverse of the tag table: returns the resource id for a root tag, or 0 for a null or
     * unregistered tag, the same value the lookup above uses for unknown layouts.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map holds Integer values, so a miss comes back null and becomes 0 here, instead of
        // being unboxed and throwing NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name for a binding variable id, so 2 gives "vm". An id not in the table yields
     * null, since SparseArray.get returns null on a miss.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists further mappers to consult. The library's base-adapter mapper is the only entry, so
     * ids it registers can be resolved alongside these.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class whose table is filled the first time it is accessed, on the first
     * convertBrIdToString call. Its ids and names match the constants in BR, so the two must
     * change together.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "data");
            sKeys.put(2, "vm");
        }
    }

    /**
     * Tag string to resource id, read only by getLayoutId and filled on its first call. Each key
     * is the same literal that getDataBinder checks, so a layout renamed in one place must be
     * renamed in both, or the two lookups disagree.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

        static {
            // Keys follow the pattern layout/<name>_0; for example, the tag of activity_main's
            // root maps back to R.layout.activity_main.
            sKeys.put("layout/activity_anim_clear_0", R.layout.activity_anim_clear);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/dialog_gps_0", R.layout.dialog_gps);
            sKeys.put("layout/dialog_privacy_policy_0", R.layout.dialog_privacy_policy);
            sKeys.put("layout/fragment_clear_0", R.layout.fragment_clear);
            sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
            sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
            sKeys.put("layout/fragment_system_image_video_clear_0", R.layout.fragment_system_image_video_clear);
            sKeys.put("layout/fragment_uninstall_0", R.layout.fragment_uninstall);
            sKeys.put("layout/fragment_unistall_0", R.layout.fragment_unistall);
            sKeys.put("layout/fragment_wechat_image_video_clear_0", R.layout.fragment_wechat_image_video_clear);
            sKeys.put("layout/fragment_wifi_0", R.layout.fragment_wifi);
            sKeys.put("layout/fragment_wx_clear_success_0", R.layout.fragment_wx_clear_success);
            sKeys.put("layout/fragment_wxclear_0", R.layout.fragment_wxclear);
            sKeys.put("layout/item_clear_0", R.layout.item_clear);
            sKeys.put("layout/item_uninstall_0", R.layout.item_uninstall);
            sKeys.put("layout/item_wchat_0", R.layout.item_wchat);
            sKeys.put("layout/item_wechat_file_0", R.layout.item_wechat_file);
            sKeys.put("layout/item_wechat_img_video_0", R.layout.item_wechat_img_video);
            sKeys.put("layout/item_wifi_history_0", R.layout.item_wifi_history);
        }
    }
}
