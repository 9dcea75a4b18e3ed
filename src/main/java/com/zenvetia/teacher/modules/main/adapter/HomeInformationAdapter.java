/*
 * List adapter for home news items on item_home_row. The base ArrayAdapter inflates or reuses the
 * row and fills tv_stu_name with the item's text. getView then overwrites that with the title and
 * puts the formatted creation date in tv_time.
 */
package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.vo.GetHomeInformationResponse.HomeInformation.inforBean;
import com.zenvetia.teacher.utils.CommonUtils;

import java.util.List;

public class HomeInformationAdapter extends ArrayAdapter<inforBean> {

    public HomeInformationAdapter(Context context, List<inforBean> list) {
        super(context, R.layout.item_home_row, R.id.tv_stu_name, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // In the lines below, create_time is taken as seconds and multiplied by 1000L to get the
        // milliseconds parseDate expects. The long literal keeps the product from overflowing int:
        // 1,700,000,000 seconds would wrap as an int.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.tv_stu_name)).setText(getItem(position).title);
        ((TextView) view.findViewById(R.id.tv_time)).setText(CommonUtils.parseDate(getItem(position).create_time * 1000L));
        return view;
    }
}
