/*
 * Holds a country name and a three-level tree below it. Each State has a name and a list of
 * StateData; each StateData has names and a list of StateInfo; each StateInfo carries a state
 * name, cragUrl and country name. The nested classes are inner rather than static, so each
 * instance must be created through an enclosing GernalModel. Setters store the lists they are
 * given, and nothing checks that names agree across levels.
 */
package com.almenix.clpluslight.models;

import java.util.ArrayList;

public class GernalModel {
    public String countryName;
    public ArrayList<State> states;

    public String getCountryName() {
        return countryName;
    }

    public ArrayList<State> getStates() {
        return states;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setStates(ArrayList<State> states) {
        this.states = states;
    }

    /**
     * Leaf of the tree, with its own stateName and countryName fields set apart from those at the
     * levels above.
     */
    public class StateInfo{
        public String stateName;
        public String cragUrl;
        public String countryName;

        public String getCountryName() {
            return countryName;
        }

        public String getCragUrl() {
            return cragUrl;
        }

        public String getStateName() {
            return stateName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setCragUrl(String cragUrl) {
            this.cragUrl = cragUrl;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }
    }

    /**
     * Keeps its own stateName and countryName next to its StateInfo list, so names can be set at
     * this level and again in each entry.
     */
    public class StateData{
        public ArrayList<StateInfo> stateInfos;
        public String stateName;
        public String countryName;

        public String getCountryName() {
            return countryName;
        }

        public ArrayList<StateInfo> getStateInfos() {
            return stateInfos;
        }

        public String getStateName() {
            return stateName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setStateInfos(ArrayList<StateInfo> stateInfos) {
            this.stateInfos = stateInfos;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }
    }

    /**
     * Middle level, reached through the outer states list; it holds only a name and its StateData
     * list.
     */
    public class State{
        public String stateName;
        public ArrayList<StateData> stateDataArrayList;

        public ArrayList<StateData> getStateDataArrayList() {
            return stateDataArrayList;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateDataArrayList(ArrayList<StateData> stateDataArrayList) {
            this.stateDataArrayList = stateDataArrayList;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }
    }
}
