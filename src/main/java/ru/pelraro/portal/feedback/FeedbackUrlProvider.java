/*
 * Builds the feedback form link from a base URL resource, prefilling the contact email and user
 * name when the mail account info came from the mail app. getFeedbackUrl takes only the first
 * MailInfo that the mail interactor emits, or MailInfo's empty value if it emits none, and maps it
 * through buildUrl.
 */
package ru.pelraro.portal.feedback;

import android.net.Uri;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import kotlin.text.StringsKt;

import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.data.mail.MailInfo;
import ru.pelraro.portal.domain.mail.MailInteractor;

public final class FeedbackUrlProvider {

    private final ResourceProvider resourceManager;
    private final MailInteractor mailInteractor;

    public FeedbackUrlProvider(ResourceProvider resourceManager, MailInteractor mailInteractor) {
        this.resourceManager = resourceManager;
        this.mailInteractor = mailInteractor;
    }

    private String buildUrl(MailInfo it) {
        Uri.Builder builderFeedbackUrl = Uri.parse(resourceManager.getString(R.string.feedback_form_base_url)).buildUpon();
        // Query parameters are added only for mail-app info; otherwise the base URL comes back
        // unchanged.
        if (it.isFromMailApp()) {
            if (!StringsKt.isBlank(it.getEmail())) {
                builderFeedbackUrl.appendQueryParameter("fb.communication_email", it.getEmail());
            }
            // One non-blank part is enough to send a name.
            if (!StringsKt.isBlank(it.getName()) || !StringsKt.isBlank(it.getSurname())) {
                builderFeedbackUrl.appendQueryParameter("fb.user_name", buildName(it));
            }
            // The two flags are added for mail-app info even when neither email nor name was
            // added.
            builderFeedbackUrl.appendQueryParameter("not_submit", "1");
            builderFeedbackUrl.appendQueryParameter("not_validate", "1");
        }
        String feedbackUrl = builderFeedbackUrl.build().toString();
        return feedbackUrl;
    }

    private String buildName(MailInfo it) {
        StringBuilder sb = new StringBuilder();
        sb.append(it.getName());
        // The space goes in only after a non-empty first name: "Anna" and "Ivanova" give "Anna
        // Ivanova", "" and "Ivanova" give "Ivanova", and "Anna" and "" give "Anna ".
        sb.append(it.getName().length() > 0 ? " " : "");
        sb.append(it.getSurname());
        return sb.toString();
    }

    public Single<String> getFeedbackUrl() {
        // first() turns an empty stream into the empty MailInfo and an error into an error of the
        // Single.
        Single<String> feedbackUrl = mailInteractor.getMailInfo().first(MailInfo.Companion.getEmpty()).map(new Function<MailInfo, String>() {
            @Override
            public String apply(MailInfo it) {
                return FeedbackUrlProvider.this.buildUrl(it);
            }
        });
        return feedbackUrl;
    }
}
