package com.unionpay.mpay.views;

// 调用者的控制器: 与支付后台通信,决定页面之后的去向
public interface PageController
{
	// 提交输入,后台的回复交给页面的onResponse
	void submit(String data);

	// 为key请求短信验证码
	void requestSmsCode(String key);

	// 切换到页面
	void switchToPage(int pageId);
}
