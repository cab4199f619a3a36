/*
 * Wraps another SpinnerAdapter and adds a header row at position 0, which shifts every wrapped
 * position up by one. Each lookup (view, drop-down view, item, id) checks for position 0;
 * otherwise it subtracts one before asking the wrapped adapter. Count, stable ids, emptiness and
 * observers pass straight through to the wrapped adapter. The header row is disabled, so it cannot
 * be picked from the list.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public class HeaderSpinnerAdapter implements ListAdapter, SpinnerAdapter{

	protected SpinnerAdapter wrappedAdapter;
	
	protected LayoutInflater inflater;
	
	protected int headerLayoutId;

	protected int dropDownHeaderLayoutId;
	
	protected Context context;
	
	public HeaderSpinnerAdapter(SpinnerAdapter wrappedAdapter,
			int headerLayoutId, Context context) {
		// Passes -1 as the drop-down header layout, which makes getDropDownView show an empty View
		// for the header row.
		this(wrappedAdapter,headerLayoutId,-1,context);
	}

	public HeaderSpinnerAdapter(SpinnerAdapter wrappedAdapter,
			int headerLayoutId,int dropDownHeaderLayoutId, Context context) {
		this.wrappedAdapter = wrappedAdapter;
		this.context = context;
		this.headerLayoutId = headerLayoutId;
		this.dropDownHeaderLayoutId = dropDownHeaderLayoutId;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			return createHeaderView(parent);
		}
		else {
			return wrappedAdapter.getView(position - 1, null, parent);
		}
	}

	/**
	 * 標準では headerLayoutId で指定されたリソースによるビューが返るので
	 * カスタマイズを行いたい場合は、このメソッドをオーバーライドする
	 */
	protected View createHeaderView(ViewGroup parent) {
		View headerView = inflater.inflate(headerLayoutId, parent, false);
		return headerView;
	}
	
	

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			// With no drop-down header layout (-1), a blank View fills the slot so that positions
			// still line up with getView.
			return dropDownHeaderLayoutId == -1 ? new View(context) : createDropDownHeaderView(parent);
		}
		else {
			return wrappedAdapter.getDropDownView(position - 1, null, parent);
		}
	}

	/**
	 * 標準では dropDownHeaderLayoutId で指定されたリソースによるビューが返るので
	 * カスタマイズを行いたい場合は、このメソッドをオーバーライドする
	 */
	protected View createDropDownHeaderView(ViewGroup parent) {
		View headerView = inflater.inflate(dropDownHeaderLayoutId, parent, false);
		return headerView;
	}

	@Override
	public int getCount() {
		// An empty wrapped adapter gives 0, not 1, so no lone header is shown; three wrapped items
		// give 4.
		int count = wrappedAdapter.getCount();
		return count == 0 ? 0 : count + 1;
	}

	@Override
	public Object getItem(int position) {
		return position == 0? null :  wrappedAdapter.getItem(position - 1);
	}

	@Override
	public long getItemId(int position) {
		// The header gets id -1 (0 minus 1). Every other position takes the wrapped id at position
		// minus one.
		return position >= 1 ? wrappedAdapter.getItemId(position - 1) : position - 1;
	}

	@Override
	public boolean hasStableIds() {
		return wrappedAdapter.hasStableIds();
	}

	@Override
	public boolean isEmpty() {
		return wrappedAdapter.isEmpty();
	}
	

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		wrappedAdapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		wrappedAdapter.unregisterDataSetObserver(observer);
	}

	@Override
	public boolean areAllItemsEnabled() {
		// False because the header row at position 0 is disabled.
		return false;
	}

	@Override
	public int getItemViewType(int position) {
		// One view type covers every row, the header included.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean isEnabled(int position) {
		return position != 0;
	}

}
