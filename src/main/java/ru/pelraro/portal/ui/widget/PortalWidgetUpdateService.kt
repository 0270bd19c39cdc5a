package ru.pelraro.portal.ui.widget

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context

import ru.pelraro.portal.data.data_source.scheduled.JobSchedulerService

/**
 * Starts a widget update now, outside the hourly schedule: a one-off job for the same
 * JobSchedulerService that runs the scheduled updates. Asking again while one is pending replaces
 * it, so repeated requests run one update.
 */
class PortalWidgetUpdateService private constructor() {

    companion object {
        /** Not the id of the periodic job (PortalWidgetScheduler), which must stay scheduled. */
        private const val UPDATE_NOW_JOB_ID = 20001

        fun startUpdate(context: Context) {
            val job = JobInfo.Builder(UPDATE_NOW_JOB_ID, ComponentName(context, JobSchedulerService::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setOverrideDeadline(0)
                .build()
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.schedule(job)
        }

        /** The same as startUpdate. */
        fun requestUpdate(context: Context) {
            startUpdate(context)
        }
    }
}
