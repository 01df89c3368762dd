package com.pelmevex.app268747.base.databinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelmevex.app268747.base.BaseActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen made of a data-bound layout and its view model: the layout of getLayoutId is bound
 * with the binding class V, the view model VM is set as its variable initVariableId, then
 * initData runs.
 */
public abstract class BaseBindingActivity<V extends ViewDataBinding, VM extends ViewModel> extends BaseActivity {

    public V binding;
    public VM viewModel;

    public abstract int getLayoutId();

    public abstract int initVariableId();

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * @return true to keep the swipe-back gesture off
     */
    public boolean closeSlideBack() {
        // Swipe-back is turned on only when a subclass returns false.
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        // V and VM are read from the direct superclass. A subclass must extend this class itself
        // with concrete type arguments, or the casts here fail.
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        View root = getLayoutInflater().inflate(getLayoutId(), null, false);
        try {
            // Calls V's static bind(View). A binding class without one fails, naming the layout
            // id.
            binding = (V) ((Class<?>) types[0]).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for layout " + getLayoutId(), e);
        }
        setContentView(root);
        // Scoped to this activity, so the same view model comes back across configuration changes.
        viewModel = new ViewModelProvider(this).get((Class<VM>) types[1]);
        // Set before initData, so subclasses find the model already in the layout.
        binding.setVariable(initVariableId(), viewModel);
        if (!closeSlideBack()) {
            setSlideBack();
        }
        initData(savedInstanceState);
    }

    @Override
    public void setAppTheme() {

    }
}
