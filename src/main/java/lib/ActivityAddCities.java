/*
 * Shows the regions in a list. Tapping one adds that region's states fragment into the container
 * and onto the back stack under the region's name. A back-stack listener hides the container
 * whenever the stack becomes empty, so going back from the first level shows the plain region list
 * again. The container is also kept in a static field set in onCreate.
 */
package lib;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.baseClasses.BaseActivity;

/**
 * The city picker: the seven regions; a region opens its states in the shared container, and a
 * state its cities on top of them. Back pops one level, and the container hides when none is left.
 */
public class ActivityAddCities extends BaseActivity {

    /**
     * The shared container that the region and state fragments are added to.
     */
    public static FrameLayout container;

    /**
     * Positions in this array match the cases of regionFragment. The same strings appear as the
     * region cases in FragmentStateList.
     */
    static final String[] REGIONS = {"US", "Canada", "Europe", "Africa", "Asia, Pacific and Middle East",
            "Latin America and Caribbean", "Oceania"};

    /**
     * Maps a row position to a new fragment. For example, position 2 gives the Europe fragment;
     * position 6, and any position not listed, falls through to the Oceania fragment.
     */
    private Fragment regionFragment(int position) {
        switch (position) {
            case 0:
                return new FragmentStatesListView();
            case 1:
                return new FragmentCanadaStates();
            case 2:
                return new FragmentEuropeStstes();
            case 3:
                return new FragmentAfricaStates();
            case 4:
                return new FragmentAsiaStates();
            case 5:
                return new FragmentLatinStates();
            default:
                return new FragmentOceanStates();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cities);
        container = findViewById(R.id.container);
        ((TextView) findViewById(R.id.tvTitle)).setText("Select cities");
        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Runs after every push or pop: with a count of 0 the container is gone, otherwise
                // it is visible.
                container.setVisibility(fragmentManager.getBackStackEntryCount() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        ListView listRegions = findViewById(R.id.listRegions);
        listRegions.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, REGIONS));
        listRegions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Made visible right away; the listener would only show it after the commit has
                // actually run.
                container.setVisibility(View.VISIBLE);
                // The region name serves as both the fragment tag and the back-stack entry name.
                // Using add rather than replace leaves any fragment already in the container
                // underneath the new one.
                fragmentManager.beginTransaction().add(R.id.container, regionFragment(position), REGIONS[position])
                        .addToBackStack(REGIONS[position]).commit();
            }
        });

        findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back button behaves like the system back key: it pops one fragment
                // level while any remain, and otherwise finishes the activity.
                onBackPressed();
            }
        });
    }
}
