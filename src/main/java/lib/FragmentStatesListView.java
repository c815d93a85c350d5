/*
 * Overrides StatesFragment's adapter() to return an AdapterStatesListview built over
 * DataList.usaStatesList, with this fragment passed in.
 */
package lib;

import android.support.v7.widget.RecyclerView;

import com.almenix.clpluslight.adapter.AdapterStatesListview;
import com.almenix.clpluslight.utils.DataList;

public class FragmentStatesListView extends StatesFragment {

    @Override
    RecyclerView.Adapter adapter() {
        return new AdapterStatesListview(DataList.usaStatesList, this);
    }
}
