package ru.pelraro.portal.data.mailinfo.source.webview;

import android.net.Uri;

import ru.pelraro.portal.remote.HostProvider;

/**
 * Large avatar URLs carry height, width and sr before email, in that order.
 */
public class AvatarUrlProvider {

  private final Uri.Builder smallAvatarBuilder;
  private final Uri.Builder largeAvatarBuilder;

  public AvatarUrlProvider(HostProvider hostProvider) {
    // The base URL is read once here; later host changes do not reach these builders.
    smallAvatarBuilder = Uri.parse(hostProvider.getBaseUrl())
      .buildUpon()
      .appendPath("pic");

    // Builders are mutable, so the large one starts from a copy
    largeAvatarBuilder = smallAvatarBuilder
      .build()
      .buildUpon()
      .appendQueryParameter("height", "270")
      .appendQueryParameter("width", "270")
      .appendQueryParameter("sr", "1");
  }

  /**
   * appendQueryParameter percent-encodes the e-mail, e.g. '@' becomes %40.
   */
  private String buildUrl(Uri.Builder builder, String email) {
    // The e-mail goes onto a copy so the shared builder stays unchanged
    return builder
      .build()
      .buildUpon()
      .appendQueryParameter("email", email)
      .build()
      .toString();
  }

  public String getSmallAvatarUrl(String email) {
    return buildUrl(smallAvatarBuilder, email);
  }

  public String getLargeAvatarUrl(String email) {
    return buildUrl(largeAvatarBuilder, email);
  }
}
