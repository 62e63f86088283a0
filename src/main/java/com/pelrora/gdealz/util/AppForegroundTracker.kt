/*
 * Keeps one shared in-memory foreground flag, false until some caller sets it through the setter.
 */
package com.pelrora.gdealz.util

import androidx.lifecycle.LifecycleObserver

object AppForegroundTracker : LifecycleObserver {
    private var isInForeground: Boolean = false

    fun isAppInForeground(): Boolean {
        return isInForeground
    }

    fun setAppInForeground(foreground: Boolean) {
        isInForeground = foreground
    }
}
