/*
 * Android JobService that runs a SchedulerJob on a worker thread and tells the system when it
 * ends. onCreate builds a single-thread executor and the SchedulerJob, giving it Koin-resolved
 * dependencies and this service as its Callback. onStartJob stores the parameters and queues the
 * job, and the job's later call to onUpdateFinished passes those parameters to jobFinished. The
 * code relies on onCreate running before onStartJob, as the JobService lifecycle provides.
 */
package ru.pelraro.portal.data.data_source.scheduled;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.pelraro.portal.data.data_source.BaseDataSource;
import ru.pelraro.portal.model.PulseData;
import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.ui.main.widgets.LoadResult;

public final class JobSchedulerService extends JobService implements SchedulerJob.Callback {

    public static final Companion Companion = new Companion();

    private SchedulerJob jobController;
    /**
     * Kept so onUpdateFinished can end the job; each onStartJob overwrites it.
     */
    private JobParameters jobParameters;
    /**
     * One worker thread, so queued job runs never overlap.
     */
    private ExecutorService executor;

    private final Lazy pulseWidgetDataSource$delegate;

    private final Lazy subscriptionManager$delegate;

    private final Lazy logger$delegate;

    /**
     * Each delegate wraps a provider lambda with no parameters; Koin is queried only when the
     * matching getter first calls getValue, so construction does no lookup.
     */
    public JobSchedulerService() {
        org.koin.core.scope.Scope koinQualifier = null;
        pulseWidgetDataSource$delegate = LazyKt.lazy(new PulseWidgetDataSourceProvider(this, "", koinQualifier,
                org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
        subscriptionManager$delegate = LazyKt.lazy(new SubscriptionManagerProvider(this, "", koinQualifier,
                org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
        logger$delegate = LazyKt.lazy(new LoggerProvider(this, "", koinQualifier, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
    }


    private BaseDataSource<LoadResult<PulseData>> getPulseWidgetDataSource()
    {
        return (BaseDataSource<LoadResult<PulseData>>) pulseWidgetDataSource$delegate.getValue();
    }

    private SubscriptionManager getSubscriptionManager()
    {
        return (SubscriptionManager) subscriptionManager$delegate.getValue();
    }

    private Logger getLogger()
    {
        return (Logger) logger$delegate.getValue();
    }

    @Override
    public void onUpdateFinished() {
        getLogger().logTagged(TAG, "stopJob ui=" + (Looper.myLooper() == Looper.getMainLooper()));
        JobParameters currentParameters = JobSchedulerService.this.jobParameters;
        if(currentParameters != null){
            // needsReschedule is false, so the system treats the job as done and does not retry
            // it.
            jobFinished(currentParameters, false);
        };
    }


    @Override
    public void onCreate() {
        super.onCreate();
        getLogger().logTagged(TAG, "onCreate ui=" + (Looper.myLooper() == Looper.getMainLooper()));
        executor = Executors.newSingleThreadExecutor();
        jobController = new SchedulerServiceFactory(this, this, getPulseWidgetDataSource(), getSubscriptionManager(), getLogger())
                .createService();
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        getLogger().logTagged(TAG, "onStartJob ui=" + (Looper.myLooper() == Looper.getMainLooper()));

        this.jobParameters = jobParameters;

        if(executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // The executor reuses one thread, and Looper.prepare throws if that thread
                    // already has a Looper, so it is prepared only on the first run.
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }

                    SchedulerJob job = JobSchedulerService.this.jobController;
                    if(job != null) {
                        job.onStartJob();
                    };
                }
            });
        }

        // Returning true tells the system the work continues on the executor and the job stays
        // active until jobFinished is called.
        return true;
    }

    @Override
    public void onDestroy() {
        if (executor != null) {
            // shutdown refuses new tasks but lets an already queued job run to completion.
            executor.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onStopJob(JobParameters params) {

        getLogger().logTagged(TAG, "onStopJob ui=" + (Looper.myLooper() == Looper.getMainLooper()));
        SchedulerJob job = jobController;
        if(job != null) {
            job.onStopJob();
        };

        // false asks the system not to reschedule the stopped job.
        return false;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    private static final String TAG = "PortalJobService";
}
