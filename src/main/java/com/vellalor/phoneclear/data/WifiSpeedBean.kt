package com.vellalor.phoneclear.data

class WifiSpeedBean {
    /** Row id in CacheManager's table. */
    var id: Long = 0
    var ssid: String = ""
    var displaySpeed = false
    /** true while no speed test runs. */
    var speed = true
    var speedDown: Long = 0
    var speedUp: Long = 0
    var packetLoss: String = ""
    var delay: String = ""
    var doudong: String = ""
    var time: Long = 0
    var time1: String = ""
    var time2: String = ""
}
