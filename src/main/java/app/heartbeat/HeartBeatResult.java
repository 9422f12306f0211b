package app.heartbeat;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class HeartBeatResult {
  public abstract List<String> usedDates();

  public abstract String userAgent();

  /**
   * Only factory. A null in either argument throws NullPointerException.
   */
  public static HeartBeatResult create(String userAgent, List<String> usedDates) {
    return new AutoValue_HeartBeatResult(userAgent, usedDates);
  }
}
