/*
 * Loads the installed apps on the IO dispatcher and publishes them through apps with postValue,
 * because setValue cannot run off the main thread; each loadApp call starts a new load.
 */
package com.vellalor.phoneclear.ui.clear.appmanager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vellalor.phoneclear.base.util.GlobalUtil
import com.vellalor.phoneclear.data.AppEntity
import com.vellalor.phoneclear.util.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UninstallViewModel:ViewModel() {
    var apps = MutableLiveData<MutableList<AppEntity>>()
    fun loadApp(){
        viewModelScope.launch(Dispatchers.IO) {
            apps.postValue(AppUtil.allApp(GlobalUtil.context, false))
        }
    }

}
