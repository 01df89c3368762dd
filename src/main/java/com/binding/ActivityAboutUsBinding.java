/*
 * Wires the data binding by hand: it looks up the back view and the bottom text by id. On each
 * rebind it observes the view model's live data in slot 0 and copies the entity's bottom text into
 * the text view. A change in that live data marks the binding dirty and requests a rebind. A null
 * view model or entity clears the text.
 */
package com.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.my.AboutUsEntity;

/**
 * Data binding of activity_about_us: variable 6 is the AboutUsViewModel, whose entity's bottom
 * text the page shows.
 */
public class ActivityAboutUsBinding extends ViewDataBinding {

    public static final int VARIABLE_VIEW_MODEL = 6;

    @NonNull
    public final View backView;
    @NonNull
    public final TextView tvBottomText;

    private AboutUsViewModel viewModel;
    private boolean dirty = true;

    private ActivityAboutUsBinding(View root) {
        // The 1 is the number of observed fields, matching the single live-data slot 0 registered
        // in executeBindings.
        super(null, root, 1);
        backView = root.findViewById(R.id.backView);
        tvBottomText = root.findViewById(R.id.tv_bottom_text);
        setRootTag(root);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_about_us, null, false));
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return new ActivityAboutUsBinding(view);
    }

    public void setViewModel(AboutUsViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == VARIABLE_VIEW_MODEL) {
            setViewModel((AboutUsViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Dirty is cleared before reading, so a change that arrives during the bind marks the
        // binding pending again.
        dirty = false;
        AboutUsEntity entity = null;
        if (viewModel != null) {
            // Registration follows the current view model on each bind, and live-data updates
            // reach the binding only once a lifecycle owner is set on it.
            updateLiveDataRegistration(0, viewModel.aboutUsEntity);
            entity = viewModel.aboutUsEntity.getValue();
        }
        tvBottomText.setText(entity == null ? null : entity.getBottom_text());
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
