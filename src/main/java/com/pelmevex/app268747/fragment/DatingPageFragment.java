/*
 * Base of the dating list pages: onCreateView inflates a list and a state text, onViewCreated
 * starts load(1), and load sends the subclass's request and routes the reply to show or to the
 * state text. Subclasses must set their adapter before calling super.onViewCreated, since the
 * first load starts there. The loading flag is raised before each request, lowered in onAfter, and
 * read by subclasses that load more pages on scroll.
 */
package com.pelmevex.app268747.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.qianfanyun.base.entity.BaseEntity;

import lib.base.core.callback.JsonCallback;
import retrofit2.Call;

/**
 * A page of the dating tab screens: a list filled from one server request per page. With nothing
 * to show it says so; when page 1 fails it shows the server's text, or a failed text that loads
 * again on a tap.
 */
public abstract class DatingPageFragment<T> extends Fragment {

    protected RecyclerView recyclerView;
    protected TextView stateText;
    /**
     * True from a load's start until its onAfter; it guards the retry tap and subclass scroll
     * loading.
     */
    protected boolean loading;

    /** The request for one page (from 1). */
    protected abstract Call<BaseEntity<T>> request(int page);

    /** Shows one page's data; answers whether it had any rows. */
    protected abstract boolean show(T data, int page);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dating_list, container, false);
        recyclerView = view.findViewById(R.id.rv_dating_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        stateText = view.findViewById(R.id.tv_state_dating_list);
        stateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loading) {
                    // A tap on the state text restarts from page 1, whether it shows the empty or
                    // the failed text.
                    load(1);
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load(1);
    }

    protected void load(final int page) {
        loading = true;
        request(page).enqueue(new JsonCallback<BaseEntity<T>>() {
            @Override
            public void onSuc(BaseEntity<T> response) {
                // The reply can arrive after the view is gone; without this check show would touch
                // dead views and getString could throw on a detached fragment.
                if (getView() == null) {
                    return;
                }
                boolean any = show(response.getData(), page);
                // Only page 1 decides the state text, so an empty later page leaves the rows
                // already shown and shows no empty text.
                if (page == 1) {
                    showState(any ? null : getString(R.string.dating_empty));
                }
            }

            @Override
            public void onOtherRet(BaseEntity<T> response, int ret) {
                if (getView() != null && page == 1) {
                    // On page 2 or later, other codes and failures show nothing and the list stays
                    // as it was.
                    showState(response.getText());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<T>> call, Throwable t, int httpCode) {
                if (getView() != null && page == 1) {
                    showState(getString(R.string.dating_load_failed));
                }
            }

            @Override
            public void onAfter() {
                // Cleared here rather than in each result callback.
                loading = false;
            }
        });
    }

    private void showState(String text) {
        stateText.setText(text);
        // Null hides the text and any string shows it, so a first page with rows also hides an
        // earlier error.
        stateText.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
