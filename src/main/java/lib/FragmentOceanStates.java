/*
 * Supplies StatesFragment with an AdapterOceanStates over DataList.oceanStateList, taken from that
 * static field at view creation.
 */
package lib;

import android.support.v7.widget.RecyclerView;

import com.almenix.clpluslight.adapter.AdapterOceanStates;
import com.almenix.clpluslight.utils.DataList;

public class FragmentOceanStates extends StatesFragment {

    @Override
    RecyclerView.Adapter adapter() {
        return new AdapterOceanStates(DataList.oceanStateList, this);
    }
}
