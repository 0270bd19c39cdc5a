/*
 * Registers and cancels a periodic job by integer id and interval.
 */
package ru.pelraro.portal.data.data_source.scheduled;

public interface UpdateScheduler {
    void schedule(int id, int interval);
    void cancel(int id);
}
