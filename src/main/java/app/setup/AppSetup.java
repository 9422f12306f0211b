package app.setup;

import com.elravo.tribez3gp.Env;
import com.elravo.tribez3gp.ErrorsReporterImpl;
import com.elravo.tribez3gp.TheTribezApplication;

/**
 * App-wide setup that runs in TheTribezApplication.onCreate before the modules register: errors
 * reported through Env reach the crash reporter.
 */
public class AppSetup {
    public static void init(TheTribezApplication application) {
        Env.addErrorHandler(new ErrorsReporterImpl());
    }
}
