/*
 * Start and stop hooks for a scheduled update, plus a finish callback.
 */
package ru.pelraro.portal.data.data_source.scheduled;

public interface SchedulerJob {
    interface Callback {
        void onUpdateFinished();
    }
    void onStartJob();
    void onStopJob();
}
