/*
 * Checks the selected server's client version against the running one, then tells the game either
 * to show the update dialog or that the check is over. It stores the newer version in
 * IxbetroHelper.newVersion, which both download listeners pass along when they report the user's
 * update choice.
 */
package com.ixbetro.shell.listener.impl;

import android.util.Log;

import com.ixbetro.components.stat.StepStat;
import com.ixbetro.shell.IxbetroCom;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.listener.ToCallGame;
import com.ixbetro.util.StringUtil;
import com.mofang.api.MofangAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * html 检查版本后自行调用cancel or 更新
 */
public class VersionUpdateCheckerListener implements IToCallListener
{
    @Override
    public String toCall(String param)
    {
        // Without a server id the check stops with a toast, and the game gets neither callback.
        if (StringUtil.isEmpty(param))
        {
            MofangAPI.getCommonDelegate().showToast("检查版本更新必须要有服务器id", 0);
            return "";
        }
        try
        {
            int serverId = Integer.valueOf(param);
            JSONObject serverInfoJson = MofangAPI.getLoginDelegate().getSelectServerInfo(serverId);
            // When no server info is found, the method returns without calling the game at all.
            if (serverInfoJson != null)
            {
                String clientVersion = serverInfoJson.getString("clientVer");
                String curClientVersion = IxbetroHelper.getVersion();
                // Versions are compared number by number, so "1.10" is newer than "1.9".
                if (compareVersion(curClientVersion, clientVersion) < 0)
                {
                    IxbetroHelper.newVersion=clientVersion;
                    // The dialog receives both versions as JSON, e.g.
                    // {"curVersion":"1.2","version":"1.3"}.
                    IxbetroCom.callGameFunction(ToCallGame.ShowVersionUpdateDlg.getValue(), String.format(
                            "{\"curVersion\":\"%s\",\"version\":\"%s\"}",
                    		curClientVersion,clientVersion));
                    IxbetroHelper._statStepOfStartUp(StepStat.StepType.APKVersionUpdate);
                }
                else //版本没有更新
                {
                	IxbetroCom.callGameFunction(ToCallGame.EndCheckUpdate.getValue(), null);
                    
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            Log.e("GetIdentityListener", "json 格式有误      json:" + param, e);
        }
        return "";
    }

    /**
     * Returns -1, 0 or 1 and treats missing parts as zero. For example, "1.2" against "1.2.0"
     * gives 0, and "1.2" against "1.2.1" gives -1 at the third part. Every part must parse as an
     * integer.
     */
    private static int compareVersion(String left, String right)
    {
        String[] leftParts = left.split("\\.");
        String[] rightParts = right.split("\\.");
        for (int i = 0; i < Math.max(leftParts.length, rightParts.length); i++)
        {
            int leftPart = i < leftParts.length ? Integer.parseInt(leftParts[i]) : 0;
            int rightPart = i < rightParts.length ? Integer.parseInt(rightParts[i]) : 0;
            if (leftPart != rightPart)
            {
                return leftPart < rightPart ? -1 : 1;
            }
        }
        return 0;
    }

}
