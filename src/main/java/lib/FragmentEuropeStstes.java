/*
 * Provides StatesFragment with an AdapterEuropeStates over DataList.europeStateList, created again
 * every time the fragment builds its view.
 */
package lib;

import android.support.v7.widget.RecyclerView;

import com.almenix.clpluslight.adapter.AdapterEuropeStates;
import com.almenix.clpluslight.utils.DataList;

public class FragmentEuropeStstes extends StatesFragment {

    @Override
    RecyclerView.Adapter adapter() {
        return new AdapterEuropeStates(DataList.europeStateList, this);
    }
}
