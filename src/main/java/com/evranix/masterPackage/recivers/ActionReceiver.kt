package com.evranix.masterPackage.recivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.evranix.masterPackage.application.MyApplication

class ActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Actions other than these three are ignored.
        when (intent.action) {
            "PLAY_Current_Track" -> {
                val player = MyApplication.player
                if (player != null) {
                    // Passes the negation of e0() to o0, so each broadcast flips that value.
                    player.o0(!MyApplication.player?.e0()!!)
                }
            }

            "PAUSE_Current_Track" -> {
            }

            "PREVIOUS_TRACK" -> {
                val application = MyApplication()
                application.playPrevious()
            }
        }
    }
}
