/*
 * Asks Android for runtime permissions through a PermissionFragment, which is kept under a fixed
 * tag in the attached activity, and reports the results as Rx observables. Callers attach an
 * activity first, since every fragment lookup goes through it. request turns each permission into
 * an observable: an immediate one for granted or revoked permissions, otherwise a subject stored
 * in the fragment. It asks the system only for permissions that have no pending subject, then
 * reduces all results to one Boolean. Below API 23 every permission counts as granted and no
 * fragment is touched.
 */
package ru.pelraro.portal.permission2

import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import androidx.fragment.app.FragmentActivity
import io.reactivex.functions.Function
import io.reactivex.Observable

class PermissionRequester {
    private var activity: FragmentActivity? = null

    private val isMarshmallow: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun attach(activity: FragmentActivity) {
        this.activity = activity
    }

    fun detach() {
        activity = null
    }

    fun shouldShowRequestPermissionRationale(activity: Activity, vararg permissions: String): Observable<Boolean> =
            if (!isMarshmallow) {
                Observable.just(false)
            } else Observable.just(canShowRationale(activity, *permissions))

    /**
     * Short-circuits below API 23, so the fragment is only created on API 23 and up.
     */
    fun isGranted(permission: String): Boolean =
            !isMarshmallow || getOrCreateFragment().isPermissionGranted(permission)

    private fun isRevoked(permission: String): Boolean =
            isMarshmallow && getOrCreateFragment().isPermissionRevoked(permission)

    fun request(vararg permissions: String): Observable<Boolean> {
        if (permissions.isEmpty()) throw IllegalArgumentException("RxPermissions.request/requestEach " + "requires at least one input permission")

        // concat keeps the input order, and buffer(permissions.size) waits until every permission
        // has reported before AllGranted folds the list. E.g. with A already granted and B
        // awaiting the dialog, A emits at once, but the list [A, B] is emitted only after B's
        // answer, giving true only if both are granted.
        return requestImplementation2(*permissions)
                .buffer(permissions.size)
                .flatMap(AllGranted)
    }

    /**
     * Whether the system dialog may still ask for these permissions (each granted, or its
     * rationale may be shown), through the given activity: that activity is attached first (a null
     * one leaves the attached activity as it is). False after "don't ask again".
     */
    fun requestOnFragment(activity: FragmentActivity?, vararg permissions: String): Observable<Boolean> {
        if (activity != null) attach(activity)
        val host = this.activity ?: return Observable.just(false)
        return if (!isMarshmallow) Observable.just(true) else shouldShowRequestPermissionRationale(host, *permissions)
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun requestImplementation2(vararg permissions: String): Observable<Permission> {
        val nonGrantedPermissions = ArrayList<Observable<Permission>>(permissions.size)

        val unrequestedPermissions = ArrayList<String>()
        // In case of multiple permissions, we create a q for each of them.
        // At the end, the observables are combined to have a unique response.
        for (permission in permissions) {
            val p = when {
                isGranted(permission) -> Observable.just(Permission(permission, true, false))
                isRevoked(permission) -> Observable.just(Permission(permission, false, false))
                else -> {
                    // A stored subject means this permission was already asked for and is still
                    // awaiting its result, so it is shared instead of asking again.
                    var subject = getOrCreateFragment().getCallback(permission)
                    // Create a new subject if not exists
                    if (subject == null) {
                        unrequestedPermissions.add(permission)
                        subject = io.reactivex.subjects.PublishSubject.create()
                        getOrCreateFragment().putCallback(permission, subject)
                    }
                    subject
                }
            }
            nonGrantedPermissions.add(p)
        }

        if (!unrequestedPermissions.isEmpty()) {
            // All missing permissions go to the fragment in one call, so the system receives a
            // single request for them.
            requestPermissions(unrequestedPermissions.toTypedArray())
        }

        return Observable.concat(Observable.fromIterable(nonGrantedPermissions))
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermissions(permissions: Array<String>) {
        getOrCreateFragment().requestPermissions(permissions)
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun canShowRationale(activity: Activity, vararg permissions: String): Boolean =
            permissions.all { isGranted(it) || activity.shouldShowRequestPermissionRationale(it) }

    private fun getOrCreateFragment(): PermissionFragment {

        var fragment = findFragment(activity)
        if (fragment == null) {
            fragment = PermissionFragment()
            val fm = activity?.supportFragmentManager
            fm?.beginTransaction()?.add(fragment, TAG)?.commitAllowingStateLoss()
            // Running the add at once makes the fragment findable by tag on the next call, so a
            // loop over several permissions reuses one fragment instead of adding one per call.
            // With no activity attached, the new fragment is returned without being added.
            fm?.executePendingTransactions()
        }
        return fragment
    }

    private fun findFragment(activity: FragmentActivity?): PermissionFragment? {
        return activity?.supportFragmentManager?.findFragmentByTag(TAG) as PermissionFragment?
    }

    companion object AllGranted : Function<List<Permission>, Observable<Boolean>> {
        private const val TAG = "RxPermissions"

        override fun apply(requestedPermissions: List<Permission>): Observable<Boolean> = when {
            // Empty input emits nothing rather than true.
            requestedPermissions.isEmpty() -> Observable.empty()
            else -> Observable.just(requestedPermissions.all { it.granted })
        }
    }
}
