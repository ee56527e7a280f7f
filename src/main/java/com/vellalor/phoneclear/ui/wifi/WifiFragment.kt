/*
 * Runs a network speed test screen backed by the activity-scoped MainViewModel. Tapping start
 * first checks that Wi-Fi is on, launching the Wi-Fi settings flow through openWifi if not. It
 * then asks for location permissions and checks GPS, offering a dialog and the location settings
 * screen through gpsLaunch. Both result callbacks end in startSpeed. The isSpeed flag is refreshed
 * from wifiLiveData, so startSpeed does nothing while a test is running. The same observer drives
 * the gauge, and onPause cancels any work still running.
 */
package com.vellalor.phoneclear.ui.wifi

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.ext.gpsDialog
import com.vellalor.phoneclear.base.ext.observe
import com.vellalor.phoneclear.base.ext.setOnSingleClickListener
import com.vellalor.phoneclear.base.ext.showToast
import com.vellalor.phoneclear.base.util.GlobalUtil
import com.vellalor.phoneclear.base.view.fragment.BaseBindingFragment
import com.vellalor.phoneclear.databinding.FragmentWifiBinding
import com.vellalor.phoneclear.ui.MainActivity
import com.vellalor.phoneclear.ui.MainViewModel
import com.vellalor.phoneclear.util.WifiUtil
import kotlinx.coroutines.launch

class WifiFragment : BaseBindingFragment<FragmentWifiBinding>() {
    private val vm: MainViewModel by activityViewModels()
    lateinit var gpsLaunch: ActivityResultLauncher<Intent>
    /**
     * True means idle. It is set false when a test starts and overwritten by every wifiLiveData
     * emission.
     */
    private var isSpeed = true
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both launchers are registered in onAttach, early in the lifecycle, because the Activity
        // Result API requires registration before the fragment starts.
        openWifi = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (WifiUtil.isOpenWifi()) {
                startSpeed()
            } else {
                "请打卡wifi,才能正常使用".showToast()
            }
        }

        // The result code is ignored, so after returning from location settings the SSID is
        // re-read and a test starts whether or not GPS was enabled.
        gpsLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            vm.initSsid()
            startSpeed()
        }

    }

    lateinit var openWifi: ActivityResultLauncher<Intent>

    /*** 返回GPS是否打开了 @return  true表示开启 */

    private fun checkGPSIsOpen(): Boolean {
        val locationManager: LocationManager =
            GlobalUtil.context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun initData() {
        (activity as MainActivity).bnvVisible()
        transparentStatus()
        binding.lifecycleOwner = this
        binding.vm = vm
        vm.speedInit()
        binding.startSpeed.setOnSingleClickListener(600L) {

            if (WifiUtil.isOpenWifi()) {
                checkGps()
            } else {
                WifiUtil.openWifi(openWifi)
            }
        }
        binding.history.setOnSingleClickListener(600L) {
            findNavController().navigate(R.id.toHistoryFragment)
        }
        // While a test runs (speed false), the gauge shows download speed if it is positive and
        // upload speed otherwise. For example, speedDown 0 and speedUp 512 shows 512. When idle it
        // shows 0.
        observe(this, vm.wifiLiveData) {
            isSpeed = it.speed
            if (!isSpeed) {
                if (it.speedDown > 0) {
                    binding.speed.currentSpeed = it.speedDown
                } else {
                    binding.speed.currentSpeed = it.speedUp
                }

            } else {
                binding.speed.currentSpeed = 0L
            }
        }
    }

    fun checkGps() {
        XXPermissions.with(this)
            .permission(
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION,
            )
            .request { _, all ->
                if (all) {
                    if (checkGPSIsOpen()) {
                        vm.initSsid()
                        startSpeed()

                    } else {
                        // The dialog runs in lifecycleScope, so it is tied to this fragment's
                        // lifecycle. Only a true answer opens location settings.
                        lifecycleScope.launch {
                            if (activity?.gpsDialog() == true) {
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                gpsLaunch.launch(intent)
                            }
                        }


                    }
                }
            }
    }


    private fun startSpeed() {
        // This guard blocks a second tap from starting an overlapping test.
        if (isSpeed) {
            isSpeed = false
            try {
                vm.netSpeed()
            } catch (e: Exception) {
                // Restoring the flag after a thrown exception lets the user retry.
                isSpeed = true
            }
        }


    }

    override fun onPause() {
        super.onPause()
        // Download and speed work are stopped whenever the screen leaves the foreground.
        vm.cancelDownload()
        vm.cancelSpeed()
    }
}
