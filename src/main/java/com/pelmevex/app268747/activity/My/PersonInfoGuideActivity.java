package com.pelmevex.app268747.activity.My;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.databinding.ActivityPersonInfoGuideBinding;

/**
 * The personal-information guide that the privacy settings open; its content is not part of this
 * build, so it shows its title and a way back.
 */
public class PersonInfoGuideActivity extends BaseActivity {

    /**
     * The layout comes from a generated view binding and not from setContentView with a layout id.
     * Slide-back and the back button both finish this screen.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ActivityPersonInfoGuideBinding binding = ActivityPersonInfoGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Overridden to do nothing, so this screen applies no theme of its own here.
     */
    @Override
    public void setAppTheme() {
    }
}
