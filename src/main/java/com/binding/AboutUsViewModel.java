/*
 * Holds the about page's entity in live data that the binding observes; the setter uses setValue,
 * so it must run on the main thread.
 */
package com.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelmevex.app268747.entity.my.AboutUsEntity;

/**
 * The about page's data, bound to activity_about_us.
 */
public class AboutUsViewModel extends ViewModel {

    public final MutableLiveData<AboutUsEntity> aboutUsEntity = new MutableLiveData<>();

    public void setAboutUsEntity(AboutUsEntity entity) {
        aboutUsEntity.setValue(entity);
    }
}
