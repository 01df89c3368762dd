/*
 * Hosts one column fragment opened by a view link. init binds the toolbar and title, reads
 * colType, colId, colName and colExtra from the link's query, builds the fragment with
 * FragmentFactory, adds it to fl_root, and shows colName as the title. Both back and goBack just
 * finish.
 */
package com.pelmevex.app268747.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.base.BaseLazyFragment;

import common.app.main.util.FragmentFactory;

public class ColumnContainerActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    private int colType;
    private int colId;
    private String colName;
    private String colExtra;

    /**
     * It takes a View so that its signature matches a layout onClick handler.
     */
    public void goBack(View view) {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_column_container);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setUniversalTitle(tv_toolbar_title);
        // If colType or colId is missing or not a number, for example colType=abc, parseInt throws
        // before colName is read. The exception is printed, no fragment is added, and colName
        // stays null.
        try {
            if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    colType = Integer.parseInt(uri.getQueryParameter("colType"));
                    colId = Integer.parseInt(uri.getQueryParameter("colId"));
                    colName = uri.getQueryParameter("colName");
                    colExtra = uri.getQueryParameter("colExtra");
                    // The fragment is created with setInHomeTab false because it is shown on its
                    // own, not inside a home tab.
                    BaseLazyFragment fragment = FragmentFactory.createColumnFragment(colType, colId, colName, colExtra, 0, false, null);
                    fragment.setInHomeTab(false);
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_root, fragment).commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs outside the try, so the title is set even when parsing failed, and in that
        // case it is null.
        tv_toolbar_title.setText(colName);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
