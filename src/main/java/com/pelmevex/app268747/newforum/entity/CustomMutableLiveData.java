/*
 * A MutableLiveData whose observers are notified again whenever a property of the held
 * BaseObservable changes, without a manual setValue call.
 */
package com.pelmevex.app268747.newforum.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

/**
 * 这个类作用主要重写LiveData的setvalue方法，先执行父类的方法，然后为数据增加监听事件，
 * 当数据的属性发生改变时，自动重新setValue，不用自己再去调用。
 */
public class CustomMutableLiveData<T extends BaseObservable> extends MutableLiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
        // The value must be non-null, because the callback is attached to it directly. LiveData's
        // setValue must run on the main thread, so property changes that reach the callback must
        // also happen there.
        value.addOnPropertyChangedCallback(callback);
    }

    public Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setValue(getValue());
        }
    };
}
