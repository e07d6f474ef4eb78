package com.ixbetro.shell.listener;

/**
 * Handles one message from the game; the answer goes back to the game as the call's result.
 */
public interface IToCallListener
{
	/**
	 * Runs on the thread that called callShellFunction; "" when there is nothing to answer.
	 */
	String toCall(String param);
}
