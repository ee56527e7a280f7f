package com.vellalor.phoneclear.base.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes [liveData] while this owner (a Fragment's view, for a Fragment) is active. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    val owner = if (this is Fragment) viewLifecycleOwner else this
    liveData.observe(owner) { block(it) }
}

/** Observes [liveData] while [owner] (a Fragment's view, for a Fragment) is active. */
@JvmName("observeWithOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, block: (T) -> Unit) {
    val o = if (owner is Fragment) owner.viewLifecycleOwner else owner
    liveData.observe(o) { block(it) }
}
