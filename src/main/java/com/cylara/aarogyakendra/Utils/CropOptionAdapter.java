/*
 * Supplies the rows of a list of crop choices, where each row uses the croping_selector layout to
 * show an AppChooserItem's icon and label. The adapter keeps its own reference to the list it
 * passes to the superclass, so getView reads the same entries the ArrayAdapter counts.
 */
package com.cylara.aarogyakendra.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.data.AppChooserItem;

import java.util.ArrayList;

/**
 * Defines an array adapter for the image cropping options
 *
 */

public class CropOptionAdapter extends ArrayAdapter {

	private LayoutInflater inflater;
	private ArrayList items;

	public CropOptionAdapter(Context context, ArrayList items) {
		super(context, R.layout.croping_selector, items);
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row is reused as it is, and only a fresh row is inflated, without a parent.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.croping_selector, null);

		// Entries are cast here, so the list must hold only AppChooserItem objects.
		AppChooserItem item = (AppChooserItem) items.get(position);

		if (item != null) {

			((ImageView) convertView.findViewById(R.id.img_icon)).setImageDrawable(item.icon);
			((TextView) convertView.findViewById(R.id.txt_name)).setText(item.label);

			return convertView;
		}

		// A null entry gives no row view.
		return null;
	}

}
