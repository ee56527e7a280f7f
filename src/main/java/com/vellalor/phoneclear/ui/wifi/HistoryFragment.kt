/*
 * Lists saved Wi-Fi speed results from CacheManager in a RecyclerView whose rows can be swiped. On
 * each emission of the query flow, every bean is formatted in place with a date label, a time
 * label and a placeholder for a withheld SSID. Then the empty view is toggled and the adapter data
 * is replaced. Tapping a row's del view deletes that record through CacheManager. The adapter is
 * not touched there, so the shown list changes only when the flow emits again.
 */
package com.vellalor.phoneclear.ui.wifi

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.vellalor.phoneclear.BR
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.adapter.CommonAdapter
import com.vellalor.phoneclear.base.ext.gone
import com.vellalor.phoneclear.base.ext.visible
import com.vellalor.phoneclear.base.view.fragment.BaseBindingFragment
import com.vellalor.phoneclear.data.WifiSpeedBean
import com.vellalor.phoneclear.databinding.FragmentHistoryBinding
import com.vellalor.phoneclear.db.CacheManager
import com.vellalor.phoneclear.ui.MainActivity
import com.vellalor.phoneclear.view.SwipeItemLayout
import java.util.Calendar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HistoryFragment : BaseBindingFragment<FragmentHistoryBinding>() {
    /**
     * Lazy because requireContext() needs the fragment attached; each row binds its bean to
     * BR.data.
     */
    val historyAdapter by lazy {
        CommonAdapter<WifiSpeedBean>(requireContext(), R.layout.item_wifi_history, BR.data)
    }

    override fun initData() {
        (activity as MainActivity).bnvGone()
        statusBarColor(R.color.white)
        fontLight(true)
        binding.titleView.backClick {
            findNavController().navigateUp()
        }

        binding.rv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = historyAdapter
            addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(requireContext()))
        }

        lifecycleScope.launch {
            // collectLatest cancels formatting of an older list if a newer one arrives first.
            CacheManager.queryWifiSpeedBean().collectLatest {
                // One Calendar is reused for all beans. MONTH is zero-based, so March 15 becomes
                // "3月15日".
                val calendar = Calendar.getInstance()
                it.forEach { bean ->
                    calendar.timeInMillis = bean.time
                    bean.time1 = "${calendar.get(Calendar.MONTH) + 1}月${
                        calendar.get(Calendar.DAY_OF_MONTH)
                    }日"
                    // Hour (0–23) and minute are zero-padded: 13:05 gives "13:05", 09:07 "09:07".
                    bean.time2 = "${if (calendar.get(Calendar.HOUR_OF_DAY) < 10) "0" + calendar.get(Calendar.HOUR_OF_DAY) else calendar.get(
                        Calendar.HOUR_OF_DAY
                    )}${if (calendar.get(Calendar.MINUTE) < 10) ":0" + calendar.get(Calendar.MINUTE) else ":" + calendar.get(
                        Calendar.MINUTE
                    )}"
                    // The platform reports this placeholder when it withholds the network name,
                    // and it is shown as a "no permission" label.
                    if (bean.ssid == "<unknown ssid>") {
                        bean.ssid = "没权限"
                    }
                }
                if (it.isEmpty()) {
                    binding.emptyView.visible()
                } else {
                    binding.emptyView.gone()
                }
                historyAdapter.setNewData(it)
            }
        }
        // Only del is registered, so the child click handler fires for that view alone, with i as
        // the adapter position.
        historyAdapter.addChildClickViewIds(R.id.del)
        historyAdapter.setOnItemChildClick { view, i ->
            CacheManager.deleteWifiSpeed(
                historyAdapter.getItem(i)
            )
        }
    }
}
