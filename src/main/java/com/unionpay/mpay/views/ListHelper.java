/*
 * Null-safe emptiness check for a list, plus the String.valueOf text of an element. getItemText
 * itself needs a non-null list and a valid position.
 */
package com.unionpay.mpay.views;

import java.util.List;

// 列表工具
public final class ListHelper
{
	// 列表不为空且有项目
	public static boolean hasItems(List list)
	{
		return list != null && !list.isEmpty();
	}

	// 项目的文字
	public static String getItemText(List list, int position)
	{
		return String.valueOf(list.get(position));
	}
}
