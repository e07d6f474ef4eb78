package com.unionpay.mpay.global;

// 全局界面尺寸(像素)
public final class GlobalConfig
{
	// 控件间距
	public static final int margin = 10;
	// 按钮高度
	public static final int buttonHeight = 60;
	// 按钮上边距
	public static final int buttonTopMargin = 20;
	// 列表项目高度
	public static final int listItemHeight = 60;
}
