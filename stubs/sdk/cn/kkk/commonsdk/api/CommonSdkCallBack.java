// Stand-in for the channel SDK's callback type (a sign-in and billing service that can't be had
// here): the eight callbacks that the shell writes.
package cn.kkk.commonsdk.api;

public interface CommonSdkCallBack
{
	void initOnFinish(String msg, int state);

	void loginOnFinish(String jsonObject, int loginState);

	void logoutOnFinish(String msg, int state);

	void ReloginOnFinish(String msg, int state);

	void getAdultOnFinish(String msg, int state);

	void exitViewOnFinish(String msg, int state);

	void chargeOnFinish(String msg, int state);
}
