/*
 * A one-row module adapter that binds one nearby user into the item_my_meet layout: avatar, name
 * and distance. A tap on the row starts PersonHomeActivity with the user's id, as a string extra
 * under "uid".
 */
package com.qianfan.module.adapter.nearby;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import lib.image.loader.ImageLoader;

/**
 * The nearby-people module (type 141): one nearby user with how far away they are; a tap opens
 * the user's home page.
 */
public class InfoFlowNearByPeopleAdapter extends QfModuleAdapter<InfoFlowNearByPeopleAdapter.PeopleHolder> {

    private final Context context;
    private final InfoFlowNearByPeople people;

    public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople people) {
        this.context = context;
        this.people = people;
    }

    @NonNull
    @Override
    public PeopleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PeopleHolder(LayoutInflater.from(context).inflate(R.layout.item_my_meet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PeopleHolder holder, int position) {
        // A null avatar is passed on as an empty string.
        ImageLoader.INSTANCE.loadAvatar(holder.avatar, people.getAvatar() == null ? "" : people.getAvatar());
        holder.name.setText(people.getUsername());
        holder.distance.setText(people.getDistance());
        // The listener is set again at each bind and reads the one user this adapter holds.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                // String.valueOf turns the id into a string, so the receiving screen must read the
                // extra as a String.
                intent.putExtra("uid", String.valueOf(people.getUser_id()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, for the one user.
        return 1;
    }

    static class PeopleHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView distance;

        PeopleHolder(View itemView) {
            super(itemView);
            // Views are looked up by id in the inflated layout; tv_info holds the distance.
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_name);
            distance = itemView.findViewById(R.id.tv_info);
        }
    }
}
