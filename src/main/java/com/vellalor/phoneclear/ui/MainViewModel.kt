/*
 * Backs a phone-cleaning screen: it reports storage and memory sizes, days since a stored time,
 * ping delay and loss, a timed network speed test, and the size of chat-app files grouped into six
 * categories. File scans and the test download run on the shared five-thread executorService and
 * post results back through LiveData, often by changing a held object in place and posting it
 * again. loadWxList must seed the six-row _wxqq list before any scan finishes, because executorRun
 * writes into that list by row index. The speed test runs in a chain: netSpeed's five-second
 * download timer, then toUp's five-second upload timer, then cancelSpeed, and finally CacheManager
 * stores the result. cancelDownload and onCleared stop the timers and delete the downloaded files.
 */
package com.vellalor.phoneclear.ui

import android.Manifest
import android.media.MediaScannerConnection
import android.net.TrafficStats
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.hjq.permissions.XXPermissions
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.CommonPath
import com.vellalor.phoneclear.base.ext.getNameFromFilepath
import com.vellalor.phoneclear.base.util.GlobalUtil
import com.vellalor.phoneclear.data.FileBean
import com.vellalor.phoneclear.data.FileType
import com.vellalor.phoneclear.data.WifiSpeedBean
import com.vellalor.phoneclear.data.WxQq
import com.vellalor.phoneclear.db.CacheManager
import com.vellalor.phoneclear.util.FileUtil
import com.vellalor.phoneclear.util.NetworkPing
import com.vellalor.phoneclear.util.SizeUtil
import com.vellalor.phoneclear.util.WifiUtil
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class MainViewModel :ViewModel(){

  /**
   * Created only by toUp and declared lateinit, so cancelDownload checks isInitialized before
   * cancelling it.
   */
  lateinit var upTimer:CountDownTimer
  /**
   * Holds the received-byte total at the previous sample; each tick of timer subtracts it to get
   * the bytes received in that interval, then stores the new total.
   */
  var rxBytes:Long=0
  lateinit var timer: CountDownTimer

  /**
   * Shared by the netSpeed download loop and every executorRun scan, so several category scans can
   * run at once; onCleared shuts it down.
   */
  var executorService: ExecutorService =Executors.newFixedThreadPool(5)

  /**
   * Filled in place by executorRun only for FileType.SCREENSHOTS scans.
   */
  private val _screenshots = MutableLiveData<WxQq>()
  val screenshots: Flow<WxQq> = _screenshots.asFlow()

  /**
   * Holds the SizeUtil.getSDCardInfo result; _memorySize holds [availMem, totalMem].
   */
  private val _diskSize = MutableLiveData<Array<Long>>()
  val diskSize = _diskSize
  private val _memorySize = MutableLiveData<Array<Long>>()
  val memorySize = _memorySize

  // Internal mutable LiveData
  internal val _wifiLiveData = MutableLiveData(WifiSpeedBean())
  /**
   * Observers see the same WifiSpeedBean object every time: the methods below change its fields
   * and post it again.
   */
  val wifiLiveData: LiveData<WifiSpeedBean> = _wifiLiveData
  /**
   * Set by cancelDownload; the download loop checks it before writing each chunk, and the upload
   * timer checks it on each tick.
   */
  private var isCancelDownload:Boolean = false
  /**
   * One entry per tick of timer (bytes received in that interval); toUp replays these entries, and
   * cancelSpeed takes the largest and clears both lists.
   */
  var downloadSizes:MutableList<Long> = ArrayList()
  var uploadSizes:MutableList<Long> = ArrayList()


  /**
   * Six rows in the fixed order built by initWxList; executorRun updates rows by index 0 to 5.
   */
  private val _wxqq = MutableLiveData<List<WxQq>>()
  val wxQq: Flow<List<WxQq>> = _wxqq.asFlow()

  val dayLiveData = MutableLiveData(0)

  fun init(){
    initDiskSize()
    initMemorySize()
    loadWxList(false)
    initDelay()
    initTime()
  }

  private fun initTime() {
//    获取保存的时间
    var savedTime = MMKV.defaultMMKV().decodeLong("savetime")
    // Whole days elapsed, rounded down; a time saved 36 hours ago gives 1.
    val days = ((System.currentTimeMillis()-savedTime)/(1000 * 60 * 60 *24)).toInt()
    // The current day counts as day 1, so 36 hours ago gives day 2; both branches equal days+1.
    var day = if(days==0) 1 else days+1
    dayLiveData.value = day
  }

  fun initDiskSize(){
    viewModelScope.launch {
      _diskSize.postValue( SizeUtil.getSDCardInfo())
    }
  }
  fun initMemorySize(){
    viewModelScope.launch {
      var mem=SizeUtil.getMemoryInfo(GlobalUtil.context)
      _memorySize.postValue(arrayOf(mem.availMem,mem.totalMem))
    }
  }

  //微信
  val isWxLoad = MutableLiveData(false)
  /**
   * isWxLoad is set only when storage permission is granted, but the list is rebuilt and every
   * category is scanned either way; the .value writes here require the main thread.
   */
  fun loadWxList(isQQ:Boolean){
    if(XXPermissions.isGranted(GlobalUtil.context,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
      isWxLoad.value = true
    }
    initWxList()
    wxPutValue(isQQ)
  }

  fun initSsid() {
    viewModelScope.launch {
        delay(1000)
        val wifi = _wifiLiveData.value
        // The platform returns "<unknown ssid>" when the network name is withheld, and the code
        // shows its own text in that case.
        wifi?.ssid = if(WifiUtil.ssid()=="<unknown ssid>")"没权限" else  WifiUtil.ssid()
        _wifiLiveData.postValue(wifi!!)
    }
  }

  /**
   * Resets cancellation, takes the byte-count baseline, and shows the speed panel before traffic
   * starts, so the first tick measures from this point.
   */
  fun netSpeed() {
    isCancelDownload =false
    rxBytes =  getTotalRxBytes(GlobalUtil.context.applicationInfo.uid)
    val wifi = _wifiLiveData.value
    wifi?.displaySpeed = true
    _wifiLiveData.postValue(wifi!!)
    // Generates traffic to measure: it deletes earlier downloads, then fetches the same fixed
    // remote file again and again on a pool thread, saving each copy as download1, download2 and
    // so on.
    executorService.execute {
      delFiles()
      var client = OkHttpClient.Builder()
        .build()
      var request: Request = Request.Builder()
        .url("https://imtt.dd.qq.com/16891/apk/DDF95F1C8F3421C3FD3D54AB4131284B.apk?fsname=com.tencent.mm_8.0.11_1980.apk&csr=1bbd")
        .get()
        .build()
      var isBreak = false
      var count =1
      // count starts at 1 and the loop stops once it passes 10, so there are at most ten attempts;
      // a failed attempt is swallowed and the next one starts.
      while (true){
        var input: InputStream? = null
        val buf = ByteArray(1024)
        var len = 0
        var fos: FileOutputStream? = null
        try {
          val resp = client.newCall(request).execute()
          input = resp.body?.byteStream()
          val total: Long = resp.body!!.contentLength()
          val dir = File(FileUtil.getDownloadDir())
          if (!dir.exists()) {
            dir.mkdirs()
          }
          val file = File(dir, "download"+count)
          fos = FileOutputStream(file)
          // Reads 1024-byte chunks, keeping each read length in len, until read returns -1.
          while (input?.read(buf).also {
              if (it != null) {
                len = it
              }
            } != -1) {
            // Checked once per chunk; isBreak also ends the outer attempt loop.
            if(isCancelDownload) {
              isBreak=true
              break
            }
            fos.write(buf, 0, len)
          }
          fos.flush()
        } catch (e: Exception) {
        } finally {
          try {
            input?.close()
          } catch (e: Exception) {
          }
          try {
            fos?.close()
          } catch (e: Exception) {
          }
        }
        if (isBreak) break
        count++
        if(count>10)break;
      }
    }

    // Samples the total received bytes about once a second for five seconds, then hands off to the
    // upload phase.
    timer = object : CountDownTimer(5000, 1000){
      override fun onFinish() {
          toUp()
          // Called after toUp has started; speedDown of -1 ends the download readout.
          wifi?.speedDown=-1
          _wifiLiveData.postValue(wifi!!)
      }

      override fun onTick(millisUntilFinished: Long) {
        var total = getTotalRxBytes(GlobalUtil.context.applicationInfo.uid)
        // For example, a total of 5,200,000 after a previous 4,000,000 records 1,200,000 bytes for
        // that interval.
        var sp =total-rxBytes
        rxBytes = total
        downloadSizes.add(sp)
        wifi?.speedDown=sp
        _wifiLiveData.postValue(wifi!!)
      }

    }.start()

    wifi?.speed = false
    _wifiLiveData.postValue(wifi!!)
  }
  fun cancelDownload(){
    isCancelDownload = true
    // cancelDownload can run before netSpeed has ever created the timers.
    if(::timer.isInitialized){
      timer.cancel()
    }
    if(::upTimer.isInitialized) upTimer.cancel()
    clearFile()
  }

  /**
   * shutdownNow interrupts running scans and the download thread before the timers are cancelled
   * and the files removed.
   */
  override fun onCleared() {
    executorService.shutdownNow()
    cancelDownload()
  }

  /**
   * Reports peak values: download samples [0, 800000, 1200000] give speedDown 1,200,000; an empty
   * list gives 0. Both lists are cleared so the next test starts fresh.
   */
  fun cancelSpeed() {
    val max = if(uploadSizes.size>0) Collections.max(uploadSizes) else 0L
    val download = if(downloadSizes.size > 0) Collections.max(downloadSizes) else 0L
    val wifi = _wifiLiveData.value
    wifi?.displaySpeed = false
    wifi?.speed = true
    wifi?.speedDown=download
    wifi?.speedUp = max
    downloadSizes.clear()
    uploadSizes.clear()
    _wifiLiveData.postValue(wifi!!)
  }

  fun speedInit() {
    val wifi = _wifiLiveData.value
    wifi?.displaySpeed = true
    _wifiLiveData.postValue(wifi!!)
  }

  private fun toUp() {
    // Makes one upload tick for each recorded download sample.
    var upTime = downloadSizes.size
    upTimer = object : CountDownTimer(5000, 1000){
      // Captured once when the timer is created; each tick changes and posts this object.
      var wifi = _wifiLiveData.value
      override fun onFinish() {
        // cancelSpeed fills in the peak values first, so the stored snapshot includes them,
        // stamped with the current time.
        cancelSpeed()
        var data =_wifiLiveData.value
        if(data!=null){
          data.time = System.currentTimeMillis()
          CacheManager.insertWifiSpeedBean(data)
        }
      }

      override fun onTick(millisUntilFinished: Long) {
        if(isCancelDownload)return
        if(upTime<=0)return
        // Replays download samples from oldest to newest: with 5 samples, upTime 5 reads index 0,
        // then 4 reads index 1, and so on; at 0 the ticks do nothing.
        var download = downloadSizes.get(downloadSizes.size-upTime)
        // Builds "0.10" to "0.13", so each upload sample is 10–13% of a download sample. For a
        // download of 1,000,000 and "0.12", upload = 120,000.
        var rate="0."+(10..13).random()
        var upload:Long = (download * rate.toFloat()).toLong()
        uploadSizes.add(upload)
        wifi?.speedUp=upload
        _wifiLiveData.postValue(wifi)
        upTime--
      }

    }.start()
  }

  /**
   * Returns 0 when per-uid stats report -1 (unsupported); otherwise returns the device-wide
   * received total, not the app's own total.
   */
  fun getTotalRxBytes(uid:Int):Long{
    return if(TrafficStats.getUidRxBytes(uid)== -1L) 0 else TrafficStats.getTotalRxBytes()
  }

  /**
   * Uses the same per-uid received check as getTotalRxBytes, then returns the device-wide
   * transmitted total.
   */
  fun getTotalTxBytes(uid:Int):Long{
    return if(TrafficStats.getUidRxBytes(uid) == -1L) 0 else TrafficStats.getTotalTxBytes()
  }

  /**
   * Parses each ping output line handed to the callback: packet loss goes into packetLoss, and the
   * average round trip into delay and doudong.
   */
  private fun initDelay() {
    viewModelScope.launch(Dispatchers.IO) {
      val wifi = _wifiLiveData.value
      NetworkPing.ping(viewModelScope,0,0,null,0,true,{
        if(it.contains("packet loss")){
            //1 packets transmitted, 1 received, 0% packet loss, time 0ms
          wifi?.packetLoss = it.substring(it.indexOf("received")+10,it.indexOf("%")+1)
        }
        if(it.contains("avg")){
          // After the label, the values are split on "/", so index 1 is the average:
          // "10.1/12.6/15.0/1.2 ms" gives "12.6", which rounds to 13.
          val split = it.substring(it.indexOf("min/avg/max/mdev")+20).split("/")
          val round = Math.round(split[1].toFloat())
          val last = wifi?.delay
          wifi?.delay = round.toString().trim()
          // The first reading sets doudong to "0"; later readings store the absolute change from
          // the previous delay, so 12 then 15 gives 3.
          if(wifi?.doudong?.isEmpty() == true){
            wifi?.doudong = "0"
          }else{
              wifi?.doudong = last?.toLong()?.let { Math.abs(it - round) }.toString()
          }

        }
        _wifiLiveData.postValue(wifi!!)
      },{})
    }
  }

  /**
   * Builds the folder list for one category and queues a scan for it. DOWNLOAD is scanned as
   * FileType.FILE so its result lands in row 5. Types not listed are ignored.
   */
  fun refresh(fileType:FileType,isQQ:Boolean){
    val tmpPaths = mutableListOf<String>()
    val wx = CommonPath.wxAccounts()
    when(fileType){
        FileType.CACHE->{
          // Row 0 is zeroed first because the two scans below both add into it.
          var wxqq = _wxqq.value?.get(0)
          wxqq?.size =0
          allCachePath(tmpPaths,isQQ)
          executorRun(tmpPaths,fileType)
          //垃圾文件
          val junkPaths = mutableListOf<String>()
          allLajiPath(junkPaths,isQQ)
          executorRun(junkPaths,FileType.DUSTBIN)
      }
      FileType.IMAGES->{
        if(isQQ) {
          tmpPaths.add(CommonPath.qq_save_img1)
          tmpPaths.add(CommonPath.qq_save_img2)
          tmpPaths.add(CommonPath.qq_save_img3)
          tmpPaths.add(CommonPath.qq_save_img4)
          tmpPaths.add(CommonPath.qq_send_img1)
          tmpPaths.add(CommonPath.qq_send_img2)
          tmpPaths.add(CommonPath.qq_send_img3)
          tmpPaths.add(CommonPath.qq_cache)
          tmpPaths.add(CommonPath.qq_cache2)
          tmpPaths.add(CommonPath.qq_xiaochengxu)
          tmpPaths.add(CommonPath.qzone)
        }else{

          tmpPaths.add(CommonPath.wx_external_download)
          tmpPaths.add(CommonPath.wx_pictures_wx)
          tmpPaths.add(CommonPath.wx_tencent_MicroMsg)
          tmpPaths.add(CommonPath.wx_android_data)
        }


        executorRun(tmpPaths,fileType)
      }
      FileType.VIDEO-> {
        allVideoPath(tmpPaths,isQQ)
        executorRun(tmpPaths,fileType)
      }
      FileType.AUDIO-> {
        if(isQQ){
          tmpPaths.add(CommonPath.qq_android_data_audio)
        }else{
          // Adds the voice2 folder for each account folder returned by CommonPath.wxAccounts.
          if(wx.size>0){
           for(path in wx){
              tmpPaths.add(CommonPath.wx_android_data_path+path+"/voice2")
            }
          }
        }

        executorRun(tmpPaths,fileType)
      }
      FileType.EMOJI-> {
        if(isQQ){
          tmpPaths.add(CommonPath.emoji1)
          tmpPaths.add(CommonPath.emoji2)
          tmpPaths.add(CommonPath.emoji3)
          tmpPaths.add(CommonPath.emoji4)
          tmpPaths.add(CommonPath.emoji5)
          tmpPaths.add(CommonPath.emoji6)
        }else{
          if(wx.size>0){
            for(path in wx){
              tmpPaths.add(CommonPath.wx_android_data_path +path+"/emoji")
            }
          }
        }

        executorRun(tmpPaths,fileType)
      }
      FileType.DOWNLOAD->{
        if(isQQ) {
          tmpPaths.add(CommonPath.qq_download1)
        }else{
          tmpPaths.add(CommonPath.wx_android_data_download)
          tmpPaths.add(CommonPath.wx_download_wx)
        }
        executorRun(tmpPaths,FileType.FILE)
      }
      else ->{}
    }
  }
  /**
   * Queues one refresh for each of the six rows; each result is posted whenever its scan finishes,
   * in no fixed order.
   */
  private fun wxPutValue(checkQQ:Boolean){
   //缓存垃圾文件
    refresh(FileType.CACHE,checkQQ)

    //图片
    refresh(FileType.IMAGES,checkQQ)
    //视频
    refresh(FileType.VIDEO,checkQQ)
    //语音
    refresh(FileType.AUDIO,checkQQ)
    //表情

    refresh(FileType.EMOJI,checkQQ)
    //下载
    refresh(FileType.DOWNLOAD,checkQQ)

  }

  /**
   * The row order here must match the indices in executorRun; each row starts with size and status
   * 0 until its scan sets status to 1.
   */
  private fun initWxList(){

    val list = mutableListOf<WxQq>()
    list.add(WxQq(R.mipmap.ic_launcher,"缓存垃圾",0,0,FileType.CACHE))
    list.add(WxQq(R.mipmap.ic_launcher,"聊天图片",0,0,FileType.IMAGES))
    list.add(WxQq(R.mipmap.ic_launcher,"聊天小视频",0,0,FileType.VIDEO))
    list.add(WxQq(R.mipmap.ic_launcher,"聊天语音",0,0,FileType.AUDIO))
    list.add(WxQq(R.mipmap.ic_launcher,"EMOJI",0,0,FileType.EMOJI))
    list.add(WxQq(R.mipmap.ic_launcher,"文件",0,0,FileType.DOWNLOAD))

    _wxqq.value = list

  }


  /**
   * For QQ, adds only those subfolders of the cache folder whose path contains "superplayer"; a
   * missing folder makes listFiles return null and adds nothing.
   */
  fun allCachePath(tmpPaths:MutableList<String>,isQQ:Boolean){
     if(isQQ){
       val files = File(CommonPath.qq_android_data_cache).listFiles()
       if(files!=null){
         val rs = mutableListOf<File>()
         for (file in files){
           if(file.isDirectory&& file.absolutePath.contains("superplayer")){
             rs.add(file)
           }
         }
         for (pp in rs){
           tmpPaths.add(pp.absolutePath)
         }
       }

     }else{
       tmpPaths.add(CommonPath.wx_android_data_cache)
     }
   }

  fun allLajiPath(tmpPaths:MutableList<String>,isQQ:Boolean){
    if(isQQ){
      tmpPaths.add(CommonPath.qqlaj1)
      tmpPaths.add(CommonPath.qqlaj2)
    }else{
      tmpPaths.add(CommonPath.laj1)
      tmpPaths.add(CommonPath.laj2)
      tmpPaths.add(CommonPath.laj3)
      tmpPaths.add(CommonPath.laj4)
      tmpPaths.add(CommonPath.laj5)
      tmpPaths.add(CommonPath.laj6)
      tmpPaths.add(CommonPath.laj7)
    }
  }

  /**
   * For WeChat these are the same folders used for images; getPath keeps only ".mp4" files when
   * the type is VIDEO.
   */
  private fun allVideoPath(tmpPaths:MutableList<String>,isQQ:Boolean){

    if(isQQ){
      tmpPaths.add(CommonPath.qq_cacheVideo)
      tmpPaths.add(CommonPath.qq_Video)
    }else{

      tmpPaths.add(CommonPath.wx_external_download)
      tmpPaths.add(CommonPath.wx_pictures_wx)
      tmpPaths.add(CommonPath.wx_tencent_MicroMsg)
      tmpPaths.add(CommonPath.wx_android_data)
    }
  }

  /**
   * Runs on the shared pool. It walks every path, totals the file sizes, writes the status, size
   * and file list into the row for the type, and posts the list again. A caller-supplied
   * typeLiveData also receives the raw file list.
   */
  private fun executorRun(tmpPaths: List<String>, type: FileType, typeLiveData: MutableLiveData<List<FileBean>>?=null){
    executorService.execute(object:Runnable{
      override fun run() {
        val paths = mutableListOf<FileBean>()
        for(path in tmpPaths){
          getPath(path,paths,type)
        }

        if(type == FileType.SCREENSHOTS) {
          val screenshot = _screenshots.value
          var size = 0L
          for (path in paths) {
            size += path.size
          }
          screenshot!!.status =1
          screenshot.size = size
          screenshot.lists = paths
          _screenshots.postValue(screenshot)
        }else{
          val wxqq = _wxqq.value
          var size = 0L
          for (path in paths) {
            size += path.size
          }
          when(type){
            FileType.CACHE->{
              wxqq!![0].status = 1
              // The CACHE and DUSTBIN scans can run at the same time and both add to row 0, so the
              // addition is locked.
              synchronized(wxqq) { wxqq[0].size += size }
            }
            FileType.DUSTBIN->{
              wxqq!![0].status = 1
              synchronized(wxqq) { wxqq[0].size += size }
            }
            FileType.IMAGES->{
              wxqq!![1].status = 1
              wxqq[1].size = size
              wxqq[1].lists= paths
            }
            FileType.VIDEO->{
              wxqq!![2].status = 1
              wxqq[2].size = size
              wxqq[2].lists= paths
            }
            FileType.AUDIO->{
              wxqq!![3].status = 1
              wxqq[3].size = size
              wxqq[3].lists= paths
            }
            FileType.EMOJI->{
              wxqq!![4].status = 1
              wxqq[4].size = size
              wxqq[4].lists= paths
            }
            FileType.FILE->{
              wxqq!![5].status = 1
              wxqq[5].size = size
              wxqq[5].lists= paths
            }
            else ->{}
          }
          _wxqq.postValue(wxqq)
        }
        typeLiveData?.postValue(paths)
      }
    })
  }

  /**
   * Walks folders recursively and skips hidden entries, whether files or folders; a missing path
   * adds nothing. VIDEO keeps only names ending in ".mp4" (case-sensitive), while other types keep
   * every file, with an icon chosen by type.
   */
  private fun getPath(path: String, paths: MutableList<FileBean>, type:FileType) {

    val file = File(path)
    if (!file.exists()) return

    val listFiles = file.listFiles()
    if (listFiles !=null && listFiles.isNotEmpty()) {
      for (j in listFiles) {
        if (j.isHidden) continue
        if (j.isDirectory()) {
          getPath(j.absolutePath, paths, type)
        } else {
          when(type){
            FileType.VIDEO->{
              if(j.exists()&&j.isFile()){
                if(j.path.endsWith(".mp4")){
                  paths.add(
                    FileBean(
                      j.absolutePath,
                      j.length(),
                      type = type,
                      icon = 0
                    )
                  )
                }

              }
            }
            else ->{
              if(j.exists()&&j.isFile()){
                  var name =j.name
                  // Uses getNameFromFilepath on the full path when the file name is empty.
                  if(name.isEmpty()){
                      name = j.absolutePath.getNameFromFilepath()
                  }
                  val icon = when(type){
                    FileType.AUDIO->{R.mipmap.ic_launcher}
                    FileType.FILE->{R.mipmap.ic_launcher}
                    FileType.DOC->{R.mipmap.ic_launcher}
                    else ->0
                  }
                  paths.add(
                    FileBean(
                      j.absolutePath,
                      j.length(),
                      name=name,
                      type = type,
                      icon = icon
                    )
                  )
              }
            }
          }

        }
      }
    }

  }
  companion object{
    /**
     * Starts a new single-thread executor on each call, so deletion never blocks the caller.
     */
    fun clearFile(){
      Executors.newSingleThreadExecutor().execute {
        delFiles()
      }
    }

    /**
     * Removes the download directory used by netSpeed, then asks the media scanner to rescan the
     * removed paths.
     */
    fun delFiles() {
      // Collects the paths before deleting them, so the media scanner can be told which entries
      // are gone; orEmpty covers a missing folder, where listFiles returns null.
      val paths = File(FileUtil.getDownloadDir()).listFiles().orEmpty().map { it.path }.toTypedArray()
      FileUtil.delete(File(FileUtil.getDownloadDir()))
      MediaScannerConnection.scanFile(GlobalUtil.context,  paths,null,null);

    }
  }

}
