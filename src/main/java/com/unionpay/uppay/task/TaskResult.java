/*
 * Mutable message and operation code passed from a task to its dialogs. reset brings back null and
 * 0.
 */
package com.unionpay.uppay.task;

// 任务结果: 消息和操作码
public class TaskResult
{
	private String message = null;
	private int operationCode = 0;

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String msg)
	{
		message = msg;
	}

	public int getOperationCode()
	{
		return operationCode;
	}

	public void setOperationCode(int code)
	{
		operationCode = code;
	}

	// 回到初始状态
	public void reset()
	{
		message = null;
		operationCode = 0;
	}
}
