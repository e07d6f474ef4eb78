/*
 * Maps each operation to the integer the server sends. code holds that number, for example 1 for
 * OPERATION_EXIT and 8 for OPERATION_UPGRADE_EXIT.
 */
package com.unionpay.uppay.util;

// 服务器返回的操作码
public enum OperationCode
{
	OPERATION_EXIT(1),
	OPERATION_INPUT_CARD_NUMBER(2),
	OPERATION_FETCH_VERFIY_CODE(3),
	OPERATION_INPUT_PASSWORD(4),
	OPERATION_INPUT_PHONENUM(5),
	OPERATION_INPUT_CREDITCARD_INFO(6),
	OPERATION_PAYAMOUNT_LIMITED(7),
	OPERATION_UPGRADE_EXIT(8);

	public final int code;

	OperationCode(int code)
	{
		this.code = code;
	}
}
