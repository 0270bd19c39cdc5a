/*
 * Receives one news push. The worker calls handlePush synchronously for each job.
 */
package ru.pelraro.portal.services.news;

import ru.pelraro.portal.model.NewsPush;

public interface NewsPushHandler {
    void handlePush(NewsPush newsPush);
}
