/*
 * Shows the WeChat cleanup screen, driven by the activity-shared MainViewModel: each WxQq list
 * emitted by vm.wxQq replaces the adapter data and is summed into the size header. Row 0 is a
 * selectable entry that gates the one-key clear, and rows 1 to 5 open a detail screen for one file
 * type. One-key clear gathers cache and junk paths from the view model, deletes them and refreshes
 * CACHE, then navigates to the success screen.
 */
package com.vellalor.phoneclear.ui.clear.wx

import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.vellalor.phoneclear.BR
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.adapter.CommonAdapter
import com.vellalor.phoneclear.base.ext.showToast
import com.vellalor.phoneclear.base.ext.transformToSize
import com.vellalor.phoneclear.base.ext.transformToUnit
import com.vellalor.phoneclear.base.util.dp2px
import com.vellalor.phoneclear.base.util.statusBarHeight
import com.vellalor.phoneclear.base.view.fragment.BaseBindingFragment
import com.vellalor.phoneclear.base.widget.SpacesItemDecoration
import com.vellalor.phoneclear.data.FileType
import com.vellalor.phoneclear.data.WxQq
import com.vellalor.phoneclear.databinding.FragmentWxclearBinding
import com.vellalor.phoneclear.ui.MainActivity
import com.vellalor.phoneclear.ui.MainViewModel
import com.vellalor.phoneclear.util.FileUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WxClearFragment : BaseBindingFragment<FragmentWxclearBinding>() {


    /**
     * Scoped to the host activity, so this fragment sees the same wxQq state and refresh results
     * as other fragments that use it.
     */
    private val vm: MainViewModel by activityViewModels()
    private val wxAdapter by lazy { CommonAdapter<WxQq>(requireContext(), R.layout.item_wchat, BR.data) }

    override fun initData() {
        statusBarColor("#FF3695F2")
        (activity as MainActivity).bnvGone()
        // Pushes the title bar down by the status bar height so it sits below the status bar.
        val layoutParams = binding.titleView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, statusBarHeight(), 0, 0)
        binding.titleView.backClick {
            findNavController().navigateUp()
        }
        binding.rv.apply {
            adapter = wxAdapter
            addItemDecoration(
                SpacesItemDecoration(requireContext(), 1, 0, 1)
                    .setParam(R.color.wx_clear_divider_color, 1f.dp2px(), 20f, 20f)
            )
        }
        // Only row 0 toggles its select flag in place, and that flag is the one the clear button
        // checks. Positions 1 to 5 map to file types, and any other position falls back to IMAGES.
        wxAdapter.setOnItemClick { view, position ->
            if (position == 0) {
                wxAdapter.getItem(position).select = !wxAdapter.getItem(position).select
                wxAdapter.notifyItemChanged(position)
            } else {
                val type = when (position) {
                    1 -> FileType.IMAGES
                    2 -> FileType.VIDEO
                    3 -> FileType.AUDIO
                    4 -> FileType.EMOJI
                    5 -> FileType.FILE
                    else -> FileType.IMAGES
                }
                WeChatImageVideoClearFragment.launch(this@WxClearFragment, type)
            }
        }
        // collectLatest handles each new list in turn, replacing the adapter data and summing the
        // sizes, so sizes 100 and 300 show as a total of 400 in unit form.
        lifecycleScope.launch {
            vm.wxQq.collectLatest {
                wxAdapter.setNewData(it)
                var total = 0L
                it.forEach { qq ->
                    total += qq.size
                }
                binding.totalSize.text = total.transformToSize()
                binding.unit.text = "${total.transformToUnit()}\n占用空间"
            }
        }
        binding.oneKeyClear.setOnClickListener {
            // Clicks are blocked at once and re-enabled 600 ms later, so a quick double tap can't
            // start a second deletion.
            it.isClickable = false
            // Clearing needs row 0 selected. An empty list gives null from getOrNull, which also
            // ends in the toast.
            if (wxAdapter.list.getOrNull(0)?.select != true) "请选择".showToast()
            else {
                val list = ArrayList<String>()
                // Both calls append to the same list before any file is deleted.
                vm.allCachePath(list, false)
                vm.allLajiPath(list, false)
                list.forEach {path ->
                    FileUtil.delete(path)
                }
                // Cache data is rescanned after the deletions and before leaving for the success
                // screen.
                vm.refresh(FileType.CACHE, false)
                findNavController().navigate(R.id.toWxClearSuccessFragment)
            }
            it.postDelayed({
                it.isClickable = true
            }, 600L)
        }
    }
}
