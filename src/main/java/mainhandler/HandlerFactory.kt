/*
 * Creates Handlers bound to a Looper, optionally asynchronous so their messages are not held back
 * by synchronization barriers.
 */
package mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper

internal object HandlerFactory {

    /**
     * Built once when the object initializes; any failure leaves it null instead of throwing.
     */
    private val mainHandler: NamedHandler? = runCatching {
        NamedHandler(createHandler(Looper.getMainLooper(), async = true), "Main", false)
    }.getOrNull()


    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return when {
            !async -> Handler(looper)
            // API 28 and up offers Handler.createAsync, reached here by reflection; older releases
            // try the hidden (Looper, Callback, boolean) constructor and fall back to a plain
            // Handler when it is missing.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            }
            else -> {
                val constructor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    return Handler(looper) // Hidden away :(
                }
                constructor.newInstance(looper, null, true)
            }
        }
    }
}
