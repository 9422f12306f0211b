package com.elravo.tribez3gp;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Environment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SystemStatsProvider
{
	private static final String TAG = "SystemStatsProvider";

	private SystemStatsProvider()
	{
	}

	/**
	 * <p>Возвращает свободное место во внешней памяти, результат в байтах.</p>
	 *
	 * @return возвращает объем свободной памяти в байтах
	 */
	public static long getAvailableStorageMemorySize()
	{
		// Stays 0 if the lookup throws, so 0 means either no free space or a failure.
		long result = 0L;
		try
		{
			result = Environment.getExternalStorageDirectory().getFreeSpace();
			Log2.info(TAG, "getAvailableStorageMemorySize" + result);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return result;
	}

	/**
	 * <p>Возвращает размер памяти, которая доступна для запуска приложений, результат в байтах.</p>
	 * <p>
	 * Note: Use {@link Runtime#maxMemory()} if you only care about the memory available
	 * for your activity heap.
	 *
	 * @return  возвращает доступный размер рам в байтах
	 */
	public static long getFreeMemorySize()
	{
		return getMemoryInfo().availMem;
	}

	/**
	 * <p>Возвращает сведения о памяти от ActivityManager.</p>
	 */
	public static ActivityManager.MemoryInfo getMemoryInfo()
	{
		// If ActivityManager is unavailable, this empty MemoryInfo is returned, and availMem and
		// totalMem read 0.
		final ActivityManager.MemoryInfo result = new ActivityManager.MemoryInfo();

		ActivityManager activityManager = (ActivityManager) TheTribezApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager != null)
		{
			activityManager.getMemoryInfo(result);
		}
		else
		{
			Env.error("activityManager is null! Can't provide valid memory data!");
		}

		return result;
	}

	/**
	 * <p>Провайдит размер нативной кучи</p>
	 *
	 * @return размер нативной кучи в байтах
	 */
	public static long getOccupiedMemoryByCPP()
	{
        return Debug.getNativeHeapSize(); // Returns the size of the native heap in bytes.
	}

	/**
	 * <p>Провайдит количество занятой в данный момент виртуальной памяти</p>
	 *
	 * @return количество занятой на куче виртуальной памяти в байтах
	 */
	public static long getOccupiedMemoryByJava()
	{
		// Used Java heap is the allocated heap minus its free part. Example: 64 MB total and 20 MB
		// free give 44 MB.
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}

	/**
	 * <p>В данном контексте размер физической памяти определяется как количество реальной ОЗУ минус часть,
	 *		которая зарезервирована ядром для его собственных нужд.</p>
	 *
	 * @return возвращает количество физической памяти в байтах
	 */
	public static long getPhysicalMemorySize()
	{
		return getMemoryInfo().totalMem;
	}

	/**
	 * <p>Возвращает размер внешней памяти, результат в байтах.</p>
	 *
	 * @return возвращает размер внешней памяти
	 */
	public static long getTotalStorageMemorySize()
	{
		// Same fallback as getAvailableStorageMemorySize: 0 when the lookup throws.
		long result = 0L;
		try
		{
			result = Environment.getExternalStorageDirectory().getTotalSpace();
			Log2.info(TAG, "getTotalStorageMemorySize" + result);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return result;
	}


	/**
	 * <p>Возвращает размер памяти, который в данный момент аллоцирован для процесса, и количество занятой
	 * памяти (результат в байтах).</p>
	 * <p>
	 * Note: Use {@link #getOccupiedMemoryByCPP()}  {@link #getOccupiedMemoryByJava()}
	 *
	 * @return возвращает размер занятой в данный момент памяти
	 */
	public static long getWorkingSetMemorySize()
	{
		// The native part is the whole native heap size, not only its allocated bytes. This sum
		// can therefore exceed what is actually in use.
		return getOccupiedMemoryByJava() + getOccupiedMemoryByCPP();
	}

	public static void initializeModule()
	{
	}
}
