package app.heartbeat;

import java.util.List;

final class AutoValue_HeartBeatResult extends HeartBeatResult {

  private final String userAgent;
  private final List<String> usedDates;

  /**
   * Both fields are required, and a null is rejected with NullPointerException.
   */
  AutoValue_HeartBeatResult(
      String userAgent,
      List<String> usedDates) {
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    if (usedDates == null) {
      throw new NullPointerException("Null usedDates");
    }
    // The list is stored by reference, so later changes by the caller affect equals and hashCode.
    this.usedDates = usedDates;
  }

  @Override
  public List<String> usedDates() {
    return usedDates;
  }

  @Override
  public String userAgent() {
    return userAgent;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any HeartBeatResult implementation whose accessors return equal values.
    if (o instanceof HeartBeatResult) {
      HeartBeatResult that = (HeartBeatResult) o;
      return (this.userAgent.equals(that.userAgent()))
           && (this.usedDates.equals(that.usedDates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplies by 1000003 before each XOR so that field order affects the hash.
    h$ *= 1000003;
    h$ ^= userAgent.hashCode();
    h$ *= 1000003;
    h$ ^= usedDates.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "HeartBeatResult{"
         + "userAgent=" + userAgent + ", "
         + "usedDates=" + usedDates
         + "}";
  }

}
