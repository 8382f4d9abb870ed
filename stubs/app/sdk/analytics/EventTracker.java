// Stand-in for the analytics service, which can't be had here: each event is written to the log.
package app.sdk.analytics;

import android.content.Context;
import android.util.Log;

public class EventTracker {
  /** Nothing to set up: the log needs no context. */
  public static void init(Context c) {
  }

  public static void logEvent(int id, int value) {
    Log.i("EventTracker", "event " + id + " value " + value);
  }
}
