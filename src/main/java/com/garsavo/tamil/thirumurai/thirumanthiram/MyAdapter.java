package com.garsavo.tamil.thirumurai.thirumanthiram;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows list items in the TSCII typeface. getItem gives the item's value and getItemId its id,
 * which the list activities pass on as the title and the category id.
 */
public class MyAdapter extends BaseAdapter {

	private final Context context;
	private final List<ListItem> items;

	public MyAdapter(Context context, List<ListItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position).getValue();
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.test_view,
					parent, false);
		}
		TextView textView = (TextView) view.findViewById(R.id.test_textView);
		textView.setText(items.get(position).getValue());
		textView.setTypeface(TsciiTypeface.getTypeface(context));
		return view;
	}
}
