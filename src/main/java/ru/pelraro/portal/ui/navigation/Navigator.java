/*
 * Declares every navigation action the UI can request: screen changes, back navigation, web pages,
 * intents, app launches and returns to the main screen with a start config. The methods that
 * return a boolean report whether something was started. The static helper classes fill in the
 * defaults that callers leave out, using a bit mask, then call the interface method.
 */
package ru.pelraro.portal.ui.navigation;

import android.content.Intent;
import android.view.View;

import ru.pelraro.portal.data.config.DefaultStartConfig;
import ru.pelraro.portal.data.config.StartConfig;

public interface Navigator {

   void goBack();

   void shareText(String shareText, String chooserTitle);

   void openWeb(String url, boolean allowEsi, boolean withTopInset, String closeWebTriggerUrl);

   void openMain(StartConfig config);

   void openVoice(boolean initiatedByButton);

   void openSearch(boolean openVoice, View sharedSearchBox, View sharedMicButton);

   boolean openIntent(Intent intent);

   boolean openApp(String packageId);

   void showHoroscope();

   void backToMain(StartConfig config);

   boolean openAppUrl(String appUrl);

   void showAbout();

   void showLegal();

   void showCitySelect();

   void openLocationSettings();

   boolean openMailApp();

   void showFavorites();

   void showSettings();

   boolean openMarket();

   void backToMainWithDefaults();

   /**
    * Opens the url in the web view with its defaults: ESI allowed, no top inset, no url that
    * closes it.
    */
   default void openUrl(String url) {
      openWeb(url, true, false, "");
   }

   /**
    * Opens the search screen when isOpened is set, the search box and the mic button flying over
    * to it.
    */
   default void showSearch(boolean isOpened, View sharedSearchBox, View sharedMicButton) {
      if (isOpened) {
         openSearch(false, sharedSearchBox, sharedMicButton);
      }
   }

   /**
    * The default-argument bridge of openMain, under the name callers compiled against Kotlin's
    * interface use.
    */
   final class DefaultImpls {

      private DefaultImpls() {
      }

      /**
       * Bit 1 of the mask replaces config with DefaultStartConfig. A non-null marker is rejected
       * before any navigation.
       */
      public static void openMain$default(Navigator navigator, StartConfig config, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openMain");
         }
         if ((mask & 1) != 0) {
            config = (StartConfig) DefaultStartConfig.INSTANCE;
         }
         navigator.openMain(config);
      }

      /**
       * The default-argument bridge of openWeb; the mask works as in NavigatorDefaults.openWeb$default.
       */
      public static void openWeb$default(Navigator navigator, String url, boolean allowEsi, boolean withTopInset, String closeWebTriggerUrl, int mask, Object marker) {
         NavigatorDefaults.openWeb$default(navigator, url, allowEsi, withTopInset, closeWebTriggerUrl, mask, marker);
      }
   }

   /**
    * Each bit of the mask marks an argument the caller left out and replaces it with its default
    * before forwarding. Bit 1 stands for the first argument after the navigator.
    */
   final class NavigatorDefaults {

      /**
       * Bit 1, the url, has no default. Bits 2, 4 and 8 cover allowEsi, withTopInset and
       * closeWebTriggerUrl. For example, mask 12 keeps the given allowEsi and sets withTopInset to
       * false and the trigger to an empty string.
       */
      public static void openWeb$default(Navigator navigator, String url, boolean allowEsi, boolean withTopInset, String closeWebTriggerUrl, int mask, Object marker) {
         if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: web");
         } else {
            if((mask & 2) != 0) {
               allowEsi = true;
            }

            if((mask & 4) != 0) {
               withTopInset = false;
            }

            if((mask & 8) != 0) {
               closeWebTriggerUrl = "";
            }

            navigator.openWeb(url, allowEsi, withTopInset, closeWebTriggerUrl);
         }
      }

      /**
       * Bit 1 replaces config with DefaultStartConfig, so a mask of 1 returns to the main screen
       * with the default config.
       */
      public static void backToMain$default(Navigator navigator, StartConfig config, int mask, Object marker) {
         if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: backToMain");
         } else {
            if((mask & 1) != 0) {
               config = (StartConfig)DefaultStartConfig.INSTANCE;
            }

            navigator.backToMain(config);
         }
      }
   }
}
