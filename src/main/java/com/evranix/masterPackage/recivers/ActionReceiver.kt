/*
 * Reacts to broadcast intents by action string. One action toggles play and pause on the shared
 * MyApplication player, and another asks an application object for the previous track.
 */
package com.evranix.masterPackage.recivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.evranix.masterPackage.application.MyApplication

class ActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any action string not matched below falls through with no effect.
        when (intent.action) {
            "PLAY_Current_Track" -> {
                val player = MyApplication.player
                // With no player set, the play action is ignored.
                if (player != null) {
                    // Sets playWhenReady to its negation, so each broadcast flips it.
                    player.playWhenReady = !MyApplication.player?.playWhenReady!!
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
