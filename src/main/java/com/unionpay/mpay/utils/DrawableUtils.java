/*
 * Builds solid-colour rounded backgrounds and state selectors that switch between them.
 */
package com.unionpay.mpay.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

// 纯色背景图
public final class DrawableUtils
{
	private static final float radius = 12.0f;

	// 单独一项的背景,四角圆角;normal为false时是按下的颜色
	public static Drawable singleItemBackground(boolean normal)
	{
		return roundedBackground(normal ? -787971 : -12607521, 15);
	}

	// 纯色圆角背景;corners按位: 1 左上, 2 右上, 4 右下, 8 左下
	public static Drawable roundedBackground(int color, int corners)
	{
		float[] radii = new float[8];
		// Bit i of corners sets both the x and y radius of corner i, in GradientDrawable's order
		// top-left, top-right, bottom-right, bottom-left. For example, 15 rounds all four corners
		// and 3 rounds only the top two.
		for (int i = 0; i < 4; i++)
		{
			if ((corners & (1 << i)) != 0)
			{
				radii[2 * i] = radii[2 * i + 1] = radius;
			}
		}
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadii(radii);
		return drawable;
	}

	// 按下或获得焦点时显示focus,否则normal
	public static Drawable createSelector(Drawable normal, Drawable focus)
	{
		return createSelector(normal, focus, null);
	}

	// 同上,不可用时显示disabled(为null时不区分)
	public static Drawable createSelector(Drawable normal, Drawable focus, Drawable disabled)
	{
		StateListDrawable selector = new StateListDrawable();
		// StateListDrawable uses the first state set that matches. The disabled entry must come
		// before pressed and focused, and the empty set must come last as the fallback.
		selector.addState(new int[] { -android.R.attr.state_enabled }, disabled);
		selector.addState(new int[] { android.R.attr.state_pressed }, focus);
		selector.addState(new int[] { android.R.attr.state_focused }, focus);
		selector.addState(new int[] {}, normal);
		return selector;
	}
}
