/*
 * Backs a list of the latest articles: addData fills or replaces an ArrayList of ArticleEntity,
 * and getView binds each row's icon, title, post time and column name, reusing rows through a
 * ViewHolder kept as the view tag. Icons load through one FinalBitmap whose loading and failure
 * images are set from a drawable id just before each display call. Tapping a row starts
 * LatsetDetailActivity with that row's entity in the Bundle under "articleEntity".
 */
package com.alvara.policemanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvara.policemanage.R;
import com.alvara.policemanage.activity.LatsetDetailActivity;
import com.alvara.policemanage.entitiy.ArticleEntity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class LatestAdapter extends BaseAdapter {

    private Context context;
    private List<ArticleEntity> arLists;
    private LayoutInflater inflater;
    private FinalBitmap finalBitmap;
    
    public LatestAdapter(Context context) {
        this.context = context;
        arLists = new ArrayList<ArticleEntity>();
        inflater = LayoutInflater.from(this.context);
        finalBitmap = FinalBitmap.create(this.context);
    }

    @Override
    public int getCount() {
        return arLists.size();
    }

    @Override
    public ArticleEntity getItem(int position) {
        return arLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position stands in for the id, so it is only meaningful for the list's current contents.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a row not yet created is inflated and searched; recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_column_list_item, null);
            holder = new ViewHolder();
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_column = (TextView) convertView.findViewById(R.id.tv_column);
            holder.rl_content = (RelativeLayout) convertView.findViewById(R.id.rl_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ArticleEntity articleEntity = arLists.get(position);
        // The loader's default images are set before display, which uses them for this icon's
        // loading and failure states.
        finalBitmap.configLoadingImage(R.drawable.bg_default);
        finalBitmap.configLoadfailImage(R.drawable.bg_default);
        holder.iv_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        finalBitmap.display(holder.iv_icon, articleEntity.icon);
        holder.tv_title.setText(articleEntity.title);
        holder.tv_time.setText(articleEntity.posttime);
        // The column label is set on every bind, so a recycled row never keeps another article's
        // column name.
        holder.tv_column.setText(articleEntity.column_name);
        holder.rl_content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LatsetDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("articleEntity", articleEntity);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    
    /**
     * clear true replaces the list, false appends to it; a null list throws from addAll.
     */
    public void addData(List<ArticleEntity> articleLists, boolean clear){
        if (clear) {
            arLists.clear();
        }
        arLists.addAll(articleLists);
        notifyDataSetChanged();
    }
    
    public static class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_title;
        public TextView tv_time;
        public TextView tv_column;
        public RelativeLayout rl_content;
    }
}
