/*
 * Turns FeeCityInfo entries into rows of two layouts. onCreateViewHolder inflates the letter
 * layout for TYPE_LETTER and the city-item layout for every other view type. bindItem writes the
 * city name into the txt_item_name view of whichever layout was inflated.
 */
package com.rensarix.fino.consume.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rensarix.fino.base.adapters.BaseRecyclerAdapter;
import com.rensarix.fino.base.adapters.BaseViewHolder;
import com.rensarix.fino.consume.R;
import com.rensarix.fino.consume.entity.FeeCityInfo;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class CityListAdapter extends BaseRecyclerAdapter<FeeCityInfo, CityListAdapter.CityListViewHolder> {

    /**
     * View-type codes for onCreateViewHolder; of the three, only TYPE_LETTER changes which layout
     * it picks.
     */
    public static final int TYPE_LETTER = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_SECTION = 3;

    @NonNull
    @Override
    public CityListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v;
        if (TYPE_LETTER == viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself; parent supplies
            // only the layout params.
            v = XMLParseInstrumentation.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_city_letter, parent, false);

        } else {
            // Reached by every type other than TYPE_LETTER, including TYPE_ITEM and TYPE_SECTION.
            v = XMLParseInstrumentation.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_city_item, parent, false);
        }
        return new CityListViewHolder(v);
    }

    @Override
    public void bindItem(@NonNull CityListViewHolder holder, int position, FeeCityInfo item) {
        // Looked up on each bind rather than cached in the holder, so both layouts work as long as
        // each holds a TextView with this ID.
        TextView t = holder.itemView.findViewById(R.id.txt_item_name);
        t.setText(item.getCity_name());
    }

    class CityListViewHolder extends BaseViewHolder {

        public CityListViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
