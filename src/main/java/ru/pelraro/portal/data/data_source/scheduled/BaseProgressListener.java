/*
 * Adapts UpdateScheduler to a template method: schedule passes both counts unchanged to doUpdate,
 * which subclasses implement.
 */
package ru.pelraro.portal.data.data_source.scheduled;

public abstract class BaseProgressListener implements UpdateScheduler {

    @Override
    public void schedule(int sumOfUpdates, int totalUpdates) {
        doUpdate(sumOfUpdates, totalUpdates);
    }

    protected abstract  void doUpdate(int sumOfUpdates, int totalUpdates);
}
