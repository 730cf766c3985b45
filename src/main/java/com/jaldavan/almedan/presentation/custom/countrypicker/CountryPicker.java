/*
 * Holds its own copy of the country list, set through setCountriesList, and turns it into a plain
 * ListView of names when the view is created. The title travels in the fragment arguments; the
 * list and listener are plain fields set by the caller. Tap positions index straight into the held
 * list, so names and countries stay in the same order.
 */
package com.jaldavan.almedan.presentation.custom.countrypicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing countries by name. A tap reports the country to the listener; the dialog stays
 * open until the caller dismisses it.
 */
public class CountryPicker extends DialogFragment {

    public interface CountryPickerListener {
        void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
    }

    /**
     * Filled by setCountriesList before the view is created; changes made afterwards don't reach
     * the list already on screen.
     */
    private List<Country> countriesList = new ArrayList<>();
    private CountryPickerListener listener;

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle bundle = new Bundle();
        bundle.putString("dialogTitle", dialogTitle);
        picker.setArguments(bundle);
        return picker;
    }

    public void setCountriesList(List<Country> newCountries) {
        // Copies the caller's list rather than keeping it, so later changes to that list have no
        // effect here.
        countriesList.clear();
        countriesList.addAll(newCountries);
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown embedded rather than as a dialog; in that
        // case no title is set.
        if (getDialog() != null && getArguments() != null) {
            getDialog().setTitle(getArguments().getString("dialogTitle"));
        }
        List<String> names = new ArrayList<>();
        for (Country country : countriesList) {
            names.add(country.getName());
        }
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // With no listener set, taps do nothing.
            if (listener != null) {
                Country country = countriesList.get(position);
                listener.onSelectCountry(country.getName(), country.getCode(), country.getDialCode(), country.getFlag());
            }
        });
        return listView;
    }
}
