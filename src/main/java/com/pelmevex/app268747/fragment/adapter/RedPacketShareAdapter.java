/*
 * Lays out one list as a header at position 0, the packets after it and the footer last, so the
 * item count is always the packet count plus two. The owner drives it: setData for the first page
 * of a list type, addData for later pages and setFooterState around each request. Taps go back to
 * the owner through the Handler as empty messages; the adapter itself never loads or switches.
 */
package com.pelmevex.app268747.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared red packets: a header that names the list type shown (1 received, 2 sent) and
 * switches to the other one (message 1 to the handler), one row per packet, and a footer whose
 * state is 1103 loading, 1104 more to load, 1105 no more, 1106 failed (a tap asks the handler to
 * load again, message 1103).
 */
public class RedPacketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private final Context context;
    private final Handler handler;
    private final List<RedPacketShareEntity.ListBean> list = new ArrayList<>();
    /**
     * The list type named in the header; 1 shows the received text, any other value the sent text.
     */
    private int type = 1;
    /**
     * Starts at loading, so the footer shows its spinner before the first response.
     */
    private int footerState = 1103;

    public RedPacketShareAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /** The first page of a list type: replaces the rows. */
    public void setData(int type, RedPacketShareEntity.DataBean data) {
        // Stored together with the new rows so the header and the rows describe the same list.
        this.type = type;
        list.clear();
        if (data != null && data.getList() != null) {
            list.addAll(data.getList());
        }
        notifyDataSetChanged();
    }

    /** A later page: its rows after the others. */
    public void addData(List<RedPacketShareEntity.ListBean> more) {
        if (more != null) {
            list.addAll(more);
        }
        // A full notify, which also rebinds the header and footer.
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the footer, always the last position, is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // Example: 3 packets give 5 items, header at 0, packets at 1 to 3 and footer at 4; with no
        // packets the header and footer still show.
        return list.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Everything between header and footer is a packet row.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int layout = viewType == TYPE_HEADER ? R.layout.item_red_packet_share_header
                : viewType == TYPE_FOOTER ? R.layout.item_footer : R.layout.item_red_packet_share;
        // A plain holder; its views are looked up by id on every bind.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                ((TextView) view.findViewById(R.id.tv_type)).setText(type == 1 ? R.string.red_packet_share_received : R.string.red_packet_share_sent);
                view.findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The header does not change here; only a later setData with another type
                        // changes its text.
                        handler.sendEmptyMessage(1);
                    }
                });
                break;
            case TYPE_FOOTER:
                // Exactly one of the four footer views is visible for states 1103 to 1106; any
                // other state hides all four.
                view.findViewById(R.id.pro_footer).setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.tv_footer_loadmore).setVisibility(footerState == 1104 ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.tv_footer_nomore).setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
                View again = view.findViewById(R.id.tv_footer_again);
                again.setVisibility(footerState == 1106 ? View.VISIBLE : View.GONE);
                again.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The footer switches to loading before the message is sent, so the retry
                        // view is already hidden when the owner reloads.
                        setFooterState(1103);
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:
                // Minus one for the header: position 1 is the first packet.
                RedPacketShareEntity.ListBean item = list.get(position - 1);
                ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
                ((TextView) view.findViewById(R.id.tv_money)).setText(item.getMoney());
                ((TextView) view.findViewById(R.id.tv_time)).setText(item.getTime());
        }
    }
}
