/*
 * Holds the state of one payment: the parsed server reply, status flags, saved error info and the
 * page factory.
 */
package com.unionpay.uppay.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.unionpay.uppay.util.PageFactory;

// 支付的全局数据
public class PayModel
{
	// 服务器的返回
	public Response response = new Response();
	// 状态标志
	public Flags flags = new Flags();
	// 保存的错误信息
	public ErrorInfo errorInfo = new ErrorInfo();
	// 页面工厂
	public PageFactory pageFactory = null;

	// 服务器的返回
	public static class Response
	{
		/**
		 * Starts as an empty object, so before read the getters return 0 and empty strings.
		 */
		private JSONObject reply = new JSONObject();

		// 读入服务器的返回
		public void read(String json) throws JSONException
		{
			// A malformed string throws before the assignment, which leaves the previous reply in
			// place.
			reply = new JSONObject(json);
		}

		// 返回消息,操作码放在opCode[0]
		public String getResponseMsg(int[] opCode)
		{
			// opCode needs at least one element. The code goes out through it because the return
			// value carries the message.
			opCode[0] = reply.optInt("code");
			return reply.optString("msg");
		}

		public String getUpgradeURL()
		{
			return reply.optString("upgrade_url");
		}
	}

	// 状态标志
	public static class Flags
	{
		public boolean hasErrorInfo = false;
		// 卡信息已清除
		public boolean cardInfoReset = false;
	}

	// 保存的错误信息
	public static class ErrorInfo
	{
		String errMessage = null;
		int operationCode = 0;

		public String getErrMessage()
		{
			return errMessage;
		}

		public int getOperationCode()
		{
			return operationCode;
		}
	}
}
