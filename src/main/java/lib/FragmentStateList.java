/*
 * Shows one state's cities. The state and region names arrive in the arguments Bundle, regionMap
 * picks that region's map from DataList, and the state's CustomModel list supplies both the row
 * names and, on a tap, the city to store. A tapped city is copied into a new CustomModel with the
 * region in its country field, saved through HelperCountryTable, and confirmed with a toast.
 */
package lib;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.baseClasses.BaseFragment;
import com.almenix.clpluslight.database.HelperCountryTable;
import com.almenix.clpluslight.utils.CustomModel;
import com.almenix.clpluslight.utils.DataList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One state's cities; tapping a city saves it as a location under its region.
 */
public class FragmentStateList extends BaseFragment {

    private static final String STATE = "state";
    private static final String REGION = "region";

    /**
     * Both names go into the arguments Bundle so they survive the fragment being recreated.
     */
    public static FragmentStateList newInstance(String state, String region) {
        FragmentStateList fragment = new FragmentStateList();
        Bundle args = new Bundle();
        args.putString(STATE, state);
        args.putString(REGION, region);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cases match the strings in ActivityAddCities.REGIONS. Any other region falls to the
     * Oceania map; for example, "Asia" alone returns oceanMap. A null region makes the switch
     * throw NullPointerException.
     */
    private static HashMap<String, List<CustomModel>> regionMap(String region) {
        switch (region) {
            case "US":
                return DataList.usaMap;
            case "Canada":
                return DataList.canadaMap;
            case "Europe":
                return DataList.europeMap;
            case "Africa":
                return DataList.africaMap;
            case "Asia, Pacific and Middle East":
                return DataList.asiaMap;
            case "Latin America and Caribbean":
                return DataList.latinAmericaMap;
            default:
                return DataList.oceanMap;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_state_list, container, false);
        final String region = getArguments().getString(REGION);
        String state = getArguments().getString(STATE);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(state);

        // Null if the state is not a key in that map, for example when the region's DataList
        // method has not run yet. The loop below would then throw NullPointerException.
        final List<CustomModel> cities = regionMap(region).get(state);
        List<String> names = new ArrayList<>();
        // The names keep the list's order, so row position N corresponds to cities.get(N) in the
        // click handler.
        for (CustomModel city : cities) {
            names.add(city.getCity());
        }
        ListView listCities = view.findViewById(R.id.listCities);
        listCities.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        listCities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomModel city = cities.get(position);
                // A new object, so setting the country below does not change the shared DataList
                // entry.
                CustomModel location = new CustomModel(city.getState(), city.getCity(), city.getUrl());
                location.setCountry(region);
                // Each tap inserts a new row, so tapping the same city twice saves it twice. A new
                // helper is created on every tap.
                new HelperCountryTable(getActivity()).addLocation(location);
                Toast.makeText(getActivity(), city.getCity() + " saved", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}
