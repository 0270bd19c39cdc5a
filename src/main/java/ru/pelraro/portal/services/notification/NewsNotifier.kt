/*
 * Builds and posts a system notification for one news item. show sets the text, icon, colour and
 * tap intent, and optionally adds a square large icon cropped from the item's image, which is
 * downloaded synchronously through Glide. The notification is posted under a tag and id taken from
 * newsId. Image failures are logged and only drop the large icon.
 */
package ru.pelraro.portal.services.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Build
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlin.math.roundToInt
import ru.pelraro.portal.GlideApp
import ru.pelraro.portal.R
import ru.pelraro.portal.model.NewsNotification
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.log.Logger
import ru.pelraro.portal.ui.activity.NewsPendingIntentFactory

class NewsNotifier(private val context: Context,
                   private val resourceManager: ResourceProvider,
                   private val newsIntentHelper: NewsPendingIntentFactory,
                   private val logger: Logger) {

    companion object {
        /**
         * Both hold dimension resource ids, which are turned into pixels through resourceManager
         * when an image is loaded.
         */
        private const val NOTIFICATION_THUMB_SIZE = R.dimen.notification_thumb_size
        private const val BIG_PICTURE_SIZE = R.dimen.big_picture_size
    }

    private fun createBuilder(): Notification.Builder {
        val builder = when {
            // Android O and later require a channel id, read here from a string resource.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> Notification.Builder(context)
            else -> Notification.Builder(context, resourceManager.getString(R.string.notification_channel_id))
        }
        return builder
    }

    private fun loadThumbnail(notification: NewsNotification): Bitmap? {
        val thumbSize = resourceManager.getDimensionPixelSize2(NOTIFICATION_THUMB_SIZE)
        return loadBigPicture(notification)?.let {
            // Center-crops the downloaded image to a square of thumbSize pixels per side.
            ThumbnailUtils.extractThumbnail(it, thumbSize, thumbSize)
        }
    }

    private fun loadBigPicture(notification: NewsNotification): Bitmap? {
        // An empty image URL means no download and no large icon.
        if (notification.image == "") {
            return null
        }
        val imageSize = resourceManager.getDimensionPixelSize2(BIG_PICTURE_SIZE)
        return try {
            val futureTarget = GlideApp.with(context)
                    .asBitmap()
                    .load(notification.image)
                    .submit(imageSize.toFloat().roundToInt(), imageSize.toFloat().roundToInt())
            try {
                // Blocks until Glide delivers the bitmap, so this must run off the main thread;
                // any error, including one raised by get, is logged below and yields null.
                return futureTarget.get() as Bitmap
            } finally {
                // Releases the request whether get returned or threw.
                GlideApp.with(context).clear(futureTarget)
            }
        } catch (throwable: Throwable) {
            logger.logError("NewsNotification", "Error loading image", throwable)
            null
        }
    }

    private fun buildTitle(notification: NewsNotification): String {
        return String.format(Locale.ENGLISH, "%s%s",
                resourceManager.getString(R.string.notification_news_title),
                buildSubtitle(notification))
    }

    private fun buildSubtitle(notification: NewsNotification): String {
        // For a rubric of Sport, the title becomes the title string followed by ": Sport"; a blank
        // rubric leaves the title string alone.
        return if (notification.rubric.isBlank()) "" else ": ${notification.rubric}"
    }

    fun show(notification: NewsNotification) {
        val notificationBuilder = createBuilder().apply {
            setContentTitle(buildTitle(notification))
            setContentText(notification.title)
            setWhen(notification.publishDate)
            setSmallIcon(R.drawable.ic_notification_icon)
            setColor(ContextCompat.getColor(context, R.color.notification_icon_color))
            setAutoCancel(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From O on, only the child notifications of a group make an alert.
                setGroupAlertBehavior(Notification.GROUP_ALERT_CHILDREN)
            }
        }

        loadThumbnail(notification)?.let(notificationBuilder::setLargeIcon)
        val pendingIntent = newsIntentHelper.createPendingIntent(notification.newsId, notification.url)
        notificationBuilder.setContentIntent(pendingIntent)
        val style = Notification.BigTextStyle().apply {
            setBigContentTitle(buildTitle(notification))
            bigText(notification.title)
            setSummaryText(notification.source)
        }
        notificationBuilder.setStyle(style)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Tag and id together identify the notification, so showing the same newsId again replaces
        // the earlier one instead of adding another.
        notificationManager.notify(notification.newsId.toString(), notification.newsId.toInt(), notificationBuilder.build())
    }
}
