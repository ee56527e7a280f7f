/*
 * Home screen of the cleaner: a three-column grid of six cleaning tiles and two ring gauges for
 * disk and memory use, both driven by the activity-scoped MainViewModel. initData binds the view
 * model, fills and attaches the tile list, then observes the disk and memory size pairs to redraw
 * the gauges and their labels. Tapping a tile usually requests a runtime permission first and then
 * navigates to a cleaning screen. Image, video and big-file tiles all reach SystemClearFragment,
 * with a FileType value in the bundle to choose the category.
 */
package com.vellalor.phoneclear.ui.clear

import android.Manifest
import android.graphics.Color
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.permissions.XXPermissions
import com.vellalor.phoneclear.BR
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.adapter.CommonAdapter
import com.vellalor.phoneclear.base.ext.observe
import com.vellalor.phoneclear.base.ext.transformUnit
import com.vellalor.phoneclear.base.view.fragment.BaseBindingFragment
import com.vellalor.phoneclear.data.ClearBean
import com.vellalor.phoneclear.data.FileType
import com.vellalor.phoneclear.databinding.FragmentClearBinding
import com.vellalor.phoneclear.ui.MainActivity
import com.vellalor.phoneclear.ui.MainViewModel
import com.vellalor.phoneclear.ui.anim.AnimClearActivity
import com.vellalor.phoneclear.ui.clear.system.SystemClearFragment

class ClearFragment : BaseBindingFragment<FragmentClearBinding>() {

    /**
     * Scoped to the activity, so this fragment and the screens it opens share one MainViewModel,
     * including the isWxLoad state checked before the WeChat screen.
     */
    private val vm by activityViewModels<MainViewModel>()

    private val clearList: MutableList<ClearBean> = mutableListOf()

    private val clearAdapter: CommonAdapter<ClearBean> by lazy {
        CommonAdapter(requireContext(), R.layout.item_clear, BR.data)
    }

    override fun initData() {
        (activity as MainActivity).bnvVisible()
        transparentStatus()
        binding.lifecycleOwner = this
        binding.vm = vm
        initClearBean()
        binding.rv.adapter = clearAdapter
        binding.rv.layoutManager = GridLayoutManager(requireContext(), 3)
        // Both ring colors are the same, so each gauge is drawn in one solid color.
        binding.diskCircle.setColors(intArrayOf(Color.parseColor("#2CFEC5"), Color.parseColor("#2CFEC5")))
        binding.memoryCircle.setColors(intArrayOf(Color.parseColor("#4BECFF"), Color.parseColor("#4BECFF")))

        // it[0] is the free size, it[1] the total size
        observe(vm.diskSize) {
            // Used space is total minus free. For example, with 30 free of 100, used is 70 and the
            // percentage is 70.
            val useSize = it[1] - it[0]
            val percentage = useSize * 1.0F / it[1] * 100
            binding.diskCircle.setProgressNum(percentage.toInt(), 1000)
            binding.diskSize.text = "${useSize.transformUnit()}/${it[1].transformUnit()}"
        }

        observe(vm.memorySize) {
            // Unlike the disk pair, it[0] is taken as the numerator itself. For example, 2 of 8
            // gives 25 percent, and the label reads it[0]/it[1].
            val percentage = it[0] * 1.0F / it[1] * 100
            binding.memoryCircle.setProgressNum(percentage.toInt(), 1000)
            binding.memorySize.text = "${it[0].transformUnit()}/${it[1].transformUnit()}"
        }
    }

    private fun initClearBean() {
        // Clearing first keeps a repeated initData call, such as after the view is recreated, from
        // adding the six tiles twice.
        clearList.clear()
        clearList.add(ClearBean(R.mipmap.clear_wechat, "微信清理", "清理多余垃圾"))
        clearList.add(ClearBean(R.mipmap.clear_image, "照片清理", "清理多余照片"))
        clearList.add(ClearBean(R.mipmap.clear_video, "视频清理", "清理多余视频"))
        clearList.add(ClearBean(R.mipmap.clear_big_file, "大文件", "清理多余文件"))
        clearList.add(ClearBean(R.mipmap.clear_ap, "应用管理", "卸载不常用应用"))
        clearList.add(ClearBean(R.mipmap.clear_speed, "手机加速", "加快运行速度"))
        clearAdapter.setNewData(clearList)
        // The click position is the index in clearList, so reordering or inserting tiles means
        // updating these when branches to match.
        clearAdapter.setOnItemClick { view, pos ->
            when (pos) {
                0 -> {
                    // Navigation happens only when every requested permission is granted. If the
                    // user denies, the tap does nothing.
                    XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request { _, all ->
                            if (all) {
                                if (vm.isWxLoad.value == true) {
                                    findNavController().navigate(R.id.toWxClearFragment)
                                } else {
                                    // The load is started but not awaited, because navigation
                                    // follows at once. The WeChat screen gets its data through the
                                    // shared view model once loading ends.
                                    vm.loadWxList(false)
                                    findNavController().navigate(R.id.toWxClearFragment)
                                }
                            }
                        }
                }
                1 -> {
                    XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request { _, all ->
                            if (all) {
                                // SystemClearFragment reads typeFlag to choose the category.
                                // Branches 1, 2 and 3 differ only in the FileType value they pass.
                                val bundle = bundleOf(SystemClearFragment.typeFlag to FileType.IMAGES.value)
                                view.findNavController().navigate(R.id.toSystemClearFragment, bundle)
                            }
                        }
                }
                2 -> {
                    XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request { _, all ->
                            if (all) {
                                val bundle = bundleOf(SystemClearFragment.typeFlag to FileType.VIDEO.value)
                                view.findNavController().navigate(R.id.toSystemClearFragment, bundle)
                            }
                        }
                }
                3 -> {
                    XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request { _, all ->
                            if (all) {
                                val bundle = bundleOf(SystemClearFragment.typeFlag to FileType.BIG_FILE.value)
                                view.findNavController().navigate(R.id.toSystemClearFragment, bundle)
                            }
                        }
                }
                4 -> {
                    XXPermissions.with(this).permission(Manifest.permission.PACKAGE_USAGE_STATS)
                        .request { _, _ ->
                            findNavController().navigate(R.id.toAppManagerFragment)
                        }
                }
                // The speed-up tile starts its activity at once, with no permission request.
                5 -> AnimClearActivity.launch(requireContext())
            }
        }
    }


}
