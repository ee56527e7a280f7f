package com.vellalor.phoneclear.ui.clear.wx

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.vellalor.phoneclear.BR
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.adapter.CommonAdapter
import com.vellalor.phoneclear.base.ext.showToast
import com.vellalor.phoneclear.base.view.fragment.BaseBindingFragment
import com.vellalor.phoneclear.data.FileBean
import com.vellalor.phoneclear.data.FileType
import com.vellalor.phoneclear.databinding.FragmentWechatImageVideoClearBinding
import com.vellalor.phoneclear.ui.MainActivity
import com.vellalor.phoneclear.ui.MainViewModel
import com.vellalor.phoneclear.util.FileUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WeChatImageVideoClearFragment : BaseBindingFragment<FragmentWechatImageVideoClearBinding>() {
    companion object {
        const val TYPE = "type"

        fun launch(fragment: Fragment, type: FileType) {
            fragment.findNavController()
                .navigate(R.id.toWeChatImageVideoClearFragment, bundleOf(TYPE to type.value))
        }
    }

    private val vm: MainViewModel by activityViewModels()

    override fun initData() {
        (activity as MainActivity).bnvGone()//底部导航栏隐藏
        statusBarColor(R.color.white)
        fontLight(true)
        binding.titleView.backClick {
            findNavController().navigateUp()
        }
        val type = FileType.transformToValue(arguments?.getInt(TYPE) ?: FileType.IMAGES.value)
            ?: FileType.IMAGES
        type.str?.let { binding.titleView.setTitle(it) }
        // Rows of vm.wxQq: 1 images, 2 video, 3 audio, 4 emoji, 5 files.
        val row = when (type) {
            FileType.IMAGES -> 1
            FileType.VIDEO -> 2
            FileType.AUDIO -> 3
            FileType.EMOJI -> 4
            else -> 5
        }
        val isGrid = type == FileType.IMAGES || type == FileType.VIDEO
        val fileAdapter = CommonAdapter<FileBean>(
            requireContext(),
            if (isGrid) R.layout.item_wechat_img_video else R.layout.item_wechat_file,
            BR.data
        )
        binding.rv.layoutManager =
            if (isGrid) GridLayoutManager(requireContext(), 3) else LinearLayoutManager(requireContext())
        binding.rv.adapter = fileAdapter
        val toggle = { pos: Int ->
            fileAdapter.getItem(pos).check = !fileAdapter.getItem(pos).check
            fileAdapter.notifyItemChanged(pos)
        }
        fileAdapter.setOnItemClick { view, pos -> toggle(pos) }
        fileAdapter.addChildClickViewIds(R.id.select)
        fileAdapter.setOnItemChildClick { view, pos -> toggle(pos) }
        lifecycleScope.launch {
            vm.wxQq.collectLatest {
                it.getOrNull(row)?.let { wxQq -> fileAdapter.setNewData(wxQq.lists) }
            }
        }
        binding.oneKeyClear.setOnClickListener {
            it.isClickable = false
            val checked = fileAdapter.list.filter { bean -> bean.check }
            if (checked.isEmpty()) "请选择".showToast()
            else {
                checked.forEach { bean -> FileUtil.delete(bean.path) }
                // Row 5 is scanned by refresh(DOWNLOAD); the new list comes back through vm.wxQq.
                vm.refresh(if (type == FileType.FILE) FileType.DOWNLOAD else type, false)
            }
            it.postDelayed({ it.isClickable = true }, 600L)
        }
    }
}
