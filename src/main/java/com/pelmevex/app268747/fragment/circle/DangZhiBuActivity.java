/*
 * Hosts a DangZhiBuFragment in the fl_container layout and picks its variant from the launching
 * URI. A numeric "tid" query parameter opens the topic variant and an absent or empty one opens
 * the plain variant; a new intent builds and loads a fresh fragment the same way.
 */
package com.pelmevex.app268747.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

import lib.common.util.StringUtils;

public class DangZhiBuActivity extends BaseActivity {
    /**
     * Stays -1 unless the URI carries a non-empty "tid"; a later intent without one keeps the last
     * value.
     */
    public int topicId = -1;
    private DangZhiBuFragment fragment;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dang_zhi_bu);
        setSlideBack();
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (null != uri) {
            if (StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newInstance(false);
            } else {
                // Integer.valueOf throws NumberFormatException when "tid" is not an integer, so
                // the fragment is never built.
                topicId = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstanceForTopic(topicId, false);
            }
        }
        loadRootFragment(R.id.fl_container, fragment);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Intent mintent = intent;
        Uri uri = mintent.getData();
        if (null != uri) {
            if (StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newInstance(false);
            } else {
                topicId = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstanceForTopic(topicId, false);
            }
        }
        // Replaces the shown root fragment with the one built from the newest intent.
        loadRootFragment(R.id.fl_container, fragment);
    }

    /**
     * Left empty, so no theme is applied here.
     */
    @Override
    public void setAppTheme() {

    }
}
