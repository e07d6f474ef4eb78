/*
 * Builds an ItemListView from a list of strings, with a listener that records events into calls.
 * It checks each row's text, and that tapping a row gives a click event and tapping the row's
 * second child gives an action event, both with the row index. It also checks that each row's
 * background colour and rounded corners depend on the row's position in the list.
 */
package com.unionpay.mpay.upview.listview;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemListViewTest
{
	final List<String> calls = new ArrayList<>();

	/**
	 * The raw List parameter lets a test pass null as well as strings.
	 */
	ItemListView list(List items)
	{
		ItemListView list = new ItemListView(Robolectric.buildActivity(Activity.class).setup().get(), items, new OnItemListener()
		{
			public void onItemClick(int p) { calls.add("click " + p); }
			public void onItemAction(int p) { calls.add("action " + p); }
		});
		list.init();
		return list;
	}

	// 当前背景: 颜色和圆角(左上 右上 右下 左下)
	static String background(View row)
	{
		// getCurrent gives the drawable shown for the row's present state, whose fill colour and
		// corners are then read.
		GradientDrawable bg = (GradientDrawable) row.getBackground().getCurrent();
		String s = Integer.toHexString(bg.getColor().getDefaultColor()) + " ";
		// getCornerRadii holds an x,y pair per corner, so even indices give one radius per corner.
		// For example, "1100" means only the top-left and top-right corners are rounded.
		for (int i = 0; i < 8; i += 2)
		{
			s += bg.getCornerRadii()[i] > 0 ? 1 : 0;
		}
		return s;
	}

	@Test
	public void rowsTapAndBackgrounds()
	{
		ItemListView list = list(Arrays.asList("a", "b", "c"));
		ViewGroup row = (ViewGroup) list.getChildAt(1);
		assertEquals("b", ((TextView) row.getChildAt(0)).getText().toString());
		row.performClick();
		((ViewGroup) list.getChildAt(2)).getChildAt(1).performClick();
		assertEquals(Arrays.asList("click 1", "action 2"), calls);
		// First row: top corners rounded. Middle row: none. Last row: bottom corners. A single row
		// rounds all four.
		assertEquals("fff3f9fd 1100", background(list.getChildAt(0)));
		assertEquals("fff3f9fd 0000", background(row));
		assertEquals("fff3f9fd 0011", background(list.getChildAt(2)));
		assertEquals(3, list.getChildCount());
	}

	@Test
	public void singleOrNoItems()
	{
		assertEquals("fff3f9fd 1111", background(list(Arrays.asList("a")).getChildAt(0)));
		// Both a null list and an empty list yield no rows.
		assertEquals(0, list(null).getChildCount());
		assertEquals(0, list(new ArrayList()).getChildCount());
	}
}
