/*
 * Central error and warning reporting: each call logs the message, any throwable and the current
 * stack through Log2, under a tag taken from the caller's source file. error then either exits the
 * process, when setShouldCrashOnFail(true) was called, or passes the report to every registered
 * ErrorsHandler. warn only logs. Handlers are kept in one set per Priority, and all of those sets
 * are created in the static initializer.
 */
package com.elravo.tribez3gp;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Env
{
	private static boolean shouldCrashOnFail;

	private final static Map<ErrorsHandler.Priority, Set<ErrorsHandler>> errorsHandlers = new HashMap<ErrorsHandler.Priority, Set<ErrorsHandler>>();
	static {
		ErrorsHandler.Priority[] priorities = ErrorsHandler.Priority.values();
		int numOfPriorities = priorities.length;
		for (int i = 0; i < numOfPriorities; i++) {
			errorsHandlers.put(priorities[i], new HashSet<ErrorsHandler>());
		}
	}

	private Env() {}

	public static void addErrorHandler(final ErrorsHandler errorsHandler)
	{
		addErrorHandler(errorsHandler, ErrorsHandler.Priority.Normal);
	}

	public static void error(final String message)
	{
		error(message, null);
	}

	/**
	 * The new Throwable's trace starts inside Env, so the logged stack includes Env's own frames
	 * above the caller.
	 */
	private static String getStackTraceString()
	{
		StringWriter result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);
		new Throwable().printStackTrace(printWriter);
		return result.toString();
	}

	private static String getStackTraceString(final Throwable throwable)
	{
		StringWriter result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);
		throwable.printStackTrace(printWriter);
		printWriter.flush();
		return result.toString();
	}

	/**
	 * Walks the current stack past Env's frames and returns the first other frame's file name. For
	 * example, it returns "BuildDataProvider.java" when BuildDataProvider calls Env.error. It
	 * returns "UNKNOWN_TAG" only if every frame belongs to Env.
	 */
	private static String getTag()
	{
		for (StackTraceElement element : new Throwable().getStackTrace())
		{
			if (!element.getClassName().equals(Env.class.getName()))
			{
				return element.getFileName();
			}
		}
		return "UNKNOWN_TAG";
	}

	public static void initializeModule()
	{

	}

	public static void setShouldCrashOnFail(final boolean shouldCrashOnFail)
	{
		Env.shouldCrashOnFail = shouldCrashOnFail;
	}

	public static void warn(final String message)
	{
		warn(getTag(), message);
	}

	public static void addErrorHandler(final ErrorsHandler errorsHandler, final ErrorsHandler.Priority priority)
	{
		// Null handlers are ignored. The HashSet keeps one copy of a handler registered twice at
		// the same priority, but one handler placed in both priority sets runs twice per error.
		if (errorsHandler != null)
			errorsHandlers.get(priority).add(errorsHandler);
	}

	public static void error(final String message, final Throwable throwable)
	{
		final String tag = getTag();
		Log2.verbose(tag, "Env: Env.error(..) is invoked! Given message: " + message);
		if (throwable != null)
			Log2.verbose(tag, "Env: Given Throwable: " + throwable.getMessage() + "\n" + getStackTraceString(throwable));
		Log2.verbose(tag,    "Env: stack trace: \n" + getStackTraceString());
		// Exits before any handler runs, so registered handlers see nothing in this mode.
		if (shouldCrashOnFail)
		{
        	Log2.verbose(tag, "Env: BuildConfig.DEBUG is set to true, the app will shut down NOW!!!");
			System.exit(-1);
		}
		// Call order follows HashMap and HashSet iteration, which the Priority values do not fix.
		for (Map.Entry<ErrorsHandler.Priority, Set<ErrorsHandler>> entry : errorsHandlers.entrySet())
		{
			for (ErrorsHandler errorsHandler : entry.getValue())
			{
				errorsHandler.handle(tag, message, throwable);
			}
		}
	}

	public static void warn(final String message, final Throwable throwable)
	{
		warn(getTag(), message, throwable);
	}

	public static void warn(final String tag, final String message)
	{
		warn(tag, message, null);
	}

	/**
	 * Unlike error, this reaches no handler and never exits.
	 */
	public static void warn(final String tag, final String message, final Throwable throwable)
	{
		Log2.verbose(tag, "Env: Env.warn(..) is invoked! Given message: " + message);
		Log2.verbose(tag, "Env: stack trace: \n" + getStackTraceString());
		if (throwable != null)
			Log2.verbose(tag, "Env: Given Throwable: " + throwable.getMessage() + "\n" + getStackTraceString(throwable));
	}

	public static interface ErrorsHandler
	{
		public static enum Priority
		{
			Normal,
			High
		}

		public void handle(final String tag, final String message, final Throwable throwable);
	}
}
