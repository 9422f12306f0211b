/*
 * Static reporting point for billing errors and warnings, never instantiated. error logs the
 * message, any given throwable with its stack trace, and the current call stack. It then either
 * ends the process, when setShouldCrashOnError(true) was called, or passes the same arguments to
 * every registered ErrorHandler. warn only logs and reaches no handler. Handlers sit in a static
 * HashSet, so one added twice is called once, and their call order is not defined.
 */
package com.renrolin.billing;

import com.elravo.tribez3gp.Log2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

public class BillingEnv
{
	private static final Set<ErrorHandler> errorsHandlers = new HashSet<ErrorHandler>();
	private static boolean shouldCrashOnError = false;
	
	private BillingEnv()
	{	
	}
	
	public interface ErrorHandler
	{
		void onError(final String tag, final String message, final Throwable trw);
	}
	
	public static void addErrorHandler(final ErrorHandler errorHandler)
	{
		if (errorHandler != null)
		{
			errorsHandlers.add(errorHandler);
		}
	}
	
	public static void error(final String tag, final String message)
	{
		error(tag, message, null);
	}
	
	private static String getStackTraceOf(final Throwable trw)
	{
		final StringWriter writer = new StringWriter();
		trw.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
	
	public static void setShouldCrashOnError(final boolean shouldCrashOnError)
	{
		BillingEnv.shouldCrashOnError = shouldCrashOnError;
	}
	
	public static void warn(final String tag, final String message)
	{
		warn(tag, message, null);
	}

	public static void error(final String tag, final String message, final Throwable trw)
	{
		Log2.fatal(tag, "BillingEnv: BillingEnv.error(..) is invoked! Given message: " + message);
		 
		if (trw != null)
		{
			Log2.fatal(tag, "BillingEnv: Given Throwable: " + trw.getMessage() + "\n" + getStackTraceOf(trw));
		}
		
		// A fresh Throwable records where error was called from, so the log shows the caller's
		// stack.
		Log2.fatal(tag, "BillingEnv: stack trace: \n" + getStackTraceOf(new Throwable()));
		
		if (shouldCrashOnError)
		{
			Log2.fatal(tag, "BillingEnv: shouldCrashOnError is set to true, the app will shut down NOW!!!");
			// Exit comes before the handler loop, so with the flag set no handler is told of the
			// error.
			System.exit(-1);
		}	

		for (ErrorHandler cursor : errorsHandlers)
		{
			cursor.onError(tag, message, trw);
		}	
	}
	
	public static void warn(final String tag, final String message, final Throwable trw)
	{
		Log2.fatal(tag, "Env: Env.warn(..) is invoked!");
		
		if (trw != null)
		{
			Log2.fatal(tag, "Given throwable: " + trw.getMessage() + "\n" + getStackTraceOf(trw) + "\n Given message: " + message);
		}
		
		Log2.fatal(tag, "Given message: " + message);
		Log2.fatal(tag, "Env: Env.warn(..) stack trace: \n" + getStackTraceOf(new Throwable()));
	}	
}
