/*
 * Schedules and cancels periodic background work through the platform JobScheduler, with
 * JobSchedulerService as the job's target. doUpdate builds a persisted job that needs any network
 * connection and repeats at the given interval. cancel removes the job with the same id. Both
 * override BaseProgressListener.
 */
package ru.pelraro.portal.data.data_source.scheduled

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.text.format.DateUtils
import ru.pelraro.portal.services.log.Logger

class JobSchedulerScheduler(private val context: Context, private val logger: Logger) : BaseProgressListener() {

    private val jobScheduler: JobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    override fun cancel(id: Int) {
        jobScheduler.cancel(id)
    }

    /**
     * Scheduling an id that is already in use replaces that job. Seconds are multiplied by a Long
     * constant, so 3600 becomes 3,600,000 ms without Int overflow.
     */
    override fun doUpdate(id: Int, intervalSeconds: Int) {
        val componentName = ComponentName(context, JobSchedulerService::class.java)
        val builder = JobInfo.Builder(id, componentName)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(intervalSeconds * DateUtils.SECOND_IN_MILLIS)
                .build()

        when (jobScheduler.schedule(builder)) {
            JobScheduler.RESULT_FAILURE -> logger.logTagged(TAG, "performSchedule RESULT_FAILURE")
            JobScheduler.RESULT_SUCCESS -> logger.logTagged(TAG, "performSchedule RESULT_SUCCESS")
        }
    }

    companion object {
        private const val TAG = "JobSchedulerScheduler"
    }
}
