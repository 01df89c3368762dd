/*
 * Work starts in init, which builds the list, the search watcher and the selection callback, then
 * starts the load. A successful load flattens the server's grouped response into countries and
 * shows the entries matching the current search text. Each later edit reruns the same filter over
 * that list. A load failure shows the error code with a retry that repeats the whole load. A tap
 * on a country posts it on the application bus and closes the screen without setting an activity
 * result.
 */
package com.pelmevex.app268747.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.adapter.CountrySearchAdapter;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.entity.login.CountryDetailEntity;
import com.pelmevex.app268747.entity.login.SelectCountryEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.api.UserApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import retrofit2.Call;

/**
 * Picks the country (and its dialling code) of a phone number: the server's list
 * (user/national-mobile), narrowed by what is typed in the search field (country name or code).
 * The picked country goes to the phone screens as a CountryDetailEntity on the bus.
 */
public class SelectCountryActivity extends BaseActivity {

    /**
     * This is the flat list from the last successful load, in response order. showMatches only
     * reads it and builds a new list each time.
     */
    private final List<CountryDetailEntity> countries = new ArrayList<>();
    private CountrySearchAdapter adapter;
    private EditText searchText;

    /**
     * searchText and adapter must be assigned before loadCountries is called, because its success
     * path calls showMatches, which uses both.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country);
        setSlideBack();
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchText = findViewById(R.id.et_search);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CountrySearchAdapter(this);
        // The chosen entity leaves this screen only as a bus event. The receiver has to be
        // registered on that bus to get it.
        adapter.setSelectListener(new CountrySearchAdapter.OnCountrySelectListener() {
            @Override
            public void onCountrySelected(CountryDetailEntity detailEntity) {
                MyApplication.getBus().post(detailEntity);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Filtering reruns on every edit, including each typed or deleted character. Before
            // the load succeeds, countries is empty and nothing is shown.
            @Override
            public void afterTextChanged(Editable s) {
                showMatches();
            }
        });
        loadCountries();
    }

    /**
     * This is called from init and again from the failure view's retry. It shows loading each
     * time.
     */
    private void loadCountries() {
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(UserApi.class).getNationalMobile()
                .enqueue(new JsonCallback<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> response) {
                        // The list is cleared on success, so a reload replaces the previous
                        // entries instead of adding duplicates.
                        countries.clear();
                        // A null data list or a null group list is skipped, which leaves fewer
                        // entries or none rather than failing.
                        if (response.getData() != null) {
                            // Each response element holds a list of countries. Only those inner
                            // lists are kept, concatenated in order, so the grouping itself is
                            // dropped.
                            for (SelectCountryEntity.CountryDataEntity letter : response.getData()) {
                                if (letter.getList() != null) {
                                    countries.addAll(letter.getList());
                                }
                            }
                        }
                        // The list is shown with whatever is in the search field now, which may
                        // have been typed while the request was running.
                        mLoadingView.dismissLoadingView();
                        showMatches();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> response, int ret) {
                        showFailed(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> call, Throwable t, int httpCode) {
                        showFailed(httpCode);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Each failure sets the retry listener again, and retry restarts loadCountries from the
     * loading state.
     */
    private void showFailed(int code) {
        mLoadingView.showFailed(true, code);
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCountries();
            }
        });
    }

    /** The countries whose name or code contains the search text; all of them for no text. */
    private void showMatches() {
        // The query is trimmed and lower-cased with Locale.ROOT, so the result does not depend on
        // the device language. For example, " CHI " becomes "chi".
        String query = searchText.getText().toString().trim().toLowerCase(Locale.ROOT);
        List<CountryDetailEntity> matches = new ArrayList<>();
        for (CountryDetailEntity country : countries) {
            String name = country.getCountry() == null ? "" : country.getCountry().toLowerCase(Locale.ROOT);
            // The code is compared as it is, without lower-casing. A query of "86" keeps any
            // country whose mobile_prefix contains "86". A null name or code counts as empty, so
            // it can only match through the other field or through an empty query.
            String code = country.getMobile_prefix() == null ? "" : country.getMobile_prefix();
            if (query.isEmpty() || name.contains(query) || code.contains(query)) {
                matches.add(country);
            }
        }
        // Every call hands the adapter a fresh list. An empty query gives all countries.
        adapter.setCountries(matches);
    }

    @Override
    public void setAppTheme() {
    }
}
