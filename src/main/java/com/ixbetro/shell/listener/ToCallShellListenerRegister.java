package com.ixbetro.shell.listener;

import java.util.EnumMap;
import java.util.Map;

/**
 * The listeners of the game's messages: registered ones, or one instance of the message's own
 * listener class, made on first use.
 */
public class ToCallShellListenerRegister
{
	/**
	 * One listener per type; registering again replaces the earlier one.
	 */
	private static final Map<ToCallShell, IToCallListener> listeners = new EnumMap<ToCallShell, IToCallListener>(
			ToCallShell.class);

	public static synchronized void registerToCallShell(ToCallShell type, IToCallListener listener)
	{
		listeners.put(type, listener);
	}

	/** Null for a type with no listener. */
	public static synchronized IToCallListener getListener(ToCallShell type)
	{
		IToCallListener listener = listeners.get(type);
		// A type without clazz only has registered listeners. The class needs a no-arg
		// constructor, else IllegalStateException.
		if (listener == null && type.clazz != null)
		{
			try
			{
				listener = type.clazz.getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
			// Cached, so each type's listener is built only once.
			listeners.put(type, listener);
		}
		return listener;
	}
}
