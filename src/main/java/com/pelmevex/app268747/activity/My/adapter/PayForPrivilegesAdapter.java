/*
 * Shows the meet VIP price options, one row each, and turns a tap into an order. setData copies
 * the options into the adapter's own list, and onBindViewHolder fills name and price and hooks the
 * tap to order(). order() asks the server, through MakeFriendsApi, to buy the chosen option. A
 * positive id in the reply opens PayActivity with that id as "pay_info". Any other server result,
 * or a network failure, shows a toast.
 */
package com.pelmevex.app268747.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.wallet.PayActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.PrivilegesPayPriceEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.api.MakeFriendsApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import retrofit2.Call;

/**
 * The ways to buy the meet VIP (name and price), one row each. Tapping one orders it on the
 * server and opens the payment screen for that order.
 */
public class PayForPrivilegesAdapter extends RecyclerView.Adapter<PayForPrivilegesAdapter.PriceHolder> {

    private final Context context;
    /**
     * The adapter's own copy of the rows. It is never null, so getItemCount works before setData.
     */
    private final List<PrivilegesPayPriceEntity.PriceItem> items = new ArrayList<>();

    public PayForPrivilegesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all rows. A null data or a null list leaves the adapter empty. It does not notify
     * the RecyclerView itself.
     */
    public void setData(PrivilegesPayPriceEntity.PriceData data) {
        items.clear();
        if (data != null && data.getList() != null) {
            items.addAll(data.getList());
        }
    }

    @NonNull
    @Override
    public PriceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PriceHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PriceHolder holder, int position) {
        // Captured as final so that the row's tap orders the option it shows.
        final PrivilegesPayPriceEntity.PriceItem item = items.get(position);
        holder.nameView.setText(item.getName());
        // The price is shown as the yuan sign followed by getPrice() as it comes, with no
        // formatting. For example, a price of 30 reads ￥30.
        holder.priceView.setText("￥" + item.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order(item);
            }
        });
    }

    private void order(PrivilegesPayPriceEntity.PriceItem item) {
        // The request runs asynchronously; the callbacks below decide what the user sees.
        ApiClient.getInstance().create(MakeFriendsApi.class).buyMeetVip(item.getId()).enqueue(new JsonCallback<BaseEntity<Integer>>() {
            @Override
            public void onSuc(BaseEntity<Integer> response) {
                // Only a positive number counts as an order. A null or zero reply opens nothing
                // and shows nothing.
                if (response.getData() != null && response.getData() > 0) {
                    Intent intent = new Intent(context, PayActivity.class);
                    // The Integer is unboxed, so PayActivity receives an int extra.
                    intent.putExtra("pay_info", response.getData().intValue());
                    context.startActivity(intent);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Integer> response, int ret) {
                // A reply with another result code shows the server's own text.
                Toast.makeText(context, response.getText() + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int httpCode) {
                // A failed request shows the generic request-failed string instead.
                Toast.makeText(context, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            // Nothing to reset, since the adapter shows no loading state.
            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the two text views of an item_vip_price row, looked up once per holder.
     */
    static class PriceHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView priceView;

        PriceHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_vip_name);
            priceView = itemView.findViewById(R.id.tv_vip_price);
        }
    }
}
