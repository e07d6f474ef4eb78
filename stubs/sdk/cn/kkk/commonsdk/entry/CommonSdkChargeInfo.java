// Stand-in for the channel SDK's charge data: the setters that the shell calls.
package cn.kkk.commonsdk.entry;

public class CommonSdkChargeInfo
{
	int amount;
	String orderId;
	String productName;
	String productId;
	String uid;
	String serverId;
	String roleId;
	String channelKey;

	public void setAmount(int amount)
	{
		this.amount = amount;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public void setProductName(String productName)
	{
		this.productName = productName;
	}

	public void setProductId(String productId)
	{
		this.productId = productId;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public void setServerId(String serverId)
	{
		this.serverId = serverId;
	}

	public void setRoleId(String roleId)
	{
		this.roleId = roleId;
	}

	public void setChannelKey(String channelKey)
	{
		this.channelKey = channelKey;
	}

	@Override
	public String toString()
	{
		return "amount=" + amount + " orderId=" + orderId + " productName=" + productName + " productId="
				+ productId + " uid=" + uid + " serverId=" + serverId + " roleId=" + roleId + " channelKey="
				+ channelKey;
	}
}
