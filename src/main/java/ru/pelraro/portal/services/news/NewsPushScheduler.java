/*
 * Forwards each news push to the worker companion's schedulePush, which enqueues the delivery job.
 */
package ru.pelraro.portal.services.news;

import ru.pelraro.portal.model.NewsPush;

final public class NewsPushScheduler {

    public final void scheduleNewsPush(final NewsPush newsPush) {
        NewsNotificationWorker.Companion.schedulePush(newsPush);
    }
}
