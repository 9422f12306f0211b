package app.platform;

import com.elravo.tribez3gp.FabricWrapper;
import com.elravo.tribez3gp.TheTribezApplication;
import com.elravo.tribez3gp.TheTribezApplicationListener;
import com.elravo.tribez3gp.swig.CrashHandler;

public class CrashReporter extends CrashHandler {
	/**
	 * The static field keeps the handler reachable for the process's lifetime.
	 */
	private static CrashReporter instance;
	
	private static final TheTribezApplicationListener createListener = new TheTribezApplicationListener() {
		@Override
		public void onTheTribezApplicationCreate(TheTribezApplication application) {
			instance = new CrashReporter();
			CrashHandler.SetInstance(instance);
			instance.InitCrashlytics();
		}
	};

	/**
	 * Must be called before application create fires.
	 */
	public static void register() {
		TheTribezApplication.addModuleListener(createListener);
	}

	/**
	 * The engine's log lines and crash parameters go to the crash reporter.
	 */
	@Override
	public void LogInfo(String message) {
		FabricWrapper.log(message);
	}

	@Override
	public void SetBoolParameter(String key, boolean value) {
		FabricWrapper.set(key, value);
	}

	@Override
	public void SetFloatParameter(String key, float value) {
		FabricWrapper.set(key, value);
	}

	@Override
	public void SetIntParameter(String key, int value) {
		FabricWrapper.set(key, value);
	}

	@Override
	public void SetStringParameter(String key, String value) {
		FabricWrapper.set(key, value);
	}
}
