/*
 * Supplies StatesFragment with an AdapterAfricaStates over DataList.africaStateList, built anew
 * whenever the view is created.
 */
package lib;

import android.support.v7.widget.RecyclerView;

import com.almenix.clpluslight.adapter.AdapterAfricaStates;
import com.almenix.clpluslight.utils.DataList;

public class FragmentAfricaStates extends StatesFragment {

    @Override
    RecyclerView.Adapter adapter() {
        return new AdapterAfricaStates(DataList.africaStateList, this);
    }
}
