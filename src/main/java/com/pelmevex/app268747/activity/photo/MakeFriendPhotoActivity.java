package com.pelmevex.app268747.activity.photo;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.fragment.adapter.HorizontalPhotoAdapter;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * All photos of a dating profile (extra "PHOTO_DETAIL"), each masked as the profile's page masked
 * it; the page's mask, tip and review state come as "MASK_STATUS", "TIPS_STATUS" and
 * "review_status_me".
 */
public class MakeFriendPhotoActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_make_friend_photo);
        // A missing extra gives an empty grid instead of a crash.
        List<PhotoInfoEntity> photos = (List<PhotoInfoEntity>) getIntent().getSerializableExtra("PHOTO_DETAIL");
        if (photos == null) {
            photos = new ArrayList<>();
        }
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The photos are shown three to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new HorizontalPhotoAdapter(this, photos));
    }
}
