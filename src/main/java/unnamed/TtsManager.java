/*
 * Lazily creates one shared instance whose speak and stop do nothing until ready is set by
 * initialization.
 */
package unnamed;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.google.common.flogger.FluentLogger;

/** Singleton wrapper around Text-To-Speech that only speaks once initialization succeeded. */
public final class TtsManager {

  private static final String TAG = TtsManager.class.getSimpleName();

  public static final FluentLogger logger = FluentLogger.forEnclosingClass();
  private static TtsManager instance;
  public boolean ready;
  public TextToSpeech tts;

  private TtsManager(){}

  public static TtsManager getInstance() {
    if (instance == null) {
      instance = new TtsManager();
    }
    return instance;
  }

  public final void speak(String text) {
    if (!ready) {
      return;
    }
    // Stopping first, together with QUEUE_FLUSH, makes each new text replace any utterance still
    // playing.
    stop();
    tts.speak(text, TextToSpeech.QUEUE_FLUSH, new Bundle(), TAG);
  }

  public final void stop() {
    if (!ready) {
      return;
    }
    tts.stop();
  }
}
