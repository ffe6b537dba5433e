package com.telneria.xinyou.uikit.ui

/**
 * No-op Runnable for places that require one but should do nothing.
 */
internal object RnEmptyRunnable : Runnable {
    override fun run() {}
}
