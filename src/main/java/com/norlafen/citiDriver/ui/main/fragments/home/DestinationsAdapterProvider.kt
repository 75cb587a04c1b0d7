/*
 * Factory that builds a new DestinationsAdapter on each invocation.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import com.norlafen.citiDriver.adapters.DestinationsAdapter

internal object DestinationsAdapterProvider: Function0<DestinationsAdapter>
{
    override fun invoke() = DestinationsAdapter()
}
