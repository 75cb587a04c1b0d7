/*
 * Re-enables HomeFragment's isAccept flag whenever it is invoked, as a callback taking an optional
 * cause.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

internal class ResetAcceptOnCompletion(private val fragment: HomeFragment):Function1<Throwable?, Unit> {
    /**
     * Sets isAccept back to true on every completion, whether cause is null or not.
     */
    override fun invoke(cause: Throwable?)
    {
        fragment.isAccept = true
    }
}
