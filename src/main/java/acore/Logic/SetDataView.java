/*
 * Fills containers with item views built by an AdapterSimple. The view overloads lay items into
 * TableRows of columnsNum equal-width cells and pad the last row with blank views. horizontalView
 * and ScrollView append the items to the container's first child LinearLayout. Each item's
 * listeners come from getClicker, which wraps a ClickFunc and the item index in a
 * ClickFuncListener and attaches it either to the listed child ids or to the whole item.
 */
package acore.Logic;

import acore.override.adapter.AdapterSimple;
import acore.tools.Tools;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.xigrea.yihuishipu.R;

/**
 * 数据赋值显示到布局上
 */
public class SetDataView {

	
	/**
	 * 通过TableLayout的tablerow显示数据,将数据设置在指定布局，并且指定相应功能
	 * @param tableLayout 布局
	 * @param columnsNum	显示共几列
	 * @param adapter	数据适配器
	 * @param clickViewId	该数据被点击，相应功能调整之后的id
	 * @param clickFuncs	点击之后相应功能为何
	 */
	public static void view(TableLayout tableLayout, int columnsNum, AdapterSimple adapter, int[] clickViewId, ClickFunc[] clickFuncs){
		// The vertical padding of each row is fixed at the dp_2 dimension; the next overload takes
		// it as an argument instead.
		Context context = tableLayout.getContext();
		TableRow tableRow = new TableRow(context);
		tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
		int paddingTb = Tools.getDimen(context, R.dimen.dp_2);
		int i=0;
		for (; i < adapter.getCount(); i++) {
			// Padding is set on every pass, so a row created after the previous row was added gets
			// it when its first item arrives.
			tableRow.setPadding(0, paddingTb, 0, paddingTb);
			View adapterView = adapter.getView(i, null, tableRow);
			if(clickFuncs != null){
				if(clickViewId != null){
					for (int j = 0; j < clickViewId.length; j++) {
						View clickView = adapterView.findViewById(clickViewId[j]);
						// With more child ids than functions, the extra ids reuse the last
						// function. Each id must exist in every item view, or findViewById returns
						// null.
						View.OnClickListener onClickListener = getClicker(
								i, j > clickFuncs.length - 1 ? clickFuncs[clickFuncs.length -1] : clickFuncs[j]);
						clickView.setOnClickListener(onClickListener);
					}
				}else
					adapterView.setOnClickListener(getClicker(i, clickFuncs[0]));
			}
			// A width of 0 with weight 1 splits the row equally among its cells.
			TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT);
			tableLayoutParams.weight = 1;
			adapterView.setLayoutParams(tableLayoutParams);
			tableRow.addView(adapterView);
			// columnsNum must be positive, since it is used as a divisor. A full row is added, and
			// a fresh one collects the next items.
			if((i+1)%columnsNum == 0){
				tableLayout.addView(tableRow);
				tableRow = new TableRow(context);
			}
		}
		// Example: 5 items with 3 columns add the first row at i=2. The loop ends with i=5, and
		// 5%3 is 2, so the partial row is added and one blank view fills the last cell as i goes
		// from 5 to 6.
		if(i%columnsNum > 0){
			tableLayout.addView(tableRow);
			for (; i%columnsNum > 0; i++) {
				View adapterView = new View(tableLayout.getContext());
				TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT);
				tableLayoutParams.weight = 1;
				tableRow.addView(adapterView,tableLayoutParams);
			}
		}
	}
	/**
	 * 通过TableLayout的tablerow显示数据,将数据设置在指定布局，并且指定相应功能
	 * @param tableLayout 布局
	 * @param columnsNum	显示共几列
	 * @param adapter	数据适配器
	 * @param clickViewId	该数据被点击，相应功能调整之后的id
	 * @param clickFuncs	点击之后相应功能为何
	 */
	public static void view(TableLayout tableLayout,int paddingTb, int columnsNum, AdapterSimple adapter, int[] clickViewId, ClickFunc[] clickFuncs){
		// Same layout as the first overload, but the caller supplies the vertical row padding in
		// pixels.
		Context context = tableLayout.getContext();
		TableRow tableRow = new TableRow(context);
		tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
		int i=0;
		for (; i < adapter.getCount(); i++) {
			tableRow.setPadding(0, paddingTb, 0, paddingTb);
			View adapterView = adapter.getView(i, null, tableRow);
			if(clickFuncs != null){
				if(clickViewId != null){
					for (int j = 0; j < clickViewId.length; j++) {
						View clickView = adapterView.findViewById(clickViewId[j]);
						View.OnClickListener onClickListener = getClicker(
								i, j > clickFuncs.length - 1 ? clickFuncs[clickFuncs.length -1] : clickFuncs[j]);
						clickView.setOnClickListener(onClickListener);
					}
				}else
					adapterView.setOnClickListener(getClicker(i, clickFuncs[0]));
			}
			TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT);
			tableLayoutParams.weight = 1;
			adapterView.setLayoutParams(tableLayoutParams);
			tableRow.addView(adapterView);
			if((i+1)%columnsNum == 0){
				tableLayout.addView(tableRow);
				tableRow = new TableRow(context);
			}
		}
		if(i%columnsNum > 0){
			tableLayout.addView(tableRow);
			for (; i%columnsNum > 0; i++) {
				View adapterView = new View(tableLayout.getContext());
				TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT);
				tableLayoutParams.weight = 1;
				tableRow.addView(adapterView,tableLayoutParams);
			}
		}
	}
	
	
	/**
	 * 通过TableLayout的tablerow显示数据,将数据设置在指定布局，并且指定相应功能
	 * @param tableLayout 布局
	 * @param columnsNum	显示共几列
	 * @param adapter	数据适配器
	 * @param clickViewId	该数据被点击，相应功能调整之后的id
	 * @param clickFuncs	点击之后相应功能为何
	 */
	public static void view(TableLayout tableLayout, int columnsNum, AdapterSimple adapter, int[] clickViewId, ClickFunc[] clickFuncs, int tableRW, int tableRH){
		Context context = tableLayout.getContext();
		TableRow tableRow = new TableRow(context);
		// The first row takes its width and height from tableRW and tableRH; no padding is applied
		// in this overload.
		tableRow.setLayoutParams(new TableRow.LayoutParams(tableRW, tableRH));
		int i=0;
		for (; i < adapter.getCount(); i++) {
			View adapterView = adapter.getView(i, null, tableRow);
			if(clickFuncs != null){
				if(clickViewId != null){
					for (int j = 0; j < clickViewId.length; j++) {
						View clickView = adapterView.findViewById(clickViewId[j]);
						View.OnClickListener onClickListener = getClicker(
								i, j > clickFuncs.length - 1 ? clickFuncs[clickFuncs.length -1] : clickFuncs[j]);
						clickView.setOnClickListener(onClickListener);
					}
				}else
					adapterView.setOnClickListener(getClicker(i, clickFuncs[0]));
			}
			// Each cell, including the blank filler cells, uses tableRH as its height.
			TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams(0,tableRH);
			tableLayoutParams.weight = 1;
			adapterView.setLayoutParams(tableLayoutParams);
			tableRow.addView(adapterView);
			if((i+1)%columnsNum == 0){
				tableLayout.addView(tableRow);
				tableRow = new TableRow(context);
			}
		}
		if(i%columnsNum > 0){
			tableLayout.addView(tableRow);
			for (; i%columnsNum > 0; i++) {
				View adapterView = new View(tableLayout.getContext());
				TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams(0,tableRH);
				tableLayoutParams.weight = 1;
				tableRow.addView(adapterView,tableLayoutParams);
			}
		}
	}
	
	/**
	 * 将数据填充指定布局
	 * @param horizontScrollview 获取LinearLayout id在布局最外层
	 * @param adapter	数据适配器
	 * @param clickViewId	该数据被点击，相应功能调整之后的id
	 * @param clickFuncs	点击之后相应功能为何
	 */
	public static void horizontalView(HorizontalScrollView horizontScrollview, AdapterSimple adapter, int[] clickViewId, ClickFunc[] clickFuncs){
		// Items go into the first child of the scroll view, which must be a LinearLayout.
		for (int i = 0; i < adapter.getCount(); i++) {
			View adapterView = adapter.getView(i, null, horizontScrollview);
			if(clickFuncs != null){
				if(clickViewId != null){
					for (int j = 0; j < clickViewId.length; j++) {		
						View clickView = adapterView.findViewById(clickViewId[j]);
						View.OnClickListener onClickListener =getClicker(
								i, clickFuncs.length > 1 ? clickFuncs[j] : clickFuncs[0]);
						clickView.setOnClickListener(onClickListener);
					}
				}else
					adapterView.setOnClickListener(getClicker(i, clickFuncs[0]));
			}
			((LinearLayout)horizontScrollview.getChildAt(0)).addView(adapterView);
		}
	}
	
	/**
	 * 将数据填充指定布局
	 * @param scrollView 获取LinearLayout id在布局最外层
	 * @param adapter	数据适配器
	 * @param clickViewId	该数据被点击，相应功能调整之后的id
	 * @param clickFuncs	点击之后相应功能为何
	 */
	public static void ScrollView(ScrollView scrollView, AdapterSimple adapter, int[] clickViewId, ClickFunc[] clickFuncs){
		// Same as horizontalView but for a vertical ScrollView, whose first child must be a
		// LinearLayout.
		for (int i = 0; i < adapter.getCount(); i++) {
			View adapterView = adapter.getView(i, null, scrollView);
			if(clickFuncs != null){
				if(clickViewId != null){
					for (int j = 0; j < clickViewId.length; j++) {		
						View clickView = adapterView.findViewById(clickViewId[j]);
						View.OnClickListener onClickListener =getClicker(
								i, clickFuncs.length > 1 ? clickFuncs[j] : clickFuncs[0]);
						clickView.setOnClickListener(onClickListener);
					}
				}else
					adapterView.setOnClickListener(getClicker(i, clickFuncs[0]));
			}
			((LinearLayout)scrollView.getChildAt(0)).addView(adapterView);
		}
	}
	
	/**
	 * The index and function are captured in a ClickFuncListener, so every listener reports the
	 * position it was built with.
	 */
	public static View.OnClickListener getClicker(final int index, final ClickFunc clickFunc){
		return new ClickFuncListener(clickFunc, index);
	}
	
	/**
	 * Callback run when an item or one of its listed child views is clicked.
	 */
	public interface ClickFunc{
		/**
		 * 点击之后触发
		 * @param position 点击到哪行
		 * @param view 点击的某个topview
		 */
		void click(int position, View view);
	}
	
}
