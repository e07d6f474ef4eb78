// Stand-in for the channel SDK's init data: the setters that the shell calls.
package cn.kkk.commonsdk.entry;

public class CommonSdkInitInfo
{
	boolean landScape;
	int location;
	String productName;
	int rate;
	boolean debug;
	int fromId3k;

	public void setLandScape(boolean landScape)
	{
		this.landScape = landScape;
	}

	public void setLocation(int location)
	{
		this.location = location;
	}

	public void setProductName(String productName)
	{
		this.productName = productName;
	}

	public void setRate(int rate)
	{
		this.rate = rate;
	}

	public void setDebug(boolean debug)
	{
		this.debug = debug;
	}

	public void setFromId3k(int fromId3k)
	{
		this.fromId3k = fromId3k;
	}

	public int getFromId3k()
	{
		return fromId3k;
	}

	@Override
	public String toString()
	{
		return "fromId3k=" + fromId3k + " landScape=" + landScape + " location=" + location + " productName="
				+ productName + " rate=" + rate + " debug=" + debug;
	}
}
