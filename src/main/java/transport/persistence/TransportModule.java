/*
 * Static provider methods that supply the application's package name, a default log limit, the
 * shared event encoder and a fixed events authority string.
 */
package transport.persistence;

import android.content.Context;

import javax.inject.Named;
import javax.inject.Singleton;

public abstract class TransportModule {

  @Named
  @Singleton
  static String providePackageName(Context application) {
    return application.getPackageName();
  }

  @Named
  static int provideLogLimit() {
    return LogLimits.DEFAULT;
  }

  static EventEncoder provideEncoder() {
    return EventEncoder.INSTANCE;
  }

  @Named
  static String provideEventsAuthority() {
    return "com.google.android.datatransport.events";
  }

}
