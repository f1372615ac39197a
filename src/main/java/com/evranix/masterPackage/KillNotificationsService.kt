/*
 * Cancels the notification with id 1 when the service is created and again when the app's task is
 * removed from recents, after which the service stops itself. Binding returns a LocalBinder that
 * holds this service.
 */
package com.evranix.masterPackage

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

class KillNotificationsService : Service() {
    private val binder: IBinder =
        LocalBinder(this)
    var notificationManager: NotificationManager? = null
    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onCreate() {
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager!!.cancel(1)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, which reruns
        // onCreate and cancels notification 1 again.
        return START_STICKY
    }

    // Clears the notification when the app is swiped away from the recent tasks.
    override fun onTaskRemoved(rootIntent: Intent?) {
        Log.e("ClearFromRecentService", "END")
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager!!.cancel(1)
        this@KillNotificationsService.stopSelf()
    }

     inner class LocalBinder(val service: Service)  : Binder()

}
