/*
 * Hands StatesFragment an AdapterCanadaStates over DataList.canadaStateList, taking whatever that
 * static list holds when the view is created.
 */
package lib;

import android.support.v7.widget.RecyclerView;

import com.almenix.clpluslight.adapter.AdapterCanadaStates;
import com.almenix.clpluslight.utils.DataList;

public class FragmentCanadaStates extends StatesFragment {

    @Override
    RecyclerView.Adapter adapter() {
        return new AdapterCanadaStates(DataList.canadaStateList, this);
    }
}
