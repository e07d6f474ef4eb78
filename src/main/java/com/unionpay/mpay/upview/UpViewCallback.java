package com.unionpay.mpay.upview;

// UpView的回调
public interface UpViewCallback
{
	// 校验结果;UpView不调用它,validate直接返回结果
	void onUpViewResult(UpViewResult result);

	// 输入变化: isPartialData为true时还有输入项为空
	void onInputStateChanged(boolean isPartialData);
}
