/*
 * Carries a news push through WorkManager. schedulePush flattens a NewsPush into input data and
 * enqueues a one-time job that waits for network. doWork rebuilds the push from that data and
 * hands it to a NewsPushHandler resolved from Koin. All jobs share one unique name with APPEND, so
 * pushes run one after another in enqueue order.
 */
package ru.pelraro.portal.services.news;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;

import ru.pelraro.portal.model.NewsPush;

public final class NewsNotificationWorker extends Worker implements org.koin.standalone.KoinComponent {

    public static final Companion Companion = new Companion();

    public NewsNotificationWorker(final Context context, final WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // The "news" scope is opened before the handler is resolved and closed after handlePush
        // returns.
        final org.koin.core.scope.Scope scope = getKoin().getOrCreateScope("news");
        // Looks the handler up by class alone, with an empty name, no scope and no parameters.
        final NewsPushHandler newsPushHandler = (NewsPushHandler) getKoin().getInstanceRegistry()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(NewsPushHandler.class), (org.koin.core.scope.Scope) null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
        newsPushHandler.handlePush(Companion.createArticle(getInputData()));
        scope.close();
        // Returning success once handlePush completes means WorkManager does not retry this job.
        return ListenableWorker.Result.success();
    }

    @Override
    public org.koin.core.KoinContext getKoin() {
        return org.koin.standalone.KoinComponent.DefaultImpls.getKoin(this);
    }

    public static final class Companion {

        /**
         * A missing key falls back to 0 for numbers and "" for strings. For example, data without
         * args_url yields a push whose url is "".
         */
        private final NewsPush createArticle(final Data inputData) {
            final long id = inputData.getLong("args_id", 0L);
            final String icon = inputData.getString("args_icon");
            final String title = inputData.getString("args_title");
            final String rubricName = inputData.getString("args_rubric_name");
            final long date = inputData.getLong("args_date", 0L);
            final String url = inputData.getString("args_url");
            return new NewsPush(
                    id,
                    icon == null ? "" : icon,
                    title == null ? "" : title,
                    rubricName == null ? "" : rubricName,
                    date,
                    url == null ? "" : url
            );
        }

        /**
         * Every key written here is read back by createArticle. The push's getText value is stored
         * under args_title and restored as the title.
         */
        private final Data toInputData(final NewsPush article) {
            return new Data.Builder()
                    .putLong("args_id", article.getId())
                    .putString("args_icon", article.getIcon())
                    .putString("args_title", article.getText())
                    .putString("args_rubric_name", article.getRubric())
                    .putLong("args_date", article.getDate())
                    .putString("args_url", article.getUrl())
                    .build();
        }

        /**
         * The CONNECTED constraint holds the job until a network connection is available.
         */
        public final void schedulePush(final NewsPush newsPush) {
            final Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            final WorkRequest request = new OneTimeWorkRequest.Builder(NewsNotificationWorker.class)
                    .setInputData(toInputData(newsPush))
                    .setConstraints(constraints)
                    .build();
            final WorkManager workManager = WorkManager.getInstance();
            // APPEND chains the request after any unfinished news job under this name. In
            // WorkManager, a failed or cancelled earlier job also fails the jobs appended after
            // it.
            workManager.enqueueUniqueWork("news_push_work_id", ExistingWorkPolicy.APPEND, (OneTimeWorkRequest) request);
        }

        private Companion() {
        }
    }
}
