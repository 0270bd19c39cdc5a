/*
 * Supplies the fragment's host activity as a ViewModelStoreOwner, so view models scoped through it
 * are stored by the activity.
 */
package ru.pelraro.portal.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the activity of [fragment] as a [ViewModelStoreOwner].
 */
class SharedParentOwnerProvider(private val fragment: Fragment) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        // Throws when activity is null, for example before the fragment is attached.
        return fragment.activity
                ?: throw IllegalStateException("Parent activity should not be null")
    }
}
