/*
 * Completes TtsManager setup once the engine reports initialization: on success it sets the
 * default locale and marks the manager ready, otherwise it logs and leaves it not ready.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** TextToSpeech setup listener. */
public final class TtsInitListener implements TextToSpeech.OnInitListener {

  public final TtsManager ttsManager;

  public TtsInitListener(TtsManager ttsManager) {
    this.ttsManager = ttsManager;
  }

  @Override
  public final void onInit(int status) {
    if (status != TextToSpeech.SUCCESS) {
      TtsManager.logger
          .atWarning()
          .withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/bts/TtsUtils", "", 36, "TtsUtils.java")
          .log("TTS: Initialization Failed!");
      return;
    }

    // Only missing data or an unsupported language stop setup; other results, such as a
    // country-level match, still lead to ready.
    int result = ttsManager.tts.setLanguage(Locale.getDefault());
    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
      TtsManager.logger
          .atWarning()
          .withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/bts/TtsUtils", "", 42, "TtsUtils.java")
          .log("TTS: %s is not supported", Locale.getDefault());
      return;
    }
    // Set last, so speak() and stop() stay no-ops until both checks pass.
    ttsManager.ready = true;
  }
}
