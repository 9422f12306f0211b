package com.elravo.tribez3gp;

/**
 * Env's error handler that AppSetup registers: every Env.error goes to the crash reporter.
 * FabricWrapper also drops this class's frames from report stack traces.
 */
public class ErrorsReporterImpl implements Env.ErrorsHandler
{
	@Override
	public void handle(final String tag, final String message, final Throwable throwable)
	{
		FabricWrapper.onError(tag, message, throwable);
	}
}
