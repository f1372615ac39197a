/*
 * Relays a LiveData change to a FragmentPlayer by kind: 0 reruns setupPlayer and re-hides the
 * controller, mini player and ad view when the playlist has entries; 1 only refreshes the
 * play/pause icon.
 */
package com.evranix.masterPackage.view.fragment

import androidx.lifecycle.Observer
import com.google.android.exoplayer2.ui.PlayerView
import com.evranix.masterPackage.application.MyApplication
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.view.activity.MainActivity

/**
 * owner is cast to FragmentPlayer in both branches; the value t is never read, and other kinds are
 * ignored.
 */
class StateObserver<T>(val kind: Int, val owner: Any) : Observer<T> {
    override fun onChanged(t: T) {
       when(kind){
           0 -> {
               if (MyApplication.playlist.isNotEmpty()) {
                   val fragment = owner as FragmentPlayer
                   fragment.setupPlayer()
                   (fragment.findCachedView(R.id.front_video) as PlayerView).hideController()
                   (fragment.activity as MainActivity).hideAudioPlayer()
                   (fragment.activity as MainActivity).hideAdView()
               }
           }
           1->{
               (owner as FragmentPlayer).updatePlayPauseIcon()
           }
       }
    }
}
