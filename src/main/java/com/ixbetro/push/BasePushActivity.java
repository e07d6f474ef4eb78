package com.ixbetro.push;

import com.ixbetro.shell.kkk.TalletecBaseActivity;

/**
 * 推送: the channel activities' base; it adds nothing to the SDK flow.
 */
public abstract class BasePushActivity extends TalletecBaseActivity
{
}
