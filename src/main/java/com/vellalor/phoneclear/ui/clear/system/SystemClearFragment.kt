/*
 * Shows one category of files from a paged source, lets the user tick items, and deletes the
 * ticked ones with one tap. The typeFlag argument picks the title, a three-column grid or a list,
 * and which files loadFiles pages into the adapter. Ticks are kept in the view model's selectMap
 * by adapter position. The clear button reads that map, deletes those files, empties it and
 * refreshes the adapter so paging reloads.
 */
package com.vellalor.phoneclear.ui.clear.system

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.vellalor.phoneclear.BR
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.ext.openFile
import com.vellalor.phoneclear.base.util.UpdateDataBaseUtil
import com.vellalor.phoneclear.base.view.fragment.BaseBindingFragment
import com.vellalor.phoneclear.base.widget.GridItemDecoration
import com.vellalor.phoneclear.data.FileType
import com.vellalor.phoneclear.databinding.FragmentSystemImageVideoClearBinding
import com.vellalor.phoneclear.ui.MainActivity
import com.vellalor.phoneclear.util.FileUtil
import kotlinx.coroutines.launch

class SystemClearFragment : BaseBindingFragment<FragmentSystemImageVideoClearBinding>() {
    companion object {
        const val typeFlag = "typeFlag"
    }

    private val fileClearAdapter by lazy { SystemClearPagingAdapter(BR.data) }
    private val systemClearPagingViewModel by lazy { ViewModelProvider(this)[SystemClearPagingViewModel::class.java] }
    override fun initData() {
        (activity as MainActivity).bnvGone()//底部导航栏隐藏
        statusBarColor(R.color.white)
        fontLight(true)
        binding.titleView.backClick {
            findNavController().navigateUp()
        }
        // The default applies only when arguments is null; a bundle without typeFlag makes getInt
        // return 0.
        val flag = arguments?.getInt(typeFlag) ?: FileType.IMAGES.value
        // type is null for an unknown flag; then no title is set, a list layout is used and
        // nothing is loaded.
        val type = FileType.transformToValue(flag)
        type?.str?.let { binding.titleView.setTitle(it) }
        val divider =
            GridItemDecoration(requireContext(), true)
        divider.setHorizontalDivider(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.img_decoration
            )
        )
        divider.setVerticalDivider(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.img_decoration
            )
        )
        val layoutManager = when (type) {
            FileType.IMAGES -> {
                GridLayoutManager(requireContext(), 3)
            }
            FileType.VIDEO -> {
                GridLayoutManager(requireContext(), 3)
            }
            FileType.SMALL_FILE -> {
                GridLayoutManager(requireContext(), 3)
            }
            else -> {
                LinearLayoutManager(requireContext())
            }
        }
        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = fileClearAdapter
        binding.rv.addItemDecoration(divider)
        fileClearAdapter.setOnItemClick { view, position, item ->
            item.path.openFile(requireContext())
        }
        fileClearAdapter.setOnItemChildClick { view, position, item ->
            item.check = !item.check
            // Each toggle stores the item under its position whether it is now ticked or not;
            // unticked entries are dropped by the filter at clear time.
            systemClearPagingViewModel.selectMap.put(position, item)
        }
        binding.oneKeyClear.setOnClickListener {
            // Blocks repeat taps while deleting; clicks are allowed again 600 ms later.
            it.isClickable = false
            systemClearPagingViewModel.selectMap.filter { it.value.check }
                .forEach {
                    // Both the database helper and FileUtil get the same path for each ticked
                    // entry.
                    UpdateDataBaseUtil.deleteVideoDataBase(it.value.path)
                    FileUtil.delete(it.value.path)
                }
            // The map is cleared before refresh because positions shift after reload, so old keys
            // would point at different items.
            systemClearPagingViewModel.selectMap.clear()
            fileClearAdapter.refresh()
            it.postDelayed({ it.isClickable = true }, 600)
        }
        fileClearAdapter.addChildClickViewIds(R.id.select)
        type?.let {
            lifecycleScope.launch {
                // Each emitted PagingData replaces the adapter's data; submitData suspends until
                // the next one arrives.
                systemClearPagingViewModel.loadFiles(it).collect {
                    fileClearAdapter.submitData(it)
                }
            }
        }
    }
}
