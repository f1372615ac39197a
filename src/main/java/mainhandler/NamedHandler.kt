package mainhandler

import android.os.Handler

/** A handler with the name it is known by and whether work on its thread runs at once. */
internal class NamedHandler(val handler: Handler, val name: String, val invokeImmediately: Boolean)
