/*
 * Shows suggestion types as text rows over the caller's list, which is held as given, and
 * highlights one selected row. Row 0 is drawn as a header in tv_normal at 14sp and set not
 * enabled, focusable or clickable; other rows use tv_blue at 18sp. setPosition chooses the row
 * drawn in tv_red.
 */
package com.alvara.policemanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvara.policemanage.R;
import com.alvara.policemanage.entitiy.SuggestionEntity;

import java.util.List;

public class TypeAdapter extends BaseAdapter {

    private Context context;
    private List<SuggestionEntity> sugLists;
    private LayoutInflater inflater;
    /**
     * -1 matches no position, so no row is highlighted until setPosition is called.
     */
    private int selectPosition = -1;
    
    public TypeAdapter(Context context,List<SuggestionEntity> suggestions) {
        this.context = context;
        sugLists = suggestions;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return sugLists.size();
    }

    @Override
    public SuggestionEntity getItem(int position) {
        return sugLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_textview_item, null);
            holder = new ViewHolder();
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SuggestionEntity suggestionEntity = sugLists.get(position);
        if (position == 0) {
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.tv_normal));
            holder.tv_type.setTextSize(14.0F);
            holder.tv_type.setEnabled(false);
            holder.tv_type.setFocusable(false);
            holder.tv_type.setClickable(false);
        }else {
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.tv_blue));
            holder.tv_type.setTextSize(18.0F);
        }
        // The selection is applied after the base style so it wins: with selectPosition 2, row 2
        // is tv_red and rows 1 and 3 get tv_blue back, clearing red left on a recycled view; row 0
        // keeps tv_normal unless it is the selected one.
        if (selectPosition == position) {
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.tv_red));
        }else if (position != 0) {
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.tv_blue));
        }
        holder.tv_type.setText(suggestionEntity.title);
        return convertView;
    }

    
    public static class ViewHolder {
        public TextView tv_type;
    }
    
    /**
     * Only stores the index; nothing is redrawn until the list is refreshed, for example by
     * notifyDataSetChanged.
     */
    public void setPosition(int position){
        selectPosition = position;
    }
}
