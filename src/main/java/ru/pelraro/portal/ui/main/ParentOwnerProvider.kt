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
class ParentOwnerProvider(private val fragment: Fragment) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        // Throws when the fragment has no activity.
        return fragment.activity
                ?: throw IllegalStateException("Parent activity should not be null")
    }
}
