/*
 * Lists countries as rows showing the name and mobile prefix, and reports the tapped country
 * through an OnCountrySelectListener. setCountries copies the given entries into the adapter's own
 * list in place of the old ones, clearCountries empties that list, and both redraw every row. The
 * listener is read only when a row is clicked, so setSelectListener must have been called before
 * any tap.
 */
package com.pelmevex.app268747.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.login.CountryDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class CountrySearchAdapter extends RecyclerView.Adapter<CountrySearchAdapter.CountryItemViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<CountryDetailEntity> countries;
    private OnCountrySelectListener listener;

    public CountrySearchAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.countries = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public void setCountries(List<CountryDetailEntity> data) {
        // Clearing first makes each call a replacement rather than an append. Because the elements
        // are copied, later changes to data do not reach the adapter.
        countries.clear();
        countries.addAll(data);
        notifyDataSetChanged();
    }

    public void clearCountries() {
        countries.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CountryItemViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, and the row keeps its earlier
        // contents. The click handler runs later, outside this try.
        try {
            final CountryDetailEntity countryDetailEntity = countries.get(position);
            holder.nameText.setText(countryDetailEntity.getCountry());
            holder.codeText.setText(countryDetailEntity.getMobile_prefix());
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCountrySelected(countryDetailEntity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public CountryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_country_detail, parent, false);
        return new CountryItemViewHolder(view);
    }

    public class CountryItemViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView codeText;
        public TextView nameText;

        public CountryItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The whole row is the click target.
            this.rootView = itemView;
            codeText = (TextView) itemView.findViewById(R.id.tv_country_code);
            nameText = (TextView) itemView.findViewById(R.id.tv_country_name);
        }
    }

    public void setSelectListener(OnCountrySelectListener listener) {
        this.listener = listener;
    }

    public interface OnCountrySelectListener {
        void onCountrySelected(CountryDetailEntity detailEntity);
    }



}
