/*
 * Shows one sorted page of installed apps with checkboxes and uninstalls the checked ones one
 * after another. The view model loads the list, the observer sorts it by install time or size
 * according to the page key, and the adapter shows it. The delete button starts the uninstall for
 * the first checked row and records its index. UnInstallReceiver is registered on the activity
 * while this view exists; when the system reports that package gone, it removes the row and starts
 * the next one.
 */
package com.vellalor.phoneclear.ui.clear.appmanager

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.vellalor.phoneclear.BR
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.util.dp2px
import com.vellalor.phoneclear.base.view.fragment.BaseBindingFragment
import com.vellalor.phoneclear.base.widget.SpacesItemDecoration
import com.vellalor.phoneclear.data.AppEntity
import com.vellalor.phoneclear.databinding.FragmentUnistallBinding
import com.vellalor.phoneclear.util.AppUtil

class BaseUninstallFragment : BaseBindingFragment<FragmentUnistallBinding>() {
    /**
     * Never changed here, so the adapter always shows the select control.
     */
    private var isCache: Boolean = false
    private val vm by lazy {
        ViewModelProvider(this).get(UninstallViewModel::class.java)
    }
    lateinit var unadapter: UninstallAdapter
    private val mUninstallReceiver = UnInstallReceiver(this)
    /**
     * Index of the row whose uninstall was started last, or -1 before the first one; the receiver
     * compares the removed package with this row.
     */
    var unInstallIndex = -1

    override fun initData() {
        // Position 0 sorts by install time; any other value, or missing arguments (null == 0 is
        // false), sorts by size.
        val isUseTime = arguments?.getInt(key) == 0
        unadapter = UninstallAdapter(isCache, requireContext(), R.layout.item_uninstall, BR.data)
        vm.loadApp()
        vm.apps.observe(this) {
            if (isUseTime) {
                if (it.size > 1) {
                    // Both sorts are descending and in place, so the newest or largest app comes
                    // first.
                    it.sortWith { o1, o2 -> (o2.firstInstallTime).compareTo(o1.firstInstallTime) }
                }
            } else {
                if (it.size > 1) {
                    it.sortWith { o1, o2 -> (o2.appBytes).compareTo(o1.appBytes) }
                }
            }
            unadapter.setNewData(it)
        }

        val itemDecoration =
            SpacesItemDecoration(requireContext()).setParam(
                android.R.color.transparent,
                10f.dp2px()
            )
        val rv = binding.rv
        rv.adapter = unadapter
        rv.addItemDecoration(itemDecoration)
        binding.del.setOnClickListener {
            // Blocks repeated taps for 600 ms so one press starts only one uninstall request.
            binding.del.isClickable = false
            for (i in unadapter.list.indices) {
                val item = unadapter.list[i]
                if (item.check) {
                    unInstallIndex = i
                    AppUtil.uninstallApp(item.packageName)
                    break
                }
            }
            binding.del.postDelayed({
                binding.del.isClickable = true
            }, 600)
        }
        // Recounts the checked rows after each toggle to update the button label.
        unadapter.onItemClick = { view, i ->
            val selectRes = unadapter.list.filter { bean: AppEntity -> bean.check == true }
            binding.del.text = "卸载应用（${selectRes.size}）个"
        }
    }

    companion object {
        const val key = "key"
        fun getInstance(key: Int): BaseUninstallFragment {
            val baseFragment = BaseUninstallFragment()
            val bundle = Bundle()
            bundle.putInt(BaseUninstallFragment.key, key)
            baseFragment.arguments = bundle
            return baseFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            filter.addDataScheme("package")
            // Exceptions are swallowed here, and also in the matching unregister in onDestroyView.
            requireActivity().registerReceiver(
                mUninstallReceiver, filter
            )
        } catch (e: Exception) {
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            requireActivity().unregisterReceiver(mUninstallReceiver)
        } catch (e: Exception) {
        }

    }

    fun clearText() {
        binding.del.text = "卸载软件"
    }
}
